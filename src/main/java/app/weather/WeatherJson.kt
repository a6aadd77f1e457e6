package app.weather

import app.ui.AlarmUtils
import org.json.JSONObject

/** The city name of a forecast response ("city" → "name"). */
fun jsonCity(json: JSONObject): String = AlarmUtils.jsonCity(json)
