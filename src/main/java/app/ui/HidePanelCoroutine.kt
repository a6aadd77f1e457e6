/*
 * Waits half a second, hides the close button, then calls setupCalendars.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.delay

suspend fun hidePanelCoroutine(
    fragment: PanelFragment
) {
    delay(500)
    fragment.binding.closeButton.visibility = View.GONE
    fragment.setupCalendars()
}
