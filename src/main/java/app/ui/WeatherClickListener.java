/*
 * Click handler for the weather screen. Kind 1 closes the activity, kind 0 shows the location
 * permission dialog through a new LocationFetcher, and any other kind calls
 * WeatherActivity.fetchWeatherData.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import com.sellefen.deLate.app.WeatherActivity;

public final class WeatherClickListener implements View.OnClickListener {
    public final int kind;
    public final WeatherActivity activity;

    public WeatherClickListener(WeatherActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i;

        switch (this.kind) {
            case 1: {
                i = WeatherActivity.DEFAULT_VALUE;
                WeatherActivity activity = this.activity;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity,"");
                // Closes the activity without setting a result.
                activity.finish();
                return;
            }
            case 0: {
                i = WeatherActivity.DEFAULT_VALUE;

                WeatherActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity,"");

                // Each click creates a fresh LocationFetcher, so no fetcher state carries over
                // between taps. LambdaTask kind 7 is built from the clicked view and the activity
                // and is handed to the dialog call.
                LocationFetcher locationFetcher =
                    new LocationFetcher(activity);

                LayoutInflater inflater =
                    activity.getLayoutInflater();

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflater,"getLayoutInflater(...)");
                locationFetcher.showLocationPermissionDialog(

                    inflater,
                    activity,
                    new LambdaTask(7, view, activity)
                );

                return;
            }
            default: {
                i = WeatherActivity.DEFAULT_VALUE;

                WeatherActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity,"");

                // Starts a fresh weather load on every click; nothing here limits repeated taps.
                WeatherActivity.fetchWeatherData(activity);
                return;
            }
        }
    }
}
