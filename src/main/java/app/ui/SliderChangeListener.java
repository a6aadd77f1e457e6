/*
 * Slider change listener with two behaviours chosen by kind. Kind 0 belongs to the challenge
 * editor: it copies the two values of a range slider into the alarm's period start and end, and
 * rewrites the period tip using the alarm time shifted by each value in minutes. Any other kind
 * belongs to the sound mixer: a user drag on a sound's slider replaces that sound's volume in the
 * mix list and applies it to the sound's player. onValueChange forwards to a, which callers can
 * also invoke directly with a RangeSlider.
 */
package app.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.TextView;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.sellefen.deLate.app.R;
import app.todo.PremiumFragment;
import app.binding.AlarmEditorBaseBinding;
import app.data.SoundMix;

import java.time.LocalTime;
import java.util.List;

public final class SliderChangeListener implements Slider.OnChangeListener {
    /**
     * With 0, screen is a ChallengeFragment and value is the RangeSlider; otherwise screen is a
     * PremiumFragment and value is the sound name String.
     */
    public final int kind;
    public final java.lang.Object screen;
    public final java.lang.Object value;

    public SliderChangeListener(int i, java.lang.Object obj, java.lang.Object obj2) {
        this.kind = i;
        this.screen = obj;
        this.value = obj2;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        a(slider, value, fromUser);
    }

    /** The change itself; the period range slider (kind 0) calls it directly. */
    public final void a(java.lang.Object obj, float value, boolean fromUser) {
        java.lang.Object obj3 = null;
        switch (this.kind) {
            case 0:
                ChallengeFragment alarmEditorFragment = (ChallengeFragment) this.screen;
                RangeSlider rangeSlider = (RangeSlider) this.value;
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmEditorFragment, "");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rangeSlider, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((RangeSlider) obj, "");
                // Index 0 is the lower thumb and index 1 the upper one, both truncated toward
                // zero, e.g. 14.7 is stored as 14.
                alarmEditorFragment.getAlarm().setPeriodStart((int) ((Number) ((RangeSlider) obj).getValues().get(0)).floatValue());
                alarmEditorFragment.getAlarm().setPeriodEnd((int) ((Number) ((RangeSlider) obj).getValues().get(1)).floatValue());
                AlarmEditorBaseBinding binding = alarmEditorFragment.binding;
                if (binding != null) {
                    TextView textView = binding.periodSection.periodTip;
                    java.lang.Object[] objArr = new java.lang.Object[2];
                    Context requireContext = alarmEditorFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // The alarm time is split at ':' into hour and minute, and the lower thumb
                    // value is added as minutes. For example, "07:30" with 20 gives 07:50, which
                    // formatTime renders for the tip; LocalTime wraps past midnight, so 23:50 plus
                    // 20 gives 00:10.
                    String localTime = LocalTime.of(Integer.parseInt((String) kotlin.text.StringsKt.split(alarmEditorFragment.getAlarm().getTime(), new char[]{':'}, false, 0).get(0)), Integer.parseInt((String) kotlin.text.StringsKt.split(alarmEditorFragment.getAlarm().getTime(), new char[]{':'}, false, 0).get(1))).plusMinutes((long) ((Number) rangeSlider.getValues().get(0)).floatValue()).toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localTime, "toString(...)");
                    objArr[0] = AlarmUtils.formatTime(requireContext, localTime);
                    Context requireContext2 = alarmEditorFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    // Same computation for the upper thumb, giving the end of the period.
                    String localTime2 = LocalTime.of(Integer.parseInt((String) kotlin.text.StringsKt.split(alarmEditorFragment.getAlarm().getTime(), new char[]{':'}, false, 0).get(0)), Integer.parseInt((String) kotlin.text.StringsKt.split(alarmEditorFragment.getAlarm().getTime(), new char[]{':'}, false, 0).get(1))).plusMinutes((long) ((Number) rangeSlider.getValues().get(1)).floatValue()).toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(localTime2, "toString(...)");
                    objArr[1] = AlarmUtils.formatTime(requireContext2, localTime2);
                    textView.setText(alarmEditorFragment.getString(R.string.periodTip, objArr));
                    return;
                }
                // Reached only when the editor's binding is null: it throws instead of updating
                // the tip, after the alarm's period fields were already set.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                PremiumFragment soundMix = (PremiumFragment) this.screen;
                String str = (String) this.value;
                int i2 = PremiumFragment.$stable;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(soundMix, "");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Slider) obj, "<unused var>");
                SoundMix adapter = soundMix.soundMix;
                // Linear search for the first pair whose key equals this slider's sound name; obj3
                // stays null if none matches.
                for (java.lang.Object obj4 : adapter.sounds) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((kotlin.Pair) obj4).getFirst(), str)) {
                        obj3 = obj4;
                        break;
                    }
                }
                kotlin.Pair entry = (kotlin.Pair) obj3;
                // Slider values are scaled down by ten, e.g. 7 becomes volume 0.7. The entry is
                // rewritten only for a user change to a different volume, so setting the slider
                // from code changes nothing here.
                if (entry != null && ((Number) entry.getSecond()).floatValue() != value / 10 && fromUser) {
                    List list = adapter.sounds;
                    // Pair is immutable, so the entry is replaced: it is removed and a new pair is
                    // inserted at the old index, which keeps the mix order.
                    int indexOf = list.indexOf(entry);
                    list.remove(entry);
                    Object obj5 = entry.getFirst();
                    list.add(indexOf, new kotlin.Pair(obj5, Float.valueOf(value / 10)));
                    MediaPlayer player = soundMix.findPlayer(str);
                    if (player != null) {
                        // Left and right channels get the same volume. When no player matches the
                        // name, only the stored volume changes.
                        player.setVolume(value / 10, value / 10);
                    }
                    Log.e("TAG", "bind: " + list);
                    return;
                }
                return;
        }
    }
}
