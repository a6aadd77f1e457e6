/*
 * Requests a fresh location fix from the fused location client when location permission is held.
 * The result goes to a weather fetch and any failure goes to a failure action. invoke first checks
 * fine and coarse permission; with neither, it only closes the loading dialog held in the shared
 * ObjectRef. Otherwise it builds a success callback and a failure callback that share the same
 * dialog box and onResult callback, and attaches them to the returned Task for success, failure
 * and cancellation.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.tasks.Task;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentLocationRequester implements Function0 {

    public final LocationFetcher fetcher;
    /**
     * Callbacks read the dialog through this box when they run, so they see whatever dialog it
     * holds at that time, possibly null.
     */
    public final ObjectRef loadingDialog;
    public final Function0 onResult;
    /**
     * Passed to LocationFailureAction, which decides what a failed or cancelled request does next.
     */
    public final boolean retryOnFailure;

    public CurrentLocationRequester(LocationFetcher locationFetcher, ObjectRef dialogBox, Function0 callback, boolean retryOnFailure) {
        fetcher = locationFetcher;
        loadingDialog = dialogBox;
        onResult = callback;
        this.retryOnFailure = retryOnFailure;
    }

    @Override
    public final Object invoke() {
        LocationFetcher this_fetchLastLocation = fetcher;
        Intrinsics.checkNotNullParameter(this_fetchLastLocation, "this$0");
        ObjectRef dialogRef = loadingDialog;
        Intrinsics.checkNotNullParameter(dialogRef, "$loadingDialog");
        Function0 callback = onResult;
        Intrinsics.checkNotNullParameter(callback, "$onResult");
        Activity activity = this_fetchLastLocation.activity;
        // checkSelfPermission returns 0 when granted, so this branch runs only when neither fine
        // nor coarse location is granted.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0
                && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            AlertDialog dialog = (AlertDialog) dialogRef.element;
            // The box may not hold a dialog yet, hence the null check before dismiss.
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {
            // Variant 1 of LocationCallback2 forwards the fix to fetchWeatherForLocation along
            // with a LoadingDismissAction of kind 1.
            LocationCallback2 onLocation = new LocationCallback2(this_fetchLastLocation, dialogRef, callback, 1);
            LocationFailureAction onFailure = new LocationFailureAction(dialogRef, retryOnFailure, this_fetchLastLocation);
            // The request is made only when coarse permission is granted; with fine permission
            // alone, neither branch sends a request and the dialog is left as it is.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                Log.e("location", "current req");
                // Balanced power priority, 10 s timeout, cached fixes up to 12 minutes old.
                CurrentLocationRequest request = new CurrentLocationRequest.Builder().setPriority(102).setGranularity(0)
                        .setDurationMillis(10000L).setMaxUpdateAgeMillis(720000L).build();
                // No cancellation token is passed, so nothing in this class can cancel the request
                // once it starts.
                Task currentLocation = this_fetchLastLocation.locationClient.getCurrentLocation(request, null);
                // The success handler gets both the location action and the failure action.
                LocationCallback handler = new LocationCallback(onFailure, onLocation);
                // Failure and cancellation both go to the same onFailure action, so the two cases
                // are handled alike.
                currentLocation.addOnSuccessListener(new SuccessListener(1, handler))
                        .addOnFailureListener(new AdCallbackListener(2, onFailure))
                        .addOnCanceledListener(new AdCallbackListener(3, onFailure));
            }
        }
        return Unit.INSTANCE;
    }
}
