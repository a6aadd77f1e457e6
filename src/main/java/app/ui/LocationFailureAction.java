/*
 * Runs when fetching a location fails. It dismisses the loading dialog kept in a shared holder
 * and, if showFailure was set at construction, shows a cancelable alert on the fetcher's activity
 * with the location-failed title, message and an OK button. It returns Unit, as a Kotlin Function0
 * callback must.
 */
package app.ui;

import com.sellefen.deLate.app.R;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LocationFailureAction implements Function0 {
    /**
     * Shared with the code that opens the dialog; its element is read only at invoke time, so a
     * dialog stored after construction is still dismissed.
     */
    public final Ref.ObjectRef dialogHolder;
    public final LocationFetcher fragment;
    public final boolean showFailure;

    public LocationFailureAction(Ref.ObjectRef dialogHolder, boolean showFailure, LocationFetcher locationFetcher) {
        this.dialogHolder = dialogHolder;
        this.showFailure = showFailure;
        this.fragment = locationFetcher;
    }

    @Override
    public final java.lang.Object invoke() {
        Ref.ObjectRef holder = this.dialogHolder;
        Intrinsics.checkNotNullParameter(holder, "$loadingDialog");
        LocationFetcher locationFetcher = this.fragment;
        Intrinsics.checkNotNullParameter(locationFetcher, "");
        AppCompatDialog dialog = (AlertDialog) holder.element;
        // The holder is empty when no dialog was stored, and dismissal is skipped in that case.
        if (dialog != null) {
            dialog.dismiss();
        }
        if (this.showFailure) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(locationFetcher.activity);
            builder.setMessage(R.string.location_failed_desc);
            builder.setTitle(R.string.location_failed);
            builder.setPositiveButton(R.string.ok, new DialogActionListener(13));
            builder.setCancelable(true);
            builder.show();
        }
        return Unit.INSTANCE;
    }
}
