/*
 * Fills the weather screen with the forecast entry at this card's position when the card is
 * clicked. It reads temperature, pressure, humidity, description, wind, rain, visibility and icon
 * from that entry of the response's list array, and gets an air quality label from the separate
 * AQI response. Each value is then written into the activity's binding through animated text and
 * image updates. It then turns the wind arrow and outlines only the clicked card. Every JSON read
 * comes before the first view update, so a missing key throws before any view changes.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.WeatherActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherCardClickListener implements View.OnClickListener {

    public final WeatherActivity activity;
    /**
     * Response whose list array holds one object per forecast card, indexed by position.
     */
    public final JSONObject weatherResponse;
    public final int position;
    public final JSONObject aqiResponse;
    /**
     * Card views in display order; a card's index here must equal its position for the outline to
     * land on the clicked card.
     */
    public final List forecastDaysList;

    public WeatherCardClickListener(WeatherActivity weatherActivity, JSONObject jSONObject, int i, JSONObject jSONObject2, List list) {
        activity = weatherActivity;
        weatherResponse = jSONObject;
        position = i;
        aqiResponse = jSONObject2;
        forecastDaysList = list;
    }

    @Override
    public final void onClick(View view) {
        try {
            int i = WeatherActivity.DEFAULT_VALUE;
            WeatherActivity this_visibilityText = activity;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_visibilityText, "this$0");
            JSONObject weatherResponse = this.weatherResponse;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(weatherResponse, "$weatherResponse");
            JSONObject aqiResponse = this.aqiResponse;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aqiResponse, "$aqiResponse");
            List forecastDaysList = this.forecastDaysList;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forecastDaysList, "$forecastDaysList");
            // position must fall inside the list array, or getJSONObject throws JSONException.
            JSONObject jsonObject = weatherResponse.getJSONArray("list").getJSONObject(position);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(jsonObject, "getJSONObject(...)");
            String aqi = AlarmUtils.getAqiLabel(position, this_visibilityText, aqiResponse);
            // True only for the first card; it is used only to choose the icon variant below.
            boolean is_day = position == 0;
            // Each temperature goes through AlarmUtils.toCelsius with the activity and comes back
            // as an int, shown later with a degree sign.
            int temp = AlarmUtils.toCelsius(this_visibilityText, jsonObject.getJSONObject("main").getDouble("temp"));
            int temp_min = AlarmUtils.toCelsius(this_visibilityText, jsonObject.getJSONObject("main").getDouble("temp_min"));
            int temp_max = AlarmUtils.toCelsius(this_visibilityText, jsonObject.getJSONObject("main").getDouble("temp_max"));
            // getInt converts numeric values by truncation, so a pressure of 1013.6 would become
            // 1013.
            int pressure = jsonObject.getJSONObject("main").getInt("pressure");
            int humidity = jsonObject.getJSONObject("main").getInt("humidity");
            String description = jsonObject.getJSONArray("weather").getJSONObject(0).getString("description");
            double wind = jsonObject.getJSONObject("wind").getDouble("speed");
            int windDirection = jsonObject.getJSONObject("wind").getInt("deg");
            // Rain is optional: with no rain object it shows 0.0, but once a rain object is
            // present its 3h key is required.
            double rain = jsonObject.has("rain") ? jsonObject.getJSONObject("rain").getDouble("3h") : 0.0d;
            // Visibility is later divided by 1000 using integer division, so 9500 is shown as 9.
            int visibility = jsonObject.getInt("visibility");
            // Cards other than the first always show the day variant of the icon.
            String iconCode = kotlin.text.StringsKt.replace("w" + jsonObject.getJSONArray("weather").getJSONObject(0).getString("icon") + "_2x", is_day ? '~' : 'n', 'd', false);
            // For icon 10n the name is built as w10n_2x. At position 0 the character replaced is
            // '~', which leaves the name as it is; at any other position every 'n' becomes 'd',
            // giving w10d_2x. getIdentifier returns 0 when no drawable has that name.
            int resourceId = this_visibilityText.getResources().getIdentifier(iconCode, "drawable", this_visibilityText.getPackageName());
            kotlin.jvm.internal.Intrinsics.checkNotNull(description);
            ImageView icon = this_visibilityText.getBinding().iconImage;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(icon, "icon");
            AlarmUtils.setImageResourceAnimated(icon, resourceId, 0L, 12);
            TextView temp2 = this_visibilityText.getBinding().tempText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(temp2, "temp");
            AlarmUtils.setTextAnimated(temp2, String.valueOf(temp) + "°", 0L, 0L, 12);
            TextView lower = this_visibilityText.getBinding().lowerText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lower, "lower");
            AlarmUtils.setTextAnimated(lower, String.valueOf(temp_min) + "°", 0L, 0L, 12);
            TextView higher = this_visibilityText.getBinding().higherText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(higher, "higher");
            AlarmUtils.setTextAnimated(higher, String.valueOf(temp_max) + "°", 0L, 0L, 12);
            TextView description2 = this_visibilityText.getBinding().descriptionText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(description2, "description");
            AlarmUtils.setTextAnimated(description2, description, 0L, 0L, 12);
            TextView humidity2 = this_visibilityText.getBinding().humidityText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(humidity2, "humidity");
            AlarmUtils.setTextAnimated(humidity2, humidity + " %", 0L, 0L, 12);
            TextView pressure2 = this_visibilityText.getBinding().pressureText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pressure2, "pressure");
            // Pressure and visibility are formatted into resource strings as integers, while rain
            // and wind are passed as strings of their double values, so 2.5 appears as 2.5.
            String pressureString = this_visibilityText.getString(R.string.weatherPressureUnit, Integer.valueOf(pressure));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pressureString, "getString(...)");
            AlarmUtils.setTextAnimated(pressure2, pressureString, 0L, 0L, 12);
            TextView visibility2 = this_visibilityText.getBinding().visibilityText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(visibility2, "visibility");
            String visibilityString = this_visibilityText.getString(R.string.weatherVisibilityUnit, Integer.valueOf(visibility / 1000));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(visibilityString, "getString(...)");
            AlarmUtils.setTextAnimated(visibility2, visibilityString, 0L, 0L, 12);
            TextView rain2 = this_visibilityText.getBinding().rainText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rain2, "rain");
            String rainString = this_visibilityText.getString(R.string.weatherRainUnit, String.valueOf(rain));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(rainString, "getString(...)");
            AlarmUtils.setTextAnimated(rain2, rainString, 0L, 0L, 12);
            TextView wind2 = this_visibilityText.getBinding().windText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(wind2, "wind");
            String windString = this_visibilityText.getString(R.string.weatherWindUnit, String.valueOf(wind));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(windString, "getString(...)");
            AlarmUtils.setTextAnimated(wind2, windString, 0L, 0L, 12);
            TextView aqi2 = this_visibilityText.getBinding().aqiText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(aqi2, "aqi");
            AlarmUtils.setTextAnimated(aqi2, aqi, 0L, 0L, 12);
            // The arrow turns from its current rotation to the wind degree over 400 ms, so a later
            // click continues from wherever it stopped, not from 0.
            ObjectAnimator windAnimator = ObjectAnimator.ofFloat(this_visibilityText.getBinding().windDegImage, "rotation", this_visibilityText.getBinding().windDegImage.getRotation(), windDirection);
            windAnimator.setDuration(400L);
            windAnimator.start();
            // Index counter for the loop; the negative check throws if the count overflows past
            // Integer.MAX_VALUE items.
            int i2 = 0;
            for (Object obj : forecastDaysList) {
                int index = i2 + 1;
                if (i2 < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                MaterialCardView strokeWidth = (MaterialCardView) obj;
                // Only the card at position gets a 7 px stroke and every other card is set to 0,
                // so at most one card is outlined.
                if (i2 != position) {
                    strokeWidth.setStrokeWidth(0);
                } else {
                    strokeWidth.setStrokeWidth(7);
                }
                i2 = index;
            }
        } catch (JSONException exception) {
            // sneakyThrow lets the checked JSONException escape onClick, which cannot declare it.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows the checked exception unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
