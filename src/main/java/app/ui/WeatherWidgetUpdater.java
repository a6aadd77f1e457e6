/*
 * Volley response listener that fills one app widget from a weather JSON response. It picks an
 * icon drawable by name from the first forecast entry and converts that entry's temperature for
 * display. It then makes a tap on the widget open WeatherActivity and pushes the views to the
 * AppWidgetManager for the stored widget id.
 */
package app.ui;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.WeatherActivity;

import org.json.JSONObject;

public final class WeatherWidgetUpdater implements com.android.volley.Response.Listener {
    public final Context context;
    public final RemoteViews views;
    public final AppWidgetManager appWidgetManager;
    public final int appWidgetId;

    public WeatherWidgetUpdater(Context context, RemoteViews views, AppWidgetManager appWidgetManager, int appWidgetId) {
        this.context = context;
        this.views = views;
        this.appWidgetManager = appWidgetManager;
        this.appWidgetId = appWidgetId;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            JSONObject object = (JSONObject) response;
            Context context = this.context;
            RemoteViews views = this.views;
            AppWidgetManager appWidgetManager = this.appWidgetManager;
            // The icon code from list[0].weather[0] is wrapped as "w" + code + "_2x" to form a
            // drawable resource name. A missing key throws JSONException, which is rethrown
            // unchecked.
            String iconName = "w" + object.getJSONArray("list").getJSONObject(0).getJSONArray("weather").getJSONObject(0)
                    .getString("icon") + "_2x";
            // getIdentifier returns 0 when no drawable has that name.
            int identifier = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
            int temperature = AlarmUtils.toDisplayTemperature(context,
                    object.getJSONArray("list").getJSONObject(0).getJSONObject("main").getDouble("temp"));
            // 67108864 is PendingIntent.FLAG_IMMUTABLE.
            views.setOnClickPendingIntent(R.id.root,
                    PendingIntent.getActivity(context, 99, new Intent(context, WeatherActivity.class), 67108864));
            // The temperature is shown as the converted integer followed by a degree sign, for
            // example 21 becomes "21°".
            views.setTextViewText(R.id.temp, temperature + "\u00b0");
            views.setImageViewResource(R.id.icon, identifier);
            // The views are pushed only after every field is set, so a parse failure never reaches
            // updateAppWidget.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
