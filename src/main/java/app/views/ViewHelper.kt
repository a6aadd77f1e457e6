/*
 * Sets a view's elevation through ViewCompat, so callers need no platform-version check of their
 * own.
 */
package app.views

import android.view.View
import androidx.core.view.ViewCompat

/** View property helpers. */
object ViewHelper {
    @JvmStatic
    fun setElevation(view: View, elevation: Float) {
        ViewCompat.setElevation(view, elevation)
    }
}
