/*
 * Click listener for SoundFragment that opens the mixer dialog through
 * SoundFragment.showMixerDialog. It hands that method the shared BooleanRef flag, the fragment and
 * the MixerDialogFragment captured at construction. Both $r8$classId values make the same call, so
 * the id only tells apart instances attached to different views.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogClickListener implements View.OnClickListener {
    public final int $r8$classId;
    /**
     * A BooleanRef is a mutable box, so showMixerDialog and every other holder of the same
     * reference see each change to its value.
     */
    public final BooleanRef $handleThatFuckingError;
    /**
     * This field is declared as DialogFragment, although the constructor only accepts a
     * MixerDialogFragment.
     */
    public final DialogFragment $mixerFragment;
    public final SoundFragment this$0;

    public ErrorDialogClickListener(BooleanRef allowTouchFlag, SoundFragment soundFragment, MixerDialogFragment mixerDialogFragment, int i) {
        this.$r8$classId = i;
        this.$handleThatFuckingError = allowTouchFlag;
        this.this$0 = soundFragment;
        this.$mixerFragment = mixerDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                int i = SoundFragment.DEFAULT_FILTER;
                Intrinsics.checkNotNullParameter(this.$handleThatFuckingError, "$handleThatFuckingError");
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$mixerFragment, "$mixerFragment");
                SoundFragment.showMixerDialog(this.$handleThatFuckingError, this.this$0, this.$mixerFragment);
                break;
            default:
                int i2 = SoundFragment.DEFAULT_FILTER;
                Intrinsics.checkNotNullParameter(this.$handleThatFuckingError, "$handleThatFuckingError");
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Intrinsics.checkNotNullParameter(this.$mixerFragment, "$mixerFragment");
                SoundFragment.showMixerDialog(this.$handleThatFuckingError, this.this$0, this.$mixerFragment);
                break;
        }
    }
}
