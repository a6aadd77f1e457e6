package app.ui;

import compat.AppDialog;
import compat.BaseDialog;
import functions.Callback0;
import lang.UnitValue;
import refs.DialogBox;

/**
 * Both modes dismiss the loading dialog if it exists and then run onResult.
 */
public final class LoadingDismissAction implements Callback0 {
    public final int mode;
    public final DialogBox loadingDialog;
    public final Callback0 onResult;

    public LoadingDismissAction(DialogBox loadingDialog, Callback0 onResult, int mode) {
        this.mode = mode;
        this.loadingDialog = loadingDialog;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (mode) {
            case 0:
                {
                    BaseDialog dialog = (AppDialog) loadingDialog.value;
                    // The dialog may not have been created yet; in that case only the result
                    // callback runs.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    onResult.invoke();
                    return unit;
                }
            default:
                {
                    BaseDialog dialog = (AppDialog) loadingDialog.value;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    onResult.invoke();
                    return unit;
                }
        }
    }
}
