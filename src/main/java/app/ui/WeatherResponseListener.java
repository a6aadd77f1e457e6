/*
 * Receives the result of the weather request. A successful body is parsed as JSON, stored on the
 * panel's view model, and shown together with the air pollution data the view model holds. A
 * failure is logged and handed to WeatherErrorHandler in the fragment's lifecycle scope.
 */
package app.ui;

import android.util.Log;

import org.json.JSONObject;

import kotlinx.coroutines.BuildersKt;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final PanelFragment fragment;

    public WeatherResponseListener(PanelFragment panelFragment) {
        this.fragment = panelFragment;
    }

    @Override // net.ResponseListener
    public final void onResponse(String obj) {
        // A body that is not valid JSON becomes an IllegalStateException, so nothing is stored or
        // shown.
        JSONObject jsonObject; try { jsonObject = new JSONObject(obj); } catch (org.json.JSONException e) { throw new IllegalStateException(e); }
        int defaultIndex = PanelFragment.defaultIndex;
        PanelFragment panelFragment = this.fragment;
        Intrinsics.checkNotNullParameter(panelFragment, "this$0");
        MoodViewModel panelViewModel = panelFragment.panelViewModel;
        if (panelViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("panelViewModel");
            throw null;
        }
        Intrinsics.checkNotNullParameter(jsonObject, "<set-?>");
        panelViewModel.weatherData = jsonObject;
        // The air pollution data is whatever the view model holds at this moment.
        panelFragment.updateWeather(jsonObject, panelViewModel.airPollutionData);
    }

    @Override // net.ErrorListener
    public final void onErrorResponse(VolleyError requestError) {
        int defaultIndex = PanelFragment.defaultIndex;
        PanelFragment panelFragment = this.fragment;
        Intrinsics.checkNotNullParameter(panelFragment, "this$0");
        Log.e("TAG", "weatherRequest: " + requestError);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(panelFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WeatherErrorHandler(panelFragment));
    }
}
