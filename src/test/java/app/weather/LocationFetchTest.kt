package app.weather

import android.Manifest
import android.location.Location
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.standin.GeocodeServer
import app.standin.WeatherServer
import app.ui.AlarmUtils
import app.ui.LambdaTask
import app.ui.LocationCallback2
import app.ui.LocationFetcher
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.WeatherActivity
import com.sun.net.httpserver.HttpServer
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The location route: a location fix and its forecast, the geocoding fallback, failed lookups. */
@RunWith(RobolectricTestRunner::class)
class LocationFetchTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var weather: HttpServer
    private lateinit var geocoder: HttpServer

    @Before fun serve() {
        weather = WeatherServer.start()
        geocoder = GeocodeServer.start()
        // The key is "server " followed by the base address the app would use, and the value is
        // the address requests go to instead.
        AlarmUtils.savePreference(app, "server https://weather-proxy.example/api?url=", WeatherServer.address(weather))
        AlarmUtils.savePreference(app, "server https://api.openweathermap.org/", WeatherServer.directAddress(weather))
        AlarmUtils.savePreference(app, "server https://api.opencagedata.com/", GeocodeServer.address(geocoder))
    }

    @After fun stop() { weather.stop(0); geocoder.stop(0) }

    private fun <T> await(expected: T, actual: () -> T) {
        val end = System.currentTimeMillis() + 10000
        // runCatching turns a read that throws, such as a view not yet set up, into null, so the
        // loop keeps waiting; each pass sleeps 20 ms and runs pending main-looper work, for up to
        // 10 seconds.
        while (runCatching(actual).getOrNull() != expected && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        // The final read is outside runCatching, so a timeout reports the real value or exception.
        assertEquals(expected, actual())
    }

    /** Hands a fix to the weather screen's fetcher as the fused client's success listener does (Play services are absent here). */
    private fun fix(activity: WeatherActivity, onResult: () -> Unit) =
        LocationCallback2(LocationFetcher(activity), Ref.ObjectRef<Any>(), onResult, 0)
            .invoke(Location("fused").apply { latitude = -33.8688; longitude = 151.2093 })

    @Test
    fun aFixIsSavedAndTheWeatherScreenShowsItsForecast() {
        val first = Robolectric.buildActivity(WeatherActivity::class.java).setup().get()
        fix(first, LambdaTask(7, null, first)) // the weather screen's reload, as its location dialog passes it
        // A successful reload finishes by starting a new WeatherActivity, so the flow is done once
        // a started activity is queued.
        await(true) { Shadows.shadowOf(first).peekNextStartedActivity() != null }
        // The fix is saved as latitude and longitude joined by a comma, unrounded.
        assertEquals("-33.8688,151.2093", AlarmUtils.loadPreference(app, "location", ""))
        val next = Shadows.shadowOf(first).nextStartedActivity
        val shown = Robolectric.buildActivity(WeatherActivity::class.java, next).setup().get()
        // With no city name, the screen shows the coordinates rounded to two places: -33.8688
        // gives -33.87 and 151.2093 gives 151.21.
        assertEquals("-33.87,151.21", shown.binding.cityNameText.text.toString())
        // the fix's air quality is shown with its forecast
        await(AlarmUtils.getAqiLabel(0, app, JSONObject(next.getStringExtra("aqiResponse") ?: "{}"))) { shown.binding.aqiText.text.toString() }
        // Guards against both sides of the await above being empty.
        assertEquals(false, shown.binding.aqiText.text.isEmpty())
    }

    @Test
    fun aFailedForecastFallsBackToTheGeocoder() {
        // Only the forecast host is refused, so the geocoding server still answers.
        AlarmUtils.savePreference(app, "server https://api.openweathermap.org/", "http://127.0.0.1:1/")
        var done = false
        fix(Robolectric.buildActivity(WeatherActivity::class.java).setup().get()) { done = true }
        await(true) { done }
        // The city name saved is the one the geocoding server returned for the fix.
        assertEquals("Place 33.87S 151.21E", AlarmUtils.loadPreference(app, "cityName", ""))
    }

    @Test
    fun whenTheGeocoderFailsTooTheFlowEndsWithoutACity() {
        AlarmUtils.savePreference(app, "server https://api.openweathermap.org/", "http://127.0.0.1:1/")
        AlarmUtils.savePreference(app, "server https://api.opencagedata.com/", "http://127.0.0.1:1/")
        var done = false
        fix(Robolectric.buildActivity(WeatherActivity::class.java).setup().get()) { done = true }
        await(true) { done }
        // The fix is saved even though both lookups failed.
        assertEquals("-33.8688,151.2093", AlarmUtils.loadPreference(app, "location", ""))
        assertEquals("", AlarmUtils.loadPreference(app, "cityName", ""))
    }

    @Test
    fun theWeatherScreenAsksForThePermissionAndWithoutADeviceFixTheLocationFailedDialogShows() {
        // With no saved location, the screen opens the location dialog on start.
        val activity = Robolectric.buildActivity(WeatherActivity::class.java).setup().get() // no location yet: the location dialog opens
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick() // use device location
        ShadowLooper.idleMainLooper()
        // Only coarse location is requested.
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION), Shadows.shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION) // the user allows it
        // The city text stays visible without a location, so it can still be tapped to reopen the
        // dialog.
        assertEquals(true, activity.binding.cityNameText.isShown) // with no location the city still shows, to be tapped
        activity.binding.cityNameText.performClick() // and taps the city for the location dialog again
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // No fix arrives from the device here, so after the second attempt the latest dialog is
        // the location-failed one.
        await(app.getString(R.string.location_failed_desc)) { ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString() }
        // Nothing is saved when no fix arrives.
        assertEquals("", AlarmUtils.loadPreference(app, "location", ""))
    }
}
