/*
 * Waits 1.2 seconds, then posts UiUpdateTask with 8 onto the activity's UI thread.
 */
package app.ui

import com.sellefen.deLate.app.MainActivity

import kotlinx.coroutines.delay

suspend fun runDelayedUiAction(activity: MainActivity) {
    delay(1200)
    activity.runOnUiThread(UiUpdateTask(activity, 8))
}
