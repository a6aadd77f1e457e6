/*
 * Points the app's proxy addresses at a local weather server and checks its replies on three
 * surfaces: the weather screen, the dashboard's weather card and the weather widget. A saved
 * location is set before each test so every surface fetches at once. Expected values are read from
 * the replies themselves, not fixed in the code. await polls a value while running the main
 * looper, so replies posted to the UI thread get handled.
 */
package app.weather

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import app.panel.PanelPage
import app.standin.WeatherServer
import app.ui.AlarmUtils
import app.ui.PanelFragment
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.WeatherActivity
import com.sellefen.deLate.app.WeatherWidget
import com.sellefen.deLate.app.timersstuff.TimerService
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** Weather on the dashboard card, the weather screen and the widget, from the stand-in weather server. */
@RunWith(RobolectricTestRunner::class)
class WeatherServerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: HttpServer

    @Before fun serve() {
        server = WeatherServer.start()
        for (address in listOf("https://proxy.example/api?url=", "https://weather-proxy.example/api?url="))
            // Both proxy bases go to the same local server.
            AlarmUtils.savePreference(app, "server $address", WeatherServer.address(server))
        AlarmUtils.savePreference(app, "location", "35.6892,51.3890")
    }

    @After fun stop() = server.stop(0)

    private fun <T> await(expected: T, actual: () -> T) {
        val end = System.currentTimeMillis() + 10000
        while (runCatching(actual).getOrNull() != expected && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertEquals(expected, actual())
    }

    @Test
    fun weatherScreenShowsTheForecastTheServerReturned() {
        val first = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        // The first screen fetches the data, then starts a new WeatherActivity carrying the
        // replies as extras.
        await(true) { Shadows.shadowOf(first).peekNextStartedActivity() != null }
        val next = Shadows.shadowOf(first).nextStartedActivity
        val forecast = JSONObject(next.getStringExtra("weatherResponse")!!)
        // The forecast's city name is the saved location rounded to two places: 35.6892 gives
        // 35.69.
        assertEquals("35.69,51.39", forecast.getJSONObject("city").getString("name"))
        // the proxy's forecast has one entry a day, five days from today
        val days = forecast.getJSONArray("list")
        assertEquals(5, days.length())
        // Each entry's dt is exactly 86400 seconds after the previous one.
        assertEquals(listOf(86400L, 86400L, 86400L, 86400L), (1..4).map { days.getJSONObject(it).getLong("dt") - days.getJSONObject(it - 1).getLong("dt") })
        // the air-quality forecast comes along
        val airQuality = JSONObject(next.getStringExtra("aqiResponse")!!)
        // The second screen is built from the started intent, as Android would open it.
        val shown = Robolectric.buildActivity(WeatherActivity::class.java, next).setup().get()
        val day = forecast.getJSONArray("list").getJSONObject(0)
        await(day.getJSONArray("weather").getJSONObject(0).getString("description")) { shown.binding.descriptionText.text.toString() }
        // Humidity shows as the integer, a space and a percent sign.
        await("${day.getJSONObject("main").getInt("humidity")} %") { shown.binding.humidityText.text.toString() }
        await(AlarmUtils.getAqiLabel(0, app, airQuality)) { shown.binding.aqiText.text.toString() }
        assertTrue(shown.binding.aqiText.text.isNotEmpty())
    }

    @Test
    fun dashboardCardShowsTodaysWeatherAndAirQuality() {
        // Opens the dashboard page with the weather card.
        val panel = PanelPage.open()
        // Fetching for the card saves the rounded coordinates as the city name.
        await("35.69,51.39") { AlarmUtils.loadPreference(app, "cityName", "") }
        val today = panel.panelViewModel.weatherData.getJSONArray("list").getJSONObject(0)
        await(today.getJSONArray("weather").getJSONObject(0).getString("description")) { panel.weatherCard!!.findViewById<TextView>(R.id.description).text.toString() }
        // The card converts kelvin to whole degrees Celsius: for example, a temp of 290.15 gives
        // 17°.
        await("${Math.round(today.getJSONObject("main").getDouble("temp") - 273.15)}°") { panel.weatherCard!!.findViewById<TextView>(R.id.temp).text.toString() }
        await(true) { panel.panelViewModel.airPollutionData.has("list") }
        val aqi = panel.weatherCard!!.findViewById<TextView>(R.id.aqi)
        val quality = app.getString(R.string.aqi, AlarmUtils.getAqiLabel(0, app, panel.panelViewModel.airPollutionData))
        await(quality) { aqi.text.toString() }
        // the card is set up again (as after the cards' order dialog) with the forecast kept: the air quality shows once its reply is in
        panel.panelViewModel.airPollutionData = JSONObject()
        panel.setupWeatherCard(true, false)
        await(true) { panel.panelViewModel.airPollutionData.has("list") }
        await(quality) { panel.weatherCard!!.findViewById<TextView>(R.id.aqi).text.toString() }
        // The air-quality view must not stay hidden after the card is set up again.
        assertEquals(View.VISIBLE, panel.weatherCard!!.findViewById<View>(R.id.aqi).visibility)
    }

    @Test
    fun weatherWidgetShowsTheTemperature() {
        val widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WeatherWidget::class.java, R.layout.weather_widget)
        // Creating the widget triggers its update; the wait ends once the temperature text ends
        // with a degree sign.
        await(true) { widgets.getViewFor(id).findViewById<TextView>(R.id.temp).text.toString().endsWith("°") }
    }

    @Test
    fun aCityTypedInTheLocationDialogIsSavedAndItsForecastShown() {
        val first = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        await(true) { Shadows.shadowOf(first).peekNextStartedActivity() != null }
        // The screen started by the first fetch is the one whose city text opens the location
        // dialog.
        val shown = Robolectric.buildActivity(WeatherActivity::class.java, Shadows.shadowOf(first).nextStartedActivity).setup().get()
        shown.binding.cityNameText.performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick() // select manually
        ShadowLooper.idleMainLooper()
        // After the neutral button, the latest dialog is the manual city dialog.
        val cityDialog = ShadowDialog.getLatestDialog() as AlertDialog
        cityDialog.findViewById<TextView>(R.id.cityName)!!.text = "Paris"
        cityDialog.findViewById<TextView>(R.id.latitude)!!.text = "48.8566"
        cityDialog.findViewById<TextView>(R.id.longitude)!!.text = "2.3522"
        cityDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Paris", AlarmUtils.loadPreference(app, "cityName", ""))
        // The typed coordinates are saved unrounded, joined by a comma.
        assertEquals("48.8566,2.3522", AlarmUtils.loadPreference(app, "location", ""))
        await(true) { Shadows.shadowOf(shown).peekNextStartedActivity() != null }
        // The reload that follows asks the server for the typed place, whose forecast names it by
        // rounded coordinates: 48.8566 gives 48.86 and 2.3522 gives 2.35.
        assertEquals("48.86,2.35", JSONObject(Shadows.shadowOf(shown).nextStartedActivity.getStringExtra("weatherResponse")!!).getJSONObject("city").getString("name"))
    }
}
