package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.sellefen.deLate.app.MainActivity;

import app.async.AlertDialogHelper;
import app.async.PopupDialog;
import app.util.CommonUtilKt;
import j9.Function0;
import j9.Function2;
import x8.Function;
import x8.Unit;

/**
 * Bundles two unrelated actions. What first, second, third and callback hold depends on kind.
 */
public final class DialogActionCallback implements Function0 {

    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function callback;

    public DialogActionCallback(Object dialogObj, Object contextObj, Object titleObj, Function onOk, int i) {
        kind = i;
        first = dialogObj;
        second = contextObj;
        third = titleObj;
        callback = onOk;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // For kind 0, first is the popup, second the MainActivity, third the current
                // ringtone URI, and callback receives the selection.
                PopupDialog popupDialog = (AlertDialogHelper) this.first;
                MainActivity context = (MainActivity) this.second;
                String currentUri = (String) this.third;
                Function2 onSelected = (Function2) this.callback;
                i9.a_2.n(popupDialog, "$popupDialog");
                i9.a_2.n(context, "$context");
                i9.a_2.n(currentUri, "$currentUri");
                i9.a_2.n(onSelected, "$onSelected");
                // The popup is dismissed before the ringtone selector is opened with the same URI
                // and callback.
                popupDialog.dismiss();
                CommonUtilKt.showRingtoneSelectorPopup(context, currentUri, onSelected);
                break;
            default:
                Activity activity = (Activity) this.first;
                DialogInterface dialog = (DialogInterface) this.second;
                LocationFetcher locationFetcher = (LocationFetcher) this.third;
                Function0 doOnDone = (Function0) this.callback;
                i9.a_2.n(activity, "$activity");
                i9.a_2.n(locationFetcher, "this$0");
                i9.a_2.n(doOnDone, "$doOnDone");
                // Only the coarse permission is checked. Without it, the dialog stays open and
                // doOnDone is not run.
                boolean hasLocationPermission = AlarmUtils.hasPermission(activity, "android.permission.ACCESS_COARSE_LOCATION");
                if (hasLocationPermission) {
                    dialog.dismiss();
                    locationFetcher.requestLastLocation(true, doOnDone);
                    return unit;
                }
                break;
        }
        return unit;
    }
}
