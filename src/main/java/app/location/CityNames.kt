package app.location

import app.ui.AlarmUtils
import org.json.JSONObject

/** Reads the city name out of an OpenWeatherMap forecast response (`city.name`). */
object CityNames {
    @JvmStatic
    fun fromJson(json: JSONObject): String = AlarmUtils.jsonCity(json)
}
