/*
 * Slider listener whose $r8$classId picks what the value drives. Id 0 sets the alarm's wake
 * recheck seconds and its label. Id 1 sets the alarm volume and the preview player's volume, but
 * only for changes the user makes. Any other id sets a system stream volume through a captured
 * AudioManager. onValueChange casts its source to Slider and hands everything to
 * handleSliderChange.
 */
package app.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.google.android.material.slider.Slider;
import com.sellefen.deLate.app.R;

import app.binding.AlarmEditorBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import com.google.android.material.slider.Slider;

public final class SliderChangeListener2 implements ValueChangeListener {
    public final int $r8$classId;
    public final Object this$0;

    public SliderChangeListener2(Object obj, int i) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override // widgets.ValueChangeListener
    public final void onValueChange(Object obj, float f, boolean z) {
        switch (this.$r8$classId) {
            default:
                // The switch has only a default branch, so every id goes through the same cast,
                // and a source that is not a Slider throws ClassCastException.
                handleSliderChange((Slider) obj, f, z);
                return;
        }
    }

    public final void handleSliderChange(Slider hi, float f, boolean z) {
        switch (this.$r8$classId) {
            case 0:
                ChallengeFragment challengeFragment = (ChallengeFragment) this.this$0;
                int i = ChallengeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(challengeFragment, "this$0");
                Intrinsics.checkNotNullParameter(hi, "hi");
                AlarmEditorBaseBinding binding = challengeFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The value is read from the slider, not from f, and is rounded the same way for
                // the label and the alarm: 29.6 becomes 30 in both.
                binding.featuresCardBinding.recheckText.setText(challengeFragment.getString(R.string.recheck_after_d_s, Integer.valueOf(kotlin.math.MathKt.roundToInt(hi.getValue()))));
                challengeFragment.getAlarm().setWakeRecheckSeconds(kotlin.math.MathKt.roundToInt(hi.getValue()));
                return;
            case 1:
                ChallengeFragment challengeFragment2 = (ChallengeFragment) this.this$0;
                int i3 = ChallengeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(challengeFragment2, "this$0");
                Intrinsics.checkNotNullParameter(hi, "<unused var>");
                // z is true only for changes the user makes, so values set in code leave the alarm
                // and the player alone.
                if (z) {
                    Context context = challengeFragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    AlarmUtils.vibrate(context, 13L);
                    challengeFragment2.getAlarm().setVolume(kotlin.math.MathKt.roundToInt(f));
                    MediaPlayer mediaPlayer = challengeFragment2.previewPlayer;
                    // The player volume is the slider value divided by 10, so a value of 7 plays
                    // at 0.7 while the alarm stores 7.
                    float f2 = f / 10.0f;
                    mediaPlayer.setVolume(f2, f2);
                    return;
                }
                return;
            default:
                AudioManager audioManager = (AudioManager) this.this$0;
                int i4 = TimerFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(audioManager, "$audioManager");
                Intrinsics.checkNotNullParameter(hi, "<unused var>");
                // Stream 4 is the alarm stream; the cast drops the fraction, so 5.9 becomes 5.
                audioManager.setStreamVolume(4, (int) f, 8);
                return;
        }
    }
}
