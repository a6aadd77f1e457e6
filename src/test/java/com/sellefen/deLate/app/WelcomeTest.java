/*
 * Checks the launch screen Welcome under Robolectric in two tests. The first shows that a start
 * with firstRun and defaultDataInserted already saved goes on to MainActivity, and that every
 * start counts up openTimes. The second goes through the five onboarding pages and the time,
 * challenge and bedtime steps, then checks the saved choices, the start of MainActivity and the
 * one listed alarm at the chosen time. Within one test, preferences and the database persist from
 * launch to launch.
 */
package com.sellefen.deLate.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import app.ui.AlarmUtils;
import android.view.View;
import app.data.Alarm;
import com.sellefen.deLate.app.databases.DataBase;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @Test
    public void firstStartShowsOnboardingAndALaterStartGoesToTheMainScreen() {
        Welcome first = Robolectric.buildActivity(Welcome.class).setup().get();
        // A first launch stays on Welcome and starts no other activity.
        assertNull(Shadows.shadowOf(first).getNextStartedActivity());
        assertEquals(1, AlarmUtils.loadPreference(first, "openTimes", 0));

        // With both of these saved as true before it starts, the next Welcome goes straight on to
        // MainActivity.
        AlarmUtils.savePreference(RuntimeEnvironment.getApplication(), "firstRun", true);
        AlarmUtils.savePreference(RuntimeEnvironment.getApplication(), "defaultDataInserted", true);
        Welcome later = Robolectric.buildActivity(Welcome.class).setup().get();
        Intent next = Shadows.shadowOf(later).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, AlarmUtils.loadPreference(later, "openTimes", 0)); // every launch counts
    }

    @Test
    public void onboardingSeedsAlarmsAtTheChosenTimeWithTheChosenChallengeThenOpensTheMainScreen() throws Exception {
        Welcome w = Robolectric.buildActivity(Welcome.class).setup().get();
        assertFalse(w.binding.tertiaryButton.isEnabled()); // no page before the first
        w.binding.secondaryButton.performClick();
        // Advancing the paused main looper by 3 s runs the page change and any delayed work the
        // click queued before the buttons are checked.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(w.binding.tertiaryButton.isEnabled());
        w.binding.tertiaryButton.performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Going back from the second page lands on the first again: the counter reads page 1 of 5,
        // the title is the welcome text and Back is disabled.
        assertEquals("1 / 5", w.binding.valueText.getText().toString());
        assertEquals(w.getString(R.string.welcome), w.binding.title.getText().toString());
        assertFalse(w.binding.tertiaryButton.isEnabled());
        // Four Next clicks from page 1 reach the fifth page, the time step.
        for (int i = 0; i < 4; i++) {
            w.binding.secondaryButton.performClick();
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
        assertEquals(View.VISIBLE, w.binding.firstAlarmTime.getVisibility());
        assertEquals("", w.binding.title.getText().toString()); // the time step's title is its own
        assertEquals("", w.binding.subtitle.getText().toString());
        // The pickers show labels from displayed-value arrays, so the hour and half of day are
        // read by the index of the current value.
        assertEquals("7", w.binding.firstPicker.getDisplayedValues()[w.binding.firstPicker.getValue()]);
        assertEquals("AM", w.binding.numberPicker.getDisplayedValues()[w.binding.numberPicker.getValue()]);
        w.binding.primaryButton.performClick(); // the preset 7:30 wake time
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Shake is checked before the challenge step's primary button is pressed.
        w.binding.challengesRadioGroup.check(R.id.radioShake);
        w.binding.primaryButton.performClick();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        w.binding.primaryButton.performClick(); // the preset 22:00 bedtime
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        // The default challenge and the bedtime are compared as the exact strings the onboarding
        // saves.
        assertEquals("1&^&2&^&3&^&-1&^&5", AlarmUtils.loadPreference(w, "defaultChallenge", ""));
        assertEquals("22:00", AlarmUtils.loadPreference(w, "bedtime", ""));
        List<Alarm> alarms = null;
        // The alarm appears some time after the last click, so the DAO is polled up to 100 times,
        // 50 ms apart (about 5 s at most), with main-looper tasks run each round. The loop stops
        // as soon as getAll gives a non-empty list; if none appears, the size check below fails.
        for (int i = 0; i < 100 && (alarms == null || alarms.isEmpty()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            alarms = DataBase.getInstance(w).getDao().getAll();
        }
        assertEquals(1, alarms.size()); // the other one has id 1, which the lists leave out
        // The time is stored zero-padded as HH:mm, so 7:30 becomes "07:30".
        assertEquals("07:30", alarms.get(0).time);
    }
}
