/*
 * Gets the device's last known location, optionally behind a loading dialog, and can look up a
 * weather forecast for a location. In requestLastLocation, a successful location task goes to
 * LocationCallback, and a failed or cancelled task goes to CurrentLocationRequester. Both share
 * the dialog box and the caller's callback. fetchWeatherForLocation saves the coordinates as a
 * preference and then sends one Volley request, whose response and error go to separate listeners.
 */
package app.ui;

import android.app.Activity;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.sellefen.deLate.app.R;

import alarm.PreferenceReader;
import app.dispatch.ResponseDispatcher;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.List;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.android.volley.toolbox.StringRequest;
import kotlin.text.StringsKt;

/**
 * Wraps the fused location client for one activity and reports results through Function0 so
 * dialogs and weather lookups can follow a location fix.
 */
public final class LocationFetcher {
    public static final int FLAG_NONE = 0;
    /**
     * Created once from the activity given to the constructor and reused for every request.
     */
    public final FusedLocationProviderClient locationClient;
    public final Activity activity;
    public LocationFetcher(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        FusedLocationProviderClient locationProviderClient = LocationServices.getFusedLocationProviderClient(fragmentActivity);
        Intrinsics.checkNotNullExpressionValue(locationProviderClient, "getFusedLocationProviderClient(...)");
        locationClient = locationProviderClient;
    }
    /**
     * When dialog is true a non-cancelable loading dialog is built first; otherwise
     * dialogBox.element stays unset and both actions must cope with that.
     */
    public final void requestLastLocation(boolean dialog, Function0 onResult) {
        // A shared box rather than a plain local, so the callbacks built below see the dialog
        // shown here; it stays null when no dialog is requested.
        ObjectRef dialogBox = new ObjectRef();

        if (dialog) {
            LayoutInflater inflater = activity.getLayoutInflater();
            View loadingView = inflater.inflate(R.layout.loading_location_layout, (ViewGroup)null, false);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setView(loadingView);
            builder.setNegativeButton(R.string.cancel, new DialogActionListener(12));
            // Not cancelable, so a back press or an outside touch leaves the dialog up; only its
            // cancel button or code holding the dialog closes it.
            builder.setCancelable(false);
            dialogBox.element = builder.show();
        }

        LocationCallback2 resultAction = new LocationCallback2(this, dialogBox, onResult, 0);
        // Also receives the dialog flag, so the fallback path knows whether a dialog was shown.
        CurrentLocationRequester fail = new CurrentLocationRequester(this, dialogBox, onResult, dialog);

        Log.e("location", "last known req");
        // Play services may complete this task with a null location when no fix is cached.
        Task<Location> task = locationClient.getLastLocation();
        LocationCallback successListener = new LocationCallback(resultAction, fail);
        // Success, failure and cancellation are each wired, so some callback runs however the task
        // ends; failure and cancellation both go to the fallback.
        task.addOnSuccessListener(new SuccessListener(0, successListener))
                .addOnFailureListener(new AdCallbackListener(0, fail)
        ).addOnCanceledListener(new AdCallbackListener(1, fail));
    }
    /** The same request for a callback that takes a (unit) result, as the panel passes it. */
    public final void requestLastLocation(boolean dialog, Function1 onResult) {
        // Adapts the call to the Function0 form by calling onResult with Unit, and the first
        // overload does the work.
        requestLastLocation(dialog, (Function0) () -> onResult.invoke(kotlin.Unit.INSTANCE));
    }

    public final void showLocationPermissionDialog(LayoutInflater inflater, FragmentActivity activity, Function0 callback) {
        // The same continuation is handed to both button handlers.
        LambdaTask userContinuation = new LambdaTask(1, callback, activity);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setIcon(R.drawable.ic_location);
        builder.setTitle(R.string.dynamic_time_location_ask_title);
        builder.setMessage(R.string.dynamic_time_location_ask_subtitle);
        builder.setPositiveButton(R.string.use_device_location,
                new DialogClickHandler(activity, this, userContinuation, 2)
        );
        builder.setNeutralButton(R.string.select_manually,
                new DialogClickHandler(inflater, activity, userContinuation, 3)
        );
        builder.create().show();
    }

    public final void fetchWeatherForLocation(
            LocationFetcher $this,
            Location location,
            LoadingDismissAction onResult) {
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        // Double.toString always uses a dot and never a comma, so the string splits back into
        // exactly two parts: 51.5 and -0.12 give "51.5,-0.12".
        String latAndLong = lat + "," + lon;

        Activity activity = $this.activity;
        // Saved before the request, so the coordinates are kept even when the forecast lookup
        // fails.
        AlarmUtils.savePreference(activity, "location", latAndLong);

        String latAndLong2 = lat + "," + lon;
        ResultCallbackAdapter adapter = new ResultCallbackAdapter(0, onResult);
        LambdaTask userContinuation = new LambdaTask(2, this, onResult);

        Intrinsics.checkNotNullParameter(latAndLong2, "latAndLon");
        // A new request queue is created on each call.
        RequestQueue queue = Volley.newRequestQueue(activity);

        try {
            List latAndLonList = StringsKt.split(latAndLong2, new String[]{","}, false, 0);
            // The base address comes from AlarmUtils.serverAddress with a default, and the query
            // carries the latitude, the longitude, standard units and the saved language.
            String suffixUrl = AlarmUtils.serverAddress(activity, "https://api.openweathermap.org/") + "data/2.5/forecast?lat=" + (String)latAndLonList.get(0) + "&lon=" + (String)latAndLonList.get(1) + "&units=standard&appid=YOUR_OPENWEATHERMAP_API_KEY&lang=" + new PreferenceReader(activity).getLanguage();
            ResponseDispatcher responseListener = new ResponseDispatcher(4, $this, adapter);
            GeocodeResponseListener errorListener = new GeocodeResponseListener(latAndLong2, $this, queue, adapter, userContinuation);
            StringRequest stringRequest = new StringRequest(suffixUrl, (com.android.volley.Response.Listener) responseListener, errorListener);
            queue.add(stringRequest);
        } catch (Exception e) {
            userContinuation.invoke();
        }
    }
}
