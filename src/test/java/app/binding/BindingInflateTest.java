/*
 * Robolectric tests that inflate data-binding layouts. Two table-driven tests pass rows to
 * inflateAll: the portrait table as it is, and the landscape table after the qualifiers are
 * switched. For each row, inflateAll inflates with a themed inflater, checks the binding class and
 * the binding tagged on the root, and then checks that a view field is bound. A third test checks
 * that some fields of the main screen's binding refer to the same objects, and it also checks the
 * bottom navigation menu.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellefen.deLate.app.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every data-binding layout the way the app does (DataBindingUtil.inflate) and checks
 * that the mapper builds the layout's binding class and that the binding holds its views.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    /** Layout, the binding class the mapper builds for it, and one field it must have bound. */
    private static final Object[][] LAYOUTS = {
        {R.layout.activity_debug, DebugSettingsBinding.class, null},
        {R.layout.activity_enhance, QuickSettingsBinding.class, null},
        {R.layout.activity_main, MainActivityBinding.class, "playerPanel"},
        {R.layout.activity_ringing, AlarmRingBinding.class, null},
        {R.layout.activity_weather, WeatherDetailBindingImpl.class, null},
        {R.layout.activity_welcome, OnboardingAlarmBinding.class, null},
        {R.layout.alarm_item, AlarmItemBinding.class, null},
        {R.layout.alarm_item_disabled, AlarmCompactBinding.class, null},
        {R.layout.calendar_day, CalendarDayBinding.class, null},
        {R.layout.calendar_day_test, CalendarDayCellBinding.class, null},
        {R.layout.challenge_item, ItemNameBindingImpl.class, null},
        {R.layout.fragment_about, AboutBinding.class, null},
        {R.layout.fragment_ad_challenge, ChallengeBinding.class, null},
        {R.layout.fragment_alarm_editor, AlarmEditorBinding.class, "titleCardBinding"},
        {R.layout.fragment_alarms, AlarmsFragmentBinding.class, null},
        {R.layout.fragment_capcha_challenge, AnswerInputBindingImpl.class, null},
        {R.layout.fragment_diaries, CloseListBindingImpl.class, null},
        {R.layout.fragment_light_challenge, AnimatedProgressBinding.class, null},
        {R.layout.fragment_math_challenge, KeypadBinding.class, null},
        {R.layout.fragment_mixer, ChallengeListBinding.class, null},
        {R.layout.fragment_panel, CalendarScreenLargeBinding.class, "titlesBinding"},
        {R.layout.fragment_pattern_challenge, PatternChallengeBindingImpl.class, null},
        {R.layout.fragment_player, MusicPlayerBindingImpl.class, null},
        {R.layout.fragment_premium, PremiumBinding.class, null},
        {R.layout.fragment_premium2, Premium2Binding.class, null},
        {R.layout.fragment_profile, HomeBinding.class, null},
        {R.layout.fragment_qr_challenge, QrCodeCardBinding.class, null},
        {R.layout.fragment_setting, SettingsBinding.class, "bottomSheet"},
        {R.layout.fragment_shake_challenge, CircularProgressBinding.class, null},
        {R.layout.fragment_sound, MixListBindingImpl.class, null},
        {R.layout.fragment_step_challenge, SeekAnimBindingImpl.class, null},
        {R.layout.fragment_touch_challenge, TextProgressBinding.class, null},
        {R.layout.mix_layout_card, DownloadItemBinding.class, null},
        {R.layout.news_layout, ItemDetailBinding.class, null},
        {R.layout.sound_item, SoundItemBinding.class, null},
        {R.layout.timer_edit_bottom, SoundSettingsBindingImpl.class, null},
        {R.layout.timer_item, TimerCardBindingImpl.class, null},
        {R.layout.weekday_item, AlphaTextBinding.class, null},
    };

    /** The layouts with a landscape variant, and the binding class of that variant. */
    private static final Object[][] LAND_LAYOUTS = {
        {R.layout.activity_main, MainNavBinding.class, "playerPanel"},
        {R.layout.fragment_alarm_editor, AlarmEditBinding.class, "cardChBinding"},
        {R.layout.fragment_alarms, MainScreenBinding.class, null},
        {R.layout.fragment_panel, CalendarScreenCompactBinding.class, "titlesBinding"},
        {R.layout.fragment_profile, HomeScreenBinding.class, null},
        {R.layout.fragment_sound, AlarmMixListBindingImpl.class, null},
    };

    @Test
    public void everyLayoutInflatesToItsBinding() throws Exception {
        inflateAll(LAYOUTS);
    }

    @Test
    public void landscapeLayoutsInflateToTheirBindings() throws Exception {
        // The qualifiers must be set before inflating so that the resource system picks the
        // landscape variants; the rows then expect the landscape binding classes.
        RuntimeEnvironment.setQualifiers("+land");
        inflateAll(LAND_LAYOUTS);
    }

    private static void inflateAll(Object[][] layouts) throws Exception {
        // The AppTheme wrapper gives the layouts the app's theme attributes, which the material
        // widgets in them read while inflating.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Object[] row : layouts) {
            // The resource entry name, such as activity_main, is the message of every assertion,
            // so a failure names its layout.
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName((Integer) row[0]);
            // Inflated with no parent and attachToRoot false, so each layout becomes a standalone
            // view tree.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) row[0], null, false);
            assertNotNull(name, binding);
            assertEquals(name, row[1], binding.getClass());
            // getBinding on the root returns the binding tagged on it during inflation; assertSame
            // proves that it is this same instance.
            assertSame(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
            // The named field, or else any public view field the binding has, must be bound.
            boolean hasField = false;
            boolean bound = false;
            for (Field field : binding.getClass().getFields()) {
                // When a row names a field, only that field counts; when row[2] is null, every
                // public field whose type is a View counts.
                if (row[2] != null ? field.getName().equals(row[2]) : View.class.isAssignableFrom(field.getType())) {
                    hasField = true;
                    // The |= keeps bound true once any matching field holds a non-null value.
                    bound |= field.get(binding) != null;
                }
            }
            // Passes when some matching field is bound, or when the row names no field and the
            // binding has no public View field. A named field that is missing or null fails:
            // activity_main passes only if playerPanel is non-null.
            assertTrue(name + " has no bound view", bound || (!hasField && row[2] == null));
        }
    }

    @Test
    public void mainScreenNamesTheSameViews() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        MainActivityBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
        // assertSame checks that the two field names refer to one object, not to two equal ones.
        assertSame(binding.bannerCard, binding.permissionDialog);
        assertSame(binding.fragmentContainer, binding.flAdplaceholder);
        assertSame(binding.playerPanel.f, binding.loadingIndicator.progressText);
        assertSame(binding.navBinding.getRoot(), binding.emptyPanel.getRoot());
        // The bottom navigation must have five items, and the second one (index 1) must be the
        // sleep destination.
        assertEquals(5, binding.bottomNavigation.getMenu().size());
        assertEquals(R.id.sleepFragment, binding.bottomNavigation.getMenu().getItem(1).getItemId());
    }
}
