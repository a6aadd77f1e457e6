/*
 * Volley callback for WeatherActivity's request. A JSON response closes the activity and starts a
 * new one with the response as a string extra. A failure hides the content and loading bar, shows
 * the error layout, plays its animation and wires the refresh button.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.sellefen.deLate.app.WeatherActivity;
import app.binding.WeatherDetailBinding;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.android.volley.Response;

import org.json.JSONObject;

public final class WeatherCallback implements Response.Listener<JSONObject>, Response.ErrorListener {
    public final WeatherActivity activity;

    public WeatherCallback(WeatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        JSONObject object = (JSONObject) response;
        // The current instance is finished and a new one is started carrying the data, instead of
        // updating the open screen.
        activity.finish();
        Intent intent = new Intent(activity, WeatherActivity.class);
        // The whole response is passed as text under "weatherResponse".
        intent.putExtra("weatherResponse", object.toString());
        // The air-quality forecast goes along as "aqiResponse".
        AlarmUtils.startWithAirQuality(activity, intent);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.getBinding().rootLayout.setVisibility(View.GONE);
        activity.getBinding().loadingBar.setVisibility(View.GONE);
        activity.getBinding().neLayout.setVisibility(View.VISIBLE);
        LottieAnimationView neAnimView = activity.getBinding().neAnimView;
        neAnimView.playAnimation();
        WeatherDetailBinding binding = activity.getBinding();
        // Refresh uses WeatherClickListener mode 2 and is attached only after a failure.
        binding.refreshButton.setOnClickListener(new WeatherClickListener(activity, 2));
    }
}
