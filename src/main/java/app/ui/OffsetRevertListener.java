/*
 * Undoes an offset change from a dialog button by copying the value saved before editing back into
 * the live offset. Both modes do the same copy. Going by their check labels, mode 0 is for the
 * Hijri offset pair and other modes are for the prayers offset pair.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OffsetRevertListener implements DialogInterface.OnClickListener {
   public final int mode;
    public final Ref.IntRef offsetTarget;
    public final Ref.IntRef offsetBefore;
    public OffsetRevertListener(Ref.IntRef offsetTarget, Ref.IntRef offsetBefore, int mode) {
        this.mode = mode;
        this.offsetTarget = offsetTarget;
        this.offsetBefore = offsetBefore;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        Ref.IntRef before = this.offsetBefore;
        Ref.IntRef target = this.offsetTarget;

        switch (mode) {
            case 0: {
                int flags = SettingsFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(target, "$hijriOffset");
                Intrinsics.checkNotNullParameter(before, "$hijriOffsetBeforeChange");
                // The refs are shared with the code that built the listener, so that code sees the
                // restored value: a value of 2 before editing, changed to 4, becomes 2 again.
                target.element = before.element;
                break;
            }
            default: {
                int flags = SettingsFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(target, "$prayersOffset");
                Intrinsics.checkNotNullParameter(before, "$prayersOffsetBeforeChange");
                target.element = before.element;
                break;
            }
        }
    }
}
