/*
 * Runs one of two dialog actions, chosen by kind, and reads the three Object slots and the
 * callback differently for each. Kind 0 closes a popup and opens the ringtone selector for the
 * current ringtone URI, passing the selection callback along. Any other kind checks coarse
 * location permission again and, only if it is granted, closes the dialog and starts a
 * last-location request that will call the done callback.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.sellefen.deLate.app.MainActivity;

import androidx.appcompat.app.AlertDialog;
import app.ui.AlarmUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionCallback implements Function0 {

    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    /**
     * Holds the popup AlertDialog for kind 0 and the Activity otherwise; the casts in invoke throw
     * ClassCastException if the slots do not match the kind.
     */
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
                AlertDialog popupDialog = (AlertDialog) this.first;
                MainActivity context = (MainActivity) this.second;
                String currentUri = (String) this.third;
                Function2 onSelected = (Function2) this.callback;
                Intrinsics.checkNotNullParameter(popupDialog, "$popupDialog");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(currentUri, "$currentUri");
                Intrinsics.checkNotNullParameter(onSelected, "$onSelected");
                // The popup is dismissed before the selector opens, so only the selector remains
                // on screen.
                popupDialog.dismiss();
                RingtoneSelectorPopupKt.showRingtoneSelectorPopup(context, currentUri, onSelected);
                break;
            default:
                Activity activity = (Activity) this.first;
                // Unlike the other slots, the dialog is not null-checked, so a null value fails
                // only when dismiss is called on it.
                DialogInterface dialog = (DialogInterface) this.second;
                LocationFetcher locationFetcher = (LocationFetcher) this.third;
                Function0 doOnDone = (Function0) this.callback;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(locationFetcher, "this$0");
                Intrinsics.checkNotNullParameter(doOnDone, "$doOnDone");
                // Without the permission, invoke returns Unit and leaves the dialog open.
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
