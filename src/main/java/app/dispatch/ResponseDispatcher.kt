/*
 * Routes Volley responses and pattern-lock results through one class. The constructor's kind and
 * its two untyped slots, owner and payload, decide how each callback reads its input. In
 * onResponse, kind 4 expects a JSON string describing a city, kind 5 a JSON string with a
 * versioned ringtone list, and any other kind a JSONObject stored into a RemoteConfig.
 * onPatternDrawn always treats owner as the pattern challenge fragment and payload as an attempt
 * counter shared across calls. Each instance must therefore be built with arguments that match the
 * callback it is registered for.
 */
package app.dispatch

import android.util.Log
import android.view.View
import app.challenge.PatternChallengeFragment
import app.location.CityNames
import app.screens.PatternCallback as PatternListener
import app.screens.PatternEvent as PatternResult
import app.ui.AlarmUtils as AppUtils
import app.ui.LocationFetcher as CityLookup
import app.screens.RemoteConfig
import app.ui.clicks2.ClickDispatcher
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.finishChallenge
import org.json.JSONObject

class ResponseDispatcher(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : com.android.volley.Response.Listener<Any?>, PatternListener {

    // Response callback; kind decides which request it answers
    override fun onResponse(o: Any?) {
        // Each branch casts owner, payload and the response to fixed types, so an instance built
        // with a mismatched kind throws ClassCastException here.
        when (kind) {
            4 -> {
                val lookup = owner as CityLookup
                val listener = payload as (String) -> Unit
                val body = JSONObject(o as String)
                val cityName = CityNames.fromJson(body)
                // The city name is written to preferences before the listener runs, so the
                // listener can already read it from there.
                AppUtils.setPref(lookup.activity, "cityName", cityName)
                listener(CityNames.fromJson(body))
            }
            5 -> {
                val callBack = owner as (Boolean) -> Unit
                val activity = payload as MainActivity
                val body = o as String
                // Success is reported before the body is parsed, so an error in JSONObject or
                // getInt is thrown after the caller has already been told true.
                callBack(true)
                val json = JSONObject(body)
                val version = json.getInt("version")
                val cachedVersion = AppUtils.getPref(activity, "ringtoneCacheVersion2", -1) as Int
                val ringtones = json.getJSONArray("ringtones").toString()
                // Only replace the cached ringtone list when the server sends a newer version
                if (cachedVersion < version && ringtones != "") {
                    AppUtils.setPref(activity, "ringtoneCache2", ringtones)
                    AppUtils.setPref(activity, "ringtoneCacheVersion2", version)
                }
            }
            else -> {
                val config = owner as RemoteConfig
                val done = payload as () -> Unit
                // A null response is stored as a null config, and done() runs in either case.
                config.json = o as JSONObject?
                done()
            }
        }
    }

    /**
     * Returns 1 when the pattern matches the stored password. Otherwise it returns the attempt
     * counter as it was before this call and then increments it.
     */
    override fun onPatternDrawn(h: PatternResult): Int {
        val c_ = owner as PatternChallengeFragment
        val i = payload as kotlin.jvm.internal.Ref.IntRef
        val entered = h.text

        Log.e(
            "TAG",
            "onCreateView: " + (entered == c_.password)
        )

        // The drawn pattern's text is compared with the stored password by plain string equality.
        return if (entered == c_.password) {
            c_.ringActivity.finishChallenge(false)
            1
        } else {
            val replaceMode = AppUtils.getPref(c_.requireContext(), "replace", true)
            // After too many failed attempts the hint button may be shown
            if (replaceMode == true && i.element > 4) {
                c_.binding.hintButton.visibility = View.VISIBLE
            }
            // The hint click handler is attached again on every miss, and tag 13 makes it replay
            // the password on the lock view.
            c_.binding.hintButton.setOnClickListener(
                ClickDispatcher(c_, 13))

            // The hint check above reads the counter before it is incremented. With the counter at
            // 5, the hint appears, 5 is returned and 6 is stored.
            val out = i.element
            i.element = out + 1
            out
        }
    }
}
