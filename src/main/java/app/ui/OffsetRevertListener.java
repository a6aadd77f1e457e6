package app.ui;

import android.content.DialogInterface;

import checks.NullChecks;
import refs.AttemptCounter;

/**
 * Restores an offset counter to its value from before the dialog opened.
 */
public final class OffsetRevertListener implements DialogInterface.OnClickListener {
   public final int mode;
    public final AttemptCounter offsetTarget;
    public final AttemptCounter offsetBefore;
    public OffsetRevertListener(AttemptCounter offsetTarget, AttemptCounter offsetBefore, int mode) {
        this.mode = mode;
        this.offsetTarget = offsetTarget;
        this.offsetBefore = offsetBefore;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = this.mode;
        AttemptCounter before = this.offsetBefore;
        AttemptCounter target = this.offsetTarget;

        // Mode 0 reverts the hijri offset; any other mode reverts the prayers offset.
        switch (mode) {
            case 0: {
                int flags = SettingsFragment.DEFAULT_FLAGS;
                NullChecks.checkParameterNotNull(target, "$hijriOffset");
                NullChecks.checkParameterNotNull(before, "$hijriOffsetBeforeChange");
                target.value = before.value;
                break;
            }
            default: {
                int flags = SettingsFragment.DEFAULT_FLAGS;
                NullChecks.checkParameterNotNull(target, "$prayersOffset");
                NullChecks.checkParameterNotNull(before, "$prayersOffsetBeforeChange");
                target.value = before.value;
                break;
            }
        }
    }
}
