package app.ui

import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.sellefen.deLate.app.R

/** Slider listener in the shrunk form the editor's slider handlers implement (slider as Object). */
interface ValueChangeListener {
    fun onValueChange(slider: Any, value: Float, fromUser: Boolean)
}

/** Registers a [ValueChangeListener] as the slider's change listener. */
fun Slider.addOnChangeListener(listener: ValueChangeListener) =
    addOnChangeListener(Slider.OnChangeListener { slider, value, fromUser ->
        listener.onValueChange(slider, value, fromUser)
    })

/**
 * The text of the editor's dynamic-time row (a LinearLayout): its dynamicTime text view, or else
 * its first TextView child.
 */
var LinearLayout.text: CharSequence?
    get() = dynamicTextView()?.text
    set(value) {
        dynamicTextView()?.text = value
    }

/**
 * dynamicTime is searched among all descendants, but the fallback checks only direct children.
 * With no TextView, reads give null and writes do nothing.
 */
private fun LinearLayout.dynamicTextView(): TextView? =
    findViewById(R.id.dynamicTime) ?: (0 until childCount).map { getChildAt(it) }.firstOrNull { it is TextView } as TextView?

