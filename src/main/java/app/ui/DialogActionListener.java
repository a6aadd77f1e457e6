/*
 * Click handler shared by several dialogs and selected by kind. Kind 20 returns and leaves the
 * dialog showing; every other kind, including any value outside 0..21, dismisses the clicked
 * dialog. Besides dismissing, the branches only read static values into locals. The first read of
 * a static field of SettingsFragment, PanelFragment, MainActivity or LogActivity can run that
 * class's static initializer.
 */
package app.ui;

import android.content.DialogInterface;

import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.tools.LogActivity;
import androidx.appcompat.app.AlertDialog;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Any int is accepted; a value with no case of its own goes to the default branch, which
     * dismisses.
     */
    public final int kind;

    public DialogActionListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int perhaps = 0;

        // Dispatch is by value only, so the order of the cases (3 before 4) has no effect.
        switch (this.kind) {
            case 21:
                // Reads the dialog held in AlarmUtils.delegate but does not dismiss it; only the
                // dialog passed in is closed.
                AlertDialog must = AlarmUtils.delegate;
                dialog.dismiss();
                return;
            // Kind 20 is the only branch that does not call dismiss.
            case 20:
                return;
            case 19:
                // Kinds 18 and 19 run identical code.
                perhaps = SettingsFragment.DEFAULT_FLAGS;

                dialog.dismiss();
                return;
            case 18:
                perhaps = SettingsFragment.DEFAULT_FLAGS;

                dialog.dismiss();
                return;
            case 17:
                perhaps = PanelFragment.DEFAULT_POSITION;
                dialog.dismiss();
                return;
            case 16:
                perhaps = MainActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            case 15:
                perhaps = MainActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            case 14:
                perhaps = MainActivity.DEFAULT_VALUE;
                dialog.dismiss();
                return;
            case 13:
                dialog.dismiss();
                return;
            case 12:
                dialog.dismiss();
                return;
            case 11:
                perhaps = 0;
                dialog.dismiss();
                return;
            case 10:
                perhaps = 0;
                dialog.dismiss();
                return;
            case 9:
                perhaps = 0;
                dialog.dismiss();
                return;
            case 8:
                perhaps = 0;
                dialog.dismiss();
                return;
            case 7:
                perhaps = 0;
                dialog.dismiss();
                return;
            case 6:
                perhaps = 0;
                dialog.dismiss();
                return;
            case 5:
                perhaps = 0;
                dialog.dismiss();
                return;
            case 3:
                perhaps = 0;
                dialog.dismiss();
                return;
            case 4:
                perhaps = 0;
                dialog.dismiss();
                return;
            case 2:
                perhaps = 0;
                dialog.dismiss();
                return;
            case 1:
                perhaps = 0;
                dialog.dismiss();
                return;
            case 0:
                perhaps = 0;
                dialog.dismiss();
                return;
            default:
                perhaps = LogActivity.defaultValue;
                dialog.dismiss();
        }
    }
}
