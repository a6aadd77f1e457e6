/*
 * Function that dismisses a loading dialog, if the holder has one, and then runs the result
 * callback. Both modes do the same and return Unit.
 */
package app.ui;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class LoadingDismissAction implements Function0 {
    public final int mode;
    public final ObjectRef loadingDialog;
    public final Function0 onResult;

    public LoadingDismissAction(ObjectRef loadingDialog, Function0 onResult, int mode) {
        this.mode = mode;
        this.loadingDialog = loadingDialog;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    // The holder is read at call time, so a dialog stored after construction is
                    // still dismissed. A null element means no dialog was stored, and only the
                    // callback runs.
                    AppCompatDialog dialog = (AlertDialog) loadingDialog.element;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The callback runs after the dismiss, so any UI it opens does not sit under
                    // the loading dialog.
                    onResult.invoke();
                    return unit;
                }
            default:
                {
                    AppCompatDialog dialog = (AlertDialog) loadingDialog.element;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    onResult.invoke();
                    return unit;
                }
        }
    }
}
