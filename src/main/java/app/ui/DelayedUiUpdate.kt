/*
 * Waits 20 ms, then queues a UiUpdateTask on the activity's UI thread.
 */
package app.ui

import com.sellefen.deLate.app.MainActivity
import kotlinx.coroutines.delay

private suspend fun DelayedUiUpdate(activity: MainActivity) {
    delay(20)
    activity.runOnUiThread(UiUpdateTask(activity, 6))
}
