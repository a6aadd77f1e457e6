/*
 * Shows a five-entry weather forecast screen from JSON passed in the launching intent, or requests
 * that forecast when none was passed. onCreate parses the forecast and air-quality extras, fills
 * an icon and min/max pair per entry, and gives each day card a listener holding both JSON
 * objects. fetchWeatherData builds the forecast URL from the saved location, appends it
 * percent-encoded to a server address and queues it. It reads binding, so it must only run after
 * setContentView.
 */
package com.sellefen.deLate.app

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.WeatherDetailBinding
import com.sellefen.deLate.app.util.JsonHelper as l_2
import org.json.JSONObject
import alarm.PreferenceReader
import com.android.volley.toolbox.JsonObjectRequest as g_2
import app.ui.AlarmUtils
import app.ui.WeatherCardClickListener as DayCardClickListener
import app.ui.WeatherCallback
import app.ui.WeatherClickListener

class WeatherActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate by setContentView; fetchWeatherData toggles its views.
     */
    lateinit var binding: WeatherDetailBinding

    override fun attachBaseContext(newBase: Context?) {
        // Gives super the context l_2.wrap returns for the language PreferenceReader reads;
        // newBase!! throws if the system supplies null.
        super.attachBaseContext(l_2.wrap(newBase!!, PreferenceReader(newBase).getLanguage()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra falls back to "{}"; text that is not valid JSON makes the JSONObject
        // constructor throw.
        val weatherResponse = intent.getStringExtra("weatherResponse") ?: "{}"
        val jsonObject = JSONObject(weatherResponse)

        val aqiResponse = intent.getStringExtra("aqiResponse") ?: "{}"
        val aqiJsonObject = JSONObject(aqiResponse)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_weather)
        // The city name's listener gets DEFAULT_VALUE (0), the close button's gets 1. The label
        // shows the saved "cityName" preference or the unknown-city string.
        binding.cityNameText.setOnClickListener(WeatherClickListener(this, DEFAULT_VALUE))
        binding.cityNameText.setText(
            AlarmUtils.readPreference(this, "cityName", getString(R.string.unknown_city))
                    as String
        )
        binding.closeButton.setOnClickListener(WeatherClickListener(this, 1))
        // An empty or missing "weatherResponse" extra parses to an empty object: the forecast is
        // fetched instead, and the screen opens again with it.
        if (jsonObject.toString() == (JSONObject().toString())) {
            fetchWeatherData(this)
            return
        }

        // Icon, minimum and maximum views of each forecast day
        val days = listOf(
            Triple(binding.icon1Image, binding.min1Text, binding.max1Text),
            Triple(
                binding.icon2Image,
                binding.min2Text,
                binding.max2Text
            ),
            Triple(
                binding.icon3Image,
                binding.min3Text,
                binding.max3Text
            ),
            Triple(
                binding.icon4Image,
                binding.min4Text,
                binding.max4Text
            ),
            Triple(
                binding.icon5Image,
                binding.min5Text,
                binding.max5Text
            )
        );
        // Reads the first five entries of "list"; the getters throw if "list" is absent or
        // shorter.
        for (i in 0..4) {
            val dayItem = jsonObject.getJSONArray("list").getJSONObject(i)
            // Null for the first entry, 'n' for the rest. Below, later entries get every 'n'
            // turned into 'd', so icon "10n" at index 2 yields "w10d_2x"; the first entry replaces
            // '~' instead, keeping "w10n_2x".
            val isDaytime = ('n').takeUnless { (i == 0) }
            val iconText = ("w" + dayItem.getJSONArray("weather").getJSONObject(0)
                .getString("icon") + "_2x").replace(isDaytime ?: '~', 'd')
            // getIdentifier returns 0 when no drawable has that name.
            val iconID = resources.getIdentifier(iconText, "drawable", packageName)
            val textMin =
                AlarmUtils.convertTemperature(
                    this,
                    dayItem.getJSONObject("main").getDouble("temp_min")
                )
            val textMax =
                AlarmUtils.convertTemperature(
                    this,
                    dayItem.getJSONObject("main").getDouble("temp_max")
                )

            val dayViews = days[i]

            dayViews.first.setImageResource(iconID)
            dayViews.second.text = "$textMin °"
            dayViews.third.text = "$textMax °"

        }
        //click on day
        val dayCards = listOf(
            binding.day1Card,
            binding.day2Card,
            binding.day3Card,
            binding.day4Card,
            binding.day5Card
        )

        // Each listener holds the whole forecast, its own index, the air-quality object and every
        // card.
        for ((index, dateCard) in dayCards.withIndex()) {
            dateCard.setOnClickListener(
                DayCardClickListener(
                    this,
                    jsonObject,
                    index,
                    aqiJsonObject,
                    dayCards
                )
            )
        }

        // Invokes the first card's listener as if tapped, so it must come after the loop that sets
        // the listeners.
        dayCards[0].performClick()

        //week days
        var text = AlarmUtils.getDayName(this, 2, true)
        binding.weekday3Text.text = text
        text = AlarmUtils.getDayName(this, 3, true)
        binding.weekday4Text.text = text
        text = AlarmUtils.getDayName(this, 4, true)
        binding.weekday5Text.text = text

    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun fetchWeatherData(activity: WeatherActivity) {
            val savedLocation = AlarmUtils.readPreference(activity, "location", "") as String
            // With no saved location, the layouts and loading bar are hidden and the city name's
            // listener runs with DEFAULT_VALUE.
            if (savedLocation == "") {
                Toast.makeText(activity, activity.getString(R.string.noLocationData), Toast.LENGTH_SHORT)
                    .show()
                activity.binding.rootLayout.visibility = View.GONE
                activity.binding.loadingBar.visibility = View.GONE
                activity.binding.neLayout.visibility = View.GONE
                activity.binding.cityNameText.performClick()
                return
            }
            val queue = AlarmUtils.requestQueue(activity)
            try {
                activity.binding.rootLayout.visibility = View.GONE
                activity.binding.neLayout.visibility = View.GONE
                activity.binding.loadingBar.visibility = View.VISIBLE

                var forecastUrl = "https://api.openweathermap.org/data/2.5/forecast?"
                // The location is stored as "lat,lon": "52.1,4.3" gives lat=52.1&lon=4.3.
                forecastUrl += "lat="+ savedLocation.split(',')[0] + "&lon=" + savedLocation.split(',')[1]
                val language = PreferenceReader(activity).getLanguage()
                forecastUrl += "&units=standard&appid=YOUR_OPENWEATHERMAP_API_KEY&lang=${language}"
                // Encodes the whole forecast URL so it travels as one value after the server
                // address's "url=": "lat=52.1" becomes "lat%3D52.1".
                forecastUrl = forecastUrl
                    .replace(":","%3A")
                    .replace("/","%2F").replace("?","%3F").replace("&","%26")
                    .replace("=","%3D")
                forecastUrl = AlarmUtils.serverAddress(activity, "https://weather-proxy.example/api?url=") + forecastUrl
                // g_2 is Volley's JsonObjectRequest; with no body it sends a GET, and separate
                // WeatherCallback instances receive the response and the error.
                var jsonObjectRequest = g_2(
                    forecastUrl, WeatherCallback(activity), WeatherCallback(activity)
                )
                // The request completes later, through the callbacks, not here.
                queue.add(jsonObjectRequest)
            } catch (_: Exception) {
            }
        }
    }
}
