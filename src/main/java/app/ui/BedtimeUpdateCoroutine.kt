/*
 * Reads the weather of the entry for the panel's selected date, waits 50 ms, then posts a
 * UiRunnable carrying it to the UI thread.
 */
package app.ui

import app.async.UiRunnable
import kotlinx.coroutines.delay

suspend fun bedtimeUpdateCoroutine(
    owner: PanelFragment
) {
    val text = owner
        .panelViewModel
        .getEntryForDate(owner.selectedDate)
        .weather
    delay(50)
    val task = UiRunnable(12, text, owner)
    owner.activity?.runOnUiThread(task)
}
