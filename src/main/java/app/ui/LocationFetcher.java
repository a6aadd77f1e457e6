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
import checks.NullChecks;
import dialogs.DialogBuilder;
import functions.Callback0;
import java.util.List;
import network.NetworkQueue;
import products.BillingProduct;
import refs.DialogBox;
import requests.TextRequest;
import text.split.StringUtils;

/**
 * Wraps the fused location client for one activity and reports results through Callback0 so
 * dialogs and weather lookups can follow a location fix.
 */
public final class LocationFetcher {
    public static final int FLAG_NONE = 0;
    public final FusedLocationProviderClient locationClient;
    public final Activity activity;
    public LocationFetcher(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
        FusedLocationProviderClient locationProviderClient = LocationServices.getFusedLocationProviderClient(fragmentActivity);
        NullChecks.checkResultNotNull(locationProviderClient, "getFusedLocationProviderClient(...)");
        locationClient = locationProviderClient;
    }
    /**
     * When dialog is true a non-cancelable loading dialog is built first; otherwise
     * dialogBox.value stays unset and both actions must cope with that.
     */
    public final void requestLastLocation(boolean dialog, Callback0 onResult) {
        DialogBox dialogBox = new DialogBox();

        if (dialog) {
            LayoutInflater inflater = activity.getLayoutInflater();
            View loadingView = inflater.inflate(R.layout.loading_location_layout, (ViewGroup)null, false);
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setView(loadingView);
            builder.setNegativeButton(R.string.cancel, new DialogActionListener(12));
            builder.setCancelable(false);
            dialogBox.value = builder.create();
        }

        // Both actions share the same dialogBox so whichever outcome arrives can dismiss the
        // loading dialog.
        LocationResultAction resultAction = new LocationResultAction(this, dialogBox, onResult, 0);
        LocationErrorAction fail = new LocationErrorAction(this, dialogBox, onResult, dialog);

        Log.e("location", "last known req");
        Task<Location> task = locationClient.getLastLocation();
        LastLocationSuccessListener successListener = new LastLocationSuccessListener(resultAction, fail);
        // Failure and cancellation both route to the same error action, so onResult sees one path
        // for any non-success outcome.
        task.addOnSuccessListener(new SuccessListenerAdapter(0, successListener))
                .addOnFailureListener(new AdCallbackListener(0, fail)
        ).addOnCanceledListener(new AdCallbackListener(1, fail));
    }
    /**
     * Offers two routes, device location or manual selection; both handlers share one continuation
     * wrapping the caller's callback.
     */
    public final void showLocationPermissionDialog(LayoutInflater inflater, FragmentActivity activity, Callback0 callback) {
        LambdaTask userContinuation = new LambdaTask(1, callback, activity);
        DialogBuilder builder = new DialogBuilder(activity);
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

    /**
     * Saves the coordinates as the "location" preference before the network call, so the value
     * persists even if the forecast request fails.
     */
    public final void fetchWeatherForLocation(
            LocationFetcher $this,
            Location location,
            LoadingDismissAction onResult) {
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        // Coordinates are joined as "lat,lon", e.g. 52.5,13.4 becomes "52.5,13.4"; the split below
        // depends on the comma separator.
        String latAndLong = lat + "," + lon;

        Activity activity = $this.activity;
        AlarmUtils.savePreference(activity, "location", latAndLong);

        String latAndLong2 = lat + "," + lon;
        ResultCallbackAdapter adapter = new ResultCallbackAdapter(0, onResult);
        LambdaTask userContinuation = new LambdaTask(2, this, onResult);

        NullChecks.checkParameterNotNull(latAndLong2, "latAndLon");
        NetworkQueue queue = BillingProduct.newRequestQueue(activity);

        try {
            List latAndLonList = StringUtils.split(latAndLong2, new String[]{","});
            // Units are fixed to standard and the language follows the app preference.
            String suffixUrl = "https://api.openweathermap.org/data/2.5/forecast?lat=" + (String)latAndLonList.get(0) + "&lon=" + (String)latAndLonList.get(1) + "&units=standard&appid=YOUR_OPENWEATHERMAP_API_KEY&lang=" + new PreferenceReader(activity).getLanguage();
            ResponseDispatcher responseListener = new ResponseDispatcher(4, $this, adapter);
            GeocodeResponseListener errorListener = new GeocodeResponseListener(latAndLong2, $this, queue, adapter, userContinuation);
            TextRequest stringRequest = new TextRequest(suffixUrl, responseListener, errorListener);
            queue.add(stringRequest);
        } catch (Exception e) {
            userContinuation.invoke();
        }
    }
}
