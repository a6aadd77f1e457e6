/*
 * Error handler for a location lookup that falls back to a second geocoding request. On any Volley
 * failure it builds a URL from the base address returned by AlarmUtils.serverAddress, the captured
 * $latAndLon query and the language read from preferences. It then queues a JsonObjectRequest on
 * the same RequestQueue. The fallback reports through the caller's listener and failedListener:
 * ResponseHandler handles success and AdCallbackListener handles errors.
 */
package app.ui;

import alarm.PreferenceReader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import responses.ResponseHandler;
import kotlin.jvm.internal.Intrinsics;

public final class GeocodeResponseListener implements Response.ErrorListener {
    public final String $latAndLon;
    public final LocationFetcher this$0;
    public final RequestQueue $q;
    public final Function1 $listener;
    public final Function0 $failedListener;

    public GeocodeResponseListener(String str, LocationFetcher locationFetcher, RequestQueue requestDispatcher, ResultCallbackAdapter resultCallbackAdapter, LambdaTask lambdaTask) {
        this.$latAndLon = str;
        this.this$0 = locationFetcher;
        this.$q = requestDispatcher;
        this.$listener = resultCallbackAdapter;
        this.$failedListener = lambdaTask;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError failure) {
        Intrinsics.checkNotNullParameter(this.$latAndLon, "$latAndLon");
        Intrinsics.checkNotNullParameter(this.this$0, "this$0");
        Intrinsics.checkNotNullParameter(this.$q, "$q");
        Intrinsics.checkNotNullParameter(this.$listener, "$listener");
        Intrinsics.checkNotNullParameter(this.$failedListener, "$failedListener");
        // serverAddress receives the service's default base address and returns the base used
        // here; the path and parameters are appended to that result as they are.
        String urlString = AlarmUtils.serverAddress(this.this$0.activity, "https://api.opencagedata.com/") + "geocode/v1/json?q=" + this.$latAndLon + "&key=YOUR_OPENCAGE_API_KEY&language=" + new PreferenceReader(this.this$0.activity).getLanguage() + "&pretty=0";
        RequestQueue queue = this.$q;
        ResponseHandler responseHandler = new ResponseHandler(this.this$0, this.$listener, this.$failedListener, 5);
        AdCallbackListener adCallbackListener = new AdCallbackListener(4, this.$failedListener);
        JsonObjectRequest gsonRequest = new JsonObjectRequest(urlString, null, responseHandler, adCallbackListener);
        queue.add(gsonRequest);
    }
}
