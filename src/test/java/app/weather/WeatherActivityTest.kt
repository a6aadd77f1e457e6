package app.weather

import android.content.Intent
import android.view.View
import app.ui.AlarmUtils
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.WeatherActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The weather screen: the 5-day forecast and a day's details, no location, a failed request. */
@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun <T> await(expected: T, actual: () -> T) {
        val end = System.currentTimeMillis() + 10000
        while (runCatching(actual).getOrNull() != expected && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertEquals(expected, actual())
    }

    /** An OpenWeatherMap 5-day forecast with one entry a day, as the dashboard hands it over. */
    private fun forecast() = JSONObject().put("city", JSONObject().put("name", "Tehran")).put("list", JSONArray((0..4).map { day ->
        JSONObject().put("dt", 1710900000L + day * 86400)
            .put("main", JSONObject().put("temp", 290.15 + day).put("temp_min", 285.15).put("temp_max", 295.15).put("pressure", 1012).put("humidity", 40 + day))
            .put("weather", JSONArray().put(JSONObject().put("description", "sky $day").put("icon", "01d")))
            .put("wind", JSONObject().put("speed", 3.5).put("deg", 90)).put("visibility", 10000)
    }))

    private fun airQuality() = JSONObject().put("list", JSONArray((0..100).map { JSONObject().put("main", JSONObject().put("aqi", 2)).put("dt", 1710900000L + it * 3600) }))

    @Test
    fun forecastDaysAndTheChosenDaysDetailsShow() {
        val intent = Intent(app, WeatherActivity::class.java)
            .putExtra("weatherResponse", forecast().toString()).putExtra("aqiResponse", airQuality().toString())
        val activity = Robolectric.buildActivity(WeatherActivity::class.java, intent).setup().get()
        await("sky 0") { activity.binding.descriptionText.text.toString() }
        activity.binding.day3Card.performClick()
        await("sky 2") { activity.binding.descriptionText.text.toString() }
        await("42 %") { activity.binding.humidityText.text.toString() }
    }

    @Test
    fun withoutALocationItSaysSo() {
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.noLocationData), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.binding.rootLayout.visibility)
    }

    @Test
    fun aFailedRequestShowsTheErrorState() {
        AlarmUtils.savePreference(app, "location", "35.6892,51.3890")
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        await(View.VISIBLE) { activity.binding.neLayout.visibility }
        assertEquals(View.GONE, activity.binding.rootLayout.visibility)
    }
}
