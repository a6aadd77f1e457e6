/*
 * Wraps either the ambient light sensor or a bound layout, and kind tells which. The Context
 * constructor yields kind 1, which holds the SensorManager and the light sensor. bind() yields
 * kind 2, built around a LinearLayout that has a call-to-action button and a headline. In the
 * sensor form, startListening keeps its new listener in payload, and stopListening unregisters
 * that same listener and clears payload, so the two calls go in pairs.
 */
package app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.challenge.SensorEventAdapter as LightSensorListener
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.sellefen.deLate.app.R

class SensorWatcher(
    val ins: Any?,
    val outs: Any?,
    var payload: Any?,
    val kind: Int
) {

    // Kind 4 (the bedtime picker): the minute picker passed as payload
    @JvmField val listener: Any? = payload

    // Kind 1: ins holds the SensorManager, outs the light sensor (may be null), payload the active listener
    constructor(ctx: Context) : this(ctx.getSystemService(Context.SENSOR_SERVICE) as SensorManager)

    /**
     * getDefaultSensor can return null on a device without a light sensor. startListening then
     * stores its listener but registers nothing.
     */
    private constructor(sensorManager: SensorManager) : this(
        ins = sensorManager,
        outs = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
        payload = null,
        kind = 1
    )

    // Kinds 2 and 3: ins holds the bound root layout
    fun getRoot(): LinearLayout {
        return when (kind) {
            2 -> ins as LinearLayout
            3 -> ins as LinearLayout
            else -> ins as LinearLayout
        }
    }

    /**
     * Call stopListening before calling this again, because payload holds only the latest listener
     * and stopListening unregisters only that one.
     */
    fun startListening(sink: (Float) -> Any?) {
        val listener = LightSensorListener(sink)
        this.payload = listener
        val sensor = outs as Sensor?
        if (sensor != null) {
            (ins as SensorManager).registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun stopListening() {
        // With no stored listener this returns at once, so a second stop does nothing.
        val listener = payload as SensorEventListener? ?: return
        val sm = ins as SensorManager
        sm.unregisterListener(listener)
        this.payload = null
    }

    companion object {
        @JvmStatic
        fun bind(rootView: View): SensorWatcher {
            // id tracks the view currently being looked up, so the exception names the first one
            // missing. A root with a button but no headline reports the headline's resource name.
            var id = R.id.adivery_call_to_action
            val cta = ViewBindings.findChildViewById<View>(rootView, R.id.adivery_call_to_action) as MaterialButton?
            if (cta != null) {
                id = R.id.adivery_headline
                val headline = ViewBindings.findChildViewById<View>(rootView, R.id.adivery_headline) as TextView?
                if (headline != null) {
                    return SensorWatcher(rootView as LinearLayout, cta, headline, 2)
                }
            }
            // Reaching here means one of the two children was absent, and the binding fails
            // instead of returning a partial object.
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
