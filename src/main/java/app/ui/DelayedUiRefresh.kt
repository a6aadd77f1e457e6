/*
 * Waits five seconds, then posts AlarmViewRunnable(fragment, 0) to the fragment's activity UI
 * thread.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay

suspend fun delayedUiRefresh(fragment: AlarmsFragment) {
    delay(5000L)
    val activity: FragmentActivity = fragment.requireActivity()
    activity.runOnUiThread(AlarmViewRunnable(fragment, 0))
}
