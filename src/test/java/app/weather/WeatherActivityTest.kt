/*
 * Opens WeatherActivity with forecast and air-quality JSON in its intent, or with none, and checks
 * the text and layout shown. forecast builds five daily entries whose values shift with the day
 * index, so each day card's details can be told apart. await polls while running the main looper,
 * because the screen fills its views asynchronously.
 */
package app.weather

import android.content.Intent
import android.view.View
import app.ui.AlarmUtils
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.WeatherActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // Polls every 20 ms for up to 10 seconds; a read that throws counts as not yet equal.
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

    /**
     * 101 hourly air-quality entries, each with index 2.
     */
    private fun airQuality() = JSONObject().put("list", JSONArray((0..100).map { JSONObject().put("main", JSONObject().put("aqi", 2)).put("dt", 1710900000L + it * 3600) }))

    @Test
    fun forecastDaysAndTheChosenDaysDetailsShow() {
        val intent = Intent(app, WeatherActivity::class.java)
            .putExtra("weatherResponse", forecast().toString()).putExtra("aqiResponse", airQuality().toString())
        val activity = Robolectric.buildActivity(WeatherActivity::class.java, intent).setup().get()
        // The first day is shown before any card is tapped.
        await("sky 0") { activity.binding.descriptionText.text.toString() }
        activity.binding.day3Card.performClick()
        await("sky 2") { activity.binding.descriptionText.text.toString() }
        // Day three's humidity, 40 + 2, followed by a space and a percent sign.
        await("42 %") { activity.binding.humidityText.text.toString() }

        // laid out one under another: the city, the day's weather, the five days side by side, the day's details
        val root = activity.window.decorView
        // Measuring and laying out at 720 by 1440 gives the views real positions; otherwise every
        // location below would read as zero.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1440)
        // Returns the view's x and y within the window.
        fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }
        val b = activity.binding
        // The temperature's top must lie at or below the bottom of the city name.
        assertTrue(at(b.tempText)[1] >= at(b.cityNameText)[1] + b.cityNameText.height)
        assertTrue(at(b.day1Card)[1] >= at(b.descriptionText)[1] + b.descriptionText.height)
        val days = listOf(b.day1Card, b.day2Card, b.day3Card, b.day4Card, b.day5Card)
        // Equals the sorted list only if the cards' x positions are all distinct and already
        // ascending in day order, so the five cards sit side by side from left to right.
        assertEquals(days.map { at(it)[0] }.sorted(), days.map { at(it)[0] }.distinct())
        assertTrue(at(b.humidityText)[1] >= at(b.day1Card)[1] + b.day1Card.height)
        assertTrue(at(b.pressureText)[1] >= at(b.humidityText)[1] + b.humidityText.height)
    }

    @Test
    fun withoutALocationItSaysSo() {
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        // With no saved location, a toast says so and the content layout stays hidden.
        assertEquals(app.getString(R.string.noLocationData), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.binding.rootLayout.visibility)
    }

    @Test
    fun aFailedRequestShowsTheErrorState() {
        AlarmUtils.savePreference(app, "location", "35.6892,51.3890")
        // A location is saved, but nothing in this test answers the request, so it fails.
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        // The error layout becomes visible once the failure is handled, while the content stays
        // hidden.
        await(View.VISIBLE) { activity.binding.neLayout.visibility }
        assertEquals(View.GONE, activity.binding.rootLayout.visibility)
    }
}
