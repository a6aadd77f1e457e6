package app.ui;

import alarm.PreferenceReader;
import functions.Callback0;
import functions.Callback1;
import http.FailureListener;
import http.RequestDispatcher;
import http.RequestFailure;
import requests.GsonRequest;
import responses.ResponseHandler;
import runtime.KotlinSupport;

/**
 * On a failed first request this retries the lookup through the OpenCage geocoder for the same
 * coordinates, in the user's language.
 */
public final class GeocodeResponseListener implements FailureListener {
    public final String $latAndLon;
    public final LocationFetcher this$0;
    public final RequestDispatcher $q;
    public final Callback1 $listener;
    public final Callback0 $failedListener;

    public GeocodeResponseListener(String str, LocationFetcher locationFetcher, RequestDispatcher requestDispatcher, ResultCallbackAdapter resultCallbackAdapter, LambdaTask lambdaTask) {
        this.$latAndLon = str;
        this.this$0 = locationFetcher;
        this.$q = requestDispatcher;
        this.$listener = resultCallbackAdapter;
        this.$failedListener = lambdaTask;
    }

    @Override // http.FailureListener
    public final void onFailure(RequestFailure failure) {
        KotlinSupport.checkNotNullParameter(this.$latAndLon, "$latAndLon");
        KotlinSupport.checkNotNullParameter(this.this$0, "this$0");
        KotlinSupport.checkNotNullParameter(this.$q, "$q");
        KotlinSupport.checkNotNullParameter(this.$listener, "$listener");
        KotlinSupport.checkNotNullParameter(this.$failedListener, "$failedListener");
        String urlString = "https://api.opencagedata.com/geocode/v1/json?q=" + this.$latAndLon + "&key=YOUR_OPENCAGE_API_KEY&language=" + new PreferenceReader(this.this$0.activity).getLanguage() + "&pretty=0";
        RequestDispatcher queue = this.$q;
        // Both the success handler and the error listener receive $failedListener, so either path
        // can report failure to the caller.
        ResponseHandler responseHandler = new ResponseHandler(this.this$0, this.$listener, this.$failedListener, 5);
        AdCallbackListener adCallbackListener = new AdCallbackListener(4, this.$failedListener);
        GsonRequest gsonRequest = new GsonRequest(urlString, responseHandler, adCallbackListener);
        queue.enqueue(gsonRequest);
    }
}
