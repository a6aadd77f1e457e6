package app.ui;

import android.util.Log;

import org.json.JSONObject;

import async.CoroutineLauncher;
import net.ErrorListener;
import net.RequestError;
import net.ResponseListener;
import runtime.Intrinsics;

/**
 * Handles both outcomes of the weather request for one panel.
 */
public final class WeatherResponseListener implements ResponseListener, ErrorListener {
    public final PanelFragment fragment;

    public WeatherResponseListener(PanelFragment panelFragment) {
        this.fragment = panelFragment;
    }

    @Override // net.ResponseListener
    public final void onResponse(Object obj) {
        JSONObject jsonObject = (JSONObject) obj;
        int defaultIndex = PanelFragment.defaultIndex;
        PanelFragment panelFragment = this.fragment;
        Intrinsics.checkNotNullParameter(panelFragment, "this$0");
        PanelViewModel panelViewModel = panelFragment.panelViewModel;
        // An unset view model throws here instead of the weather being dropped without notice.
        if (panelViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("panelViewModel");
            throw null;
        }
        Intrinsics.checkNotNullParameter(jsonObject, "<set-?>");
        // Caches the response in the view model before binding, so it stays available after the
        // view is rebuilt.
        panelViewModel.weather = jsonObject;
        PanelFragment.bindWeather(panelFragment, jsonObject, 2);
    }

    @Override // net.ErrorListener
    public final void onErrorResponse(RequestError requestError) {
        int defaultIndex = PanelFragment.defaultIndex;
        PanelFragment panelFragment = this.fragment;
        Intrinsics.checkNotNullParameter(panelFragment, "this$0");
        Log.e("TAG", "weatherRequest: " + requestError);
        // Error handling runs in the fragment lifecycle scope, so it stops with the fragment.
        CoroutineLauncher.launch(Intrinsics.getLifecycleScope(panelFragment), null, new WeatherErrorHandler(panelFragment, null), 3);
    }
}
