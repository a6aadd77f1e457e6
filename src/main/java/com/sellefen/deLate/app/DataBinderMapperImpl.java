/*
 * Maps the app's layout resources to their generated data-binding classes. A static table turns
 * each known layout id into a case number from 1 to 38. getDataBinder uses that number and the
 * root view's tag to build the matching binding. Six layouts have separate default and landscape
 * tags that yield different binding classes. An unmapped layout gives null, while a known layout
 * with a missing or unexpected tag throws. collectDependencies names one further mapper from the
 * data-binding library.
 */
package com.sellefen.deLate.app;

import a0.StringBuilderUtils;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding.AboutBinding;
import app.binding.AlarmCompactBinding;
import app.binding.AlarmEditBinding;
import app.binding.AlarmEditorBinding;
import app.binding.AlarmItemBinding;
import app.binding.AlarmMixListBindingImpl;
import app.binding.AlarmRingBinding;
import app.binding.AlarmsFragmentBinding;
import app.binding.AlphaTextBinding;
import app.binding.AnimatedProgressBinding;
import app.binding.AnswerInputBindingImpl;
import app.binding.CalendarDayBinding;
import app.binding.CalendarDayCellBinding;
import app.binding.CalendarScreenCompactBinding;
import app.binding.CalendarScreenLargeBinding;
import app.binding.ChallengeBinding;
import app.binding.ChallengeListBinding;
import app.binding.CircularProgressBinding;
import app.binding.CloseListBindingImpl;
import app.binding.DebugSettingsBinding;
import app.binding.DownloadItemBinding;
import app.binding.HomeBinding;
import app.binding.HomeScreenBinding;
import app.binding.ItemDetailBinding;
import app.binding.ItemNameBindingImpl;
import app.binding.KeypadBinding;
import app.binding.MainActivityBinding;
import app.binding.MainNavBinding;
import app.binding.MainScreenBinding;
import app.binding.MixListBindingImpl;
import app.binding.MusicPlayerBindingImpl;
import app.binding.OnboardingAlarmBinding;
import app.binding.PatternChallengeBindingImpl;
import app.binding.Premium2Binding;
import app.binding.PremiumBinding;
import app.binding.QrCodeCardBinding;
import app.binding.QuickSettingsBinding;
import app.binding.SeekAnimBindingImpl;
import app.binding.SettingsBinding;
import app.binding.SoundItemBinding;
import app.binding.SoundSettingsBindingImpl;
import app.binding.TextProgressBinding;
import app.binding.TimerCardBindingImpl;
import app.binding.WeatherDetailBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to its case number. SparseIntArray.get returns 0 for ids that were
     * never put, which is why the lookups below treat only positive values as known. Each number
     * here must have a matching case in getDataBinder.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(38);

    static {
        // Numbers run without gaps from 1 to 38, one per layout. Adding a layout means a new put
        // with the next number and a matching new switch case.
        layoutIdMap.put(R.layout.activity_debug, 1);
        layoutIdMap.put(R.layout.activity_enhance, 2);
        layoutIdMap.put(R.layout.activity_main, 3);
        layoutIdMap.put(R.layout.activity_ringing, 4);
        layoutIdMap.put(R.layout.activity_weather, 5);
        layoutIdMap.put(R.layout.activity_welcome, 6);
        layoutIdMap.put(R.layout.alarm_item, 7);
        layoutIdMap.put(R.layout.alarm_item_disabled, 8);
        layoutIdMap.put(R.layout.calendar_day, 9);
        layoutIdMap.put(R.layout.calendar_day_test, 10);
        layoutIdMap.put(R.layout.challenge_item, 11);
        layoutIdMap.put(R.layout.fragment_about, 12);
        layoutIdMap.put(R.layout.fragment_ad_challenge, 13);
        layoutIdMap.put(R.layout.fragment_alarm_editor, 14);
        layoutIdMap.put(R.layout.fragment_alarms, 15);
        layoutIdMap.put(R.layout.fragment_capcha_challenge, 16);
        layoutIdMap.put(R.layout.fragment_diaries, 17);
        layoutIdMap.put(R.layout.fragment_light_challenge, 18);
        layoutIdMap.put(R.layout.fragment_math_challenge, 19);
        layoutIdMap.put(R.layout.fragment_mixer, 20);
        layoutIdMap.put(R.layout.fragment_panel, 21);
        layoutIdMap.put(R.layout.fragment_pattern_challenge, 22);
        layoutIdMap.put(R.layout.fragment_player, 23);
        layoutIdMap.put(R.layout.fragment_premium, 24);
        layoutIdMap.put(R.layout.fragment_premium2, 25);
        layoutIdMap.put(R.layout.fragment_profile, 26);
        layoutIdMap.put(R.layout.fragment_qr_challenge, 27);
        layoutIdMap.put(R.layout.fragment_setting, 28);
        layoutIdMap.put(R.layout.fragment_shake_challenge, 29);
        layoutIdMap.put(R.layout.fragment_sound, 30);
        layoutIdMap.put(R.layout.fragment_step_challenge, 31);
        layoutIdMap.put(R.layout.fragment_touch_challenge, 32);
        layoutIdMap.put(R.layout.mix_layout_card, 33);
        layoutIdMap.put(R.layout.news_layout, 34);
        layoutIdMap.put(R.layout.sound_item, 35);
        layoutIdMap.put(R.layout.timer_edit_bottom, 36);
        layoutIdMap.put(R.layout.timer_item, 37);
        layoutIdMap.put(R.layout.weekday_item, 38);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The single dependency returned is the base-adapters mapper from the data-binding
        // library.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Worked example: R.layout.alarm_item maps to 7, and case 7 compares the tag with
        // layout/alarm_item_0 and returns an AlarmItemBinding. The same layout with any other tag
        // throws IllegalArgumentException quoting that tag. A layout id missing from the table
        // maps to 0 and falls through to return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout without a tag is a hard error, raised before any case is checked.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only exact tag strings and throws when none match, so no case
            // falls through into the next.
            switch(localizedLayoutId) {
                // Number 1 is activity_debug; its single default-folder tag yields
                // DebugSettingsBinding.
                case  1: {
                    if ("layout/activity_debug_0".equals(tag)) {
                        return new DebugSettingsBinding(view);
                    }
                    // The message ends with the received tag, so a wrong tag can be identified
                    // from the exception alone.
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for activity_debug is invalid. Received: ", tag));
                }
                // Number 2 is activity_enhance, bound by QuickSettingsBinding.
                case  2: {
                    if ("layout/activity_enhance_0".equals(tag)) {
                        return new QuickSettingsBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for activity_enhance is invalid. Received: ", tag));
                }
                // activity_main has two variants. The layout-land tag gives MainNavBinding and the
                // default tag gives MainActivityBinding, so the binding type depends on which
                // resource folder inflated the view.
                case  3: {
                    if ("layout-land/activity_main_0".equals(tag)) {
                        return new MainNavBinding(view);
                    }
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainActivityBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for activity_main is invalid. Received: ", tag));
                }
                // Number 4 is activity_ringing, bound by AlarmRingBinding.
                case  4: {
                    if ("layout/activity_ringing_0".equals(tag)) {
                        return new AlarmRingBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for activity_ringing is invalid. Received: ", tag));
                }
                // Number 5 is activity_weather, bound by WeatherDetailBindingImpl.
                case  5: {
                    if ("layout/activity_weather_0".equals(tag)) {
                        return new WeatherDetailBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for activity_weather is invalid. Received: ", tag));
                }
                // Number 6 is activity_welcome, bound by OnboardingAlarmBinding.
                case  6: {
                    if ("layout/activity_welcome_0".equals(tag)) {
                        return new OnboardingAlarmBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for activity_welcome is invalid. Received: ", tag));
                }
                // Number 7 is alarm_item, the layout traced in the worked example above.
                case  7: {
                    if ("layout/alarm_item_0".equals(tag)) {
                        return new AlarmItemBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for alarm_item is invalid. Received: ", tag));
                }
                // Number 8 is alarm_item_disabled, which gets its own binding class,
                // AlarmCompactBinding, separate from alarm_item.
                case  8: {
                    if ("layout/alarm_item_disabled_0".equals(tag)) {
                        return new AlarmCompactBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for alarm_item_disabled is invalid. Received: ", tag));
                }
                // Numbers 9 and 10 are the two calendar day layouts, bound by CalendarDayBinding
                // and CalendarDayCellBinding.
                case  9: {
                    if ("layout/calendar_day_0".equals(tag)) {
                        return new CalendarDayBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for calendar_day is invalid. Received: ", tag));
                }
                case  10: {
                    if ("layout/calendar_day_test_0".equals(tag)) {
                        return new CalendarDayCellBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for calendar_day_test is invalid. Received: ", tag));
                }
                // Number 11 is challenge_item, bound by ItemNameBindingImpl.
                case  11: {
                    if ("layout/challenge_item_0".equals(tag)) {
                        return new ItemNameBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for challenge_item is invalid. Received: ", tag));
                }
                // Number 12 is fragment_about, bound by AboutBinding.
                case  12: {
                    if ("layout/fragment_about_0".equals(tag)) {
                        return new AboutBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_about is invalid. Received: ", tag));
                }
                // Number 13 is fragment_ad_challenge, bound by ChallengeBinding.
                case  13: {
                    if ("layout/fragment_ad_challenge_0".equals(tag)) {
                        return new ChallengeBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_ad_challenge is invalid. Received: ", tag));
                }
                // fragment_alarm_editor: the default tag gives AlarmEditorBinding and the
                // layout-land tag gives AlarmEditBinding.
                case  14: {
                    if ("layout/fragment_alarm_editor_0".equals(tag)) {
                        return new AlarmEditorBinding(view);
                    }
                    if ("layout-land/fragment_alarm_editor_0".equals(tag)) {
                        return new AlarmEditBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_alarm_editor is invalid. Received: ", tag));
                }
                // fragment_alarms: the default tag gives AlarmsFragmentBinding and the layout-land
                // tag gives MainScreenBinding.
                case  15: {
                    if ("layout/fragment_alarms_0".equals(tag)) {
                        return new AlarmsFragmentBinding(view);
                    }
                    if ("layout-land/fragment_alarms_0".equals(tag)) {
                        return new MainScreenBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_alarms is invalid. Received: ", tag));
                }
                // Number 16 is fragment_capcha_challenge, bound by AnswerInputBindingImpl.
                case  16: {
                    if ("layout/fragment_capcha_challenge_0".equals(tag)) {
                        return new AnswerInputBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_capcha_challenge is invalid. Received: ", tag));
                }
                // Number 17 is fragment_diaries, bound by CloseListBindingImpl.
                case  17: {
                    if ("layout/fragment_diaries_0".equals(tag)) {
                        return new CloseListBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_diaries is invalid. Received: ", tag));
                }
                // Number 18 is fragment_light_challenge, bound by AnimatedProgressBinding.
                case  18: {
                    if ("layout/fragment_light_challenge_0".equals(tag)) {
                        return new AnimatedProgressBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_light_challenge is invalid. Received: ", tag));
                }
                // Number 19 is fragment_math_challenge, bound by KeypadBinding.
                case  19: {
                    if ("layout/fragment_math_challenge_0".equals(tag)) {
                        return new KeypadBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_math_challenge is invalid. Received: ", tag));
                }
                // Number 20 is fragment_mixer, bound by ChallengeListBinding.
                case  20: {
                    if ("layout/fragment_mixer_0".equals(tag)) {
                        return new ChallengeListBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_mixer is invalid. Received: ", tag));
                }
                // fragment_panel: the layout-land tag is checked first and gives
                // CalendarScreenCompactBinding, and the default tag gives
                // CalendarScreenLargeBinding. The order of checks does not change the result
                // because the two tags are distinct.
                case  21: {
                    if ("layout-land/fragment_panel_0".equals(tag)) {
                        return new CalendarScreenCompactBinding(view);
                    }
                    if ("layout/fragment_panel_0".equals(tag)) {
                        return new CalendarScreenLargeBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_panel is invalid. Received: ", tag));
                }
                // Number 22 is fragment_pattern_challenge, bound by PatternChallengeBindingImpl.
                case  22: {
                    if ("layout/fragment_pattern_challenge_0".equals(tag)) {
                        return new PatternChallengeBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_pattern_challenge is invalid. Received: ", tag));
                }
                // Number 23 is fragment_player, bound by MusicPlayerBindingImpl.
                case  23: {
                    if ("layout/fragment_player_0".equals(tag)) {
                        return new MusicPlayerBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_player is invalid. Received: ", tag));
                }
                // Numbers 24 and 25 are the two premium fragments, each with its own binding
                // class.
                case  24: {
                    if ("layout/fragment_premium_0".equals(tag)) {
                        return new PremiumBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_premium is invalid. Received: ", tag));
                }
                case  25: {
                    if ("layout/fragment_premium2_0".equals(tag)) {
                        return new Premium2Binding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_premium2 is invalid. Received: ", tag));
                }
                // fragment_profile: the default tag gives HomeBinding and the layout-land tag
                // gives HomeScreenBinding.
                case  26: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new HomeBinding(view);
                    }
                    if ("layout-land/fragment_profile_0".equals(tag)) {
                        return new HomeScreenBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_profile is invalid. Received: ", tag));
                }
                // Number 27 is fragment_qr_challenge, bound by QrCodeCardBinding.
                case  27: {
                    if ("layout/fragment_qr_challenge_0".equals(tag)) {
                        return new QrCodeCardBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_qr_challenge is invalid. Received: ", tag));
                }
                // Number 28 is fragment_setting, bound by SettingsBinding.
                case  28: {
                    if ("layout/fragment_setting_0".equals(tag)) {
                        return new SettingsBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_setting is invalid. Received: ", tag));
                }
                // Number 29 is fragment_shake_challenge, bound by CircularProgressBinding.
                case  29: {
                    if ("layout/fragment_shake_challenge_0".equals(tag)) {
                        return new CircularProgressBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_shake_challenge is invalid. Received: ", tag));
                }
                // fragment_sound: the default tag gives MixListBindingImpl and the layout-land tag
                // gives AlarmMixListBindingImpl.
                case  30: {
                    if ("layout/fragment_sound_0".equals(tag)) {
                        return new MixListBindingImpl(view);
                    }
                    if ("layout-land/fragment_sound_0".equals(tag)) {
                        return new AlarmMixListBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_sound is invalid. Received: ", tag));
                }
                // Number 31 is fragment_step_challenge, bound by SeekAnimBindingImpl.
                case  31: {
                    if ("layout/fragment_step_challenge_0".equals(tag)) {
                        return new SeekAnimBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_step_challenge is invalid. Received: ", tag));
                }
                // Number 32 is fragment_touch_challenge, bound by TextProgressBinding.
                case  32: {
                    if ("layout/fragment_touch_challenge_0".equals(tag)) {
                        return new TextProgressBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for fragment_touch_challenge is invalid. Received: ", tag));
                }
                // Number 33 is mix_layout_card, bound by DownloadItemBinding.
                case  33: {
                    if ("layout/mix_layout_card_0".equals(tag)) {
                        return new DownloadItemBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for mix_layout_card is invalid. Received: ", tag));
                }
                // Number 34 is news_layout, bound by ItemDetailBinding.
                case  34: {
                    if ("layout/news_layout_0".equals(tag)) {
                        return new ItemDetailBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for news_layout is invalid. Received: ", tag));
                }
                // Number 35 is sound_item, bound by SoundItemBinding.
                case  35: {
                    if ("layout/sound_item_0".equals(tag)) {
                        return new SoundItemBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for sound_item is invalid. Received: ", tag));
                }
                // Number 36 is timer_edit_bottom, bound by SoundSettingsBindingImpl.
                case  36: {
                    if ("layout/timer_edit_bottom_0".equals(tag)) {
                        return new SoundSettingsBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for timer_edit_bottom is invalid. Received: ", tag));
                }
                // Number 37 is timer_item, bound by TimerCardBindingImpl.
                case  37: {
                    if ("layout/timer_item_0".equals(tag)) {
                        return new TimerCardBindingImpl(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for timer_item is invalid. Received: ", tag));
                }
                // Number 38, weekday_item, is the last table entry; a new layout would take 39
                // here and in the static block.
                case  38: {
                    if ("layout/weekday_item_0".equals(tag)) {
                        return new AlphaTextBinding(view);
                    }
                    throw new IllegalArgumentException(StringBuilderUtils.concatWithObject("The tag for weekday_item is invalid. Received: ", tag));
                }
            }
        }
        // Reached only when the layout id is not in the table, because every number from 1 to 38
        // has a case that either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty view array gives null before any table lookup.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // For a known layout, only the first view's tag is checked, and a missing tag throws. No
        // binding is built in this overload, so every path that does not throw returns null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
