package responses;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.AlarmUtils;
import app.ui.LocationFetcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Handles a geocoder (OpenCage) answer for the location lookup: the place name of the first
 * result (city, else town, village, county or state) is stored as "cityName" and handed to the
 * listener; an answer without results reports failure.
 */
public final class ResponseHandler implements Response.Listener<JSONObject> {
    public final LocationFetcher fetcher;
    public final Function1 listener;
    public final Function0 failedListener;
    public final int kind;

    public ResponseHandler(LocationFetcher fetcher, Function1 listener, Function0 failedListener, int kind) {
        this.fetcher = fetcher;
        this.listener = listener;
        this.failedListener = failedListener;
        this.kind = kind;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONArray results = response.optJSONArray("results");
        // A missing or empty results array reports failure instead of throwing.
        if (results == null || results.length() == 0) {
            failedListener.invoke();
            return;
        }
        JSONObject components = results.optJSONObject(0).optJSONObject("components");
        String cityName = "";
        if (components != null) {
            // Takes the first non-empty field in this order, so a city name wins over town,
            // village, county and state.
            for (String key : new String[]{"city", "town", "village", "county", "state"}) {
                cityName = components.optString(key, "");
                if (!cityName.isEmpty()) break;
            }
        }
        // Components that have none of these fields also report failure.
        if (cityName.isEmpty()) {
            failedListener.invoke();
            return;
        }
        // The name is stored before the listener is called, so the listener already finds it
        // saved.
        AlarmUtils.savePreference(fetcher.activity, "cityName", cityName);
        listener.invoke(cityName);
    }
}
