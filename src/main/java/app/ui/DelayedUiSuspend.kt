/*
 * Waits 20 milliseconds, then posts a block to the UI thread.
 */
package app.ui

import com.sellefen.deLate.app.MainActivity
import kotlinx.coroutines.delay

suspend fun delayedUiSuspend(activity: MainActivity) {
    delay(20L)
    activity.runOnUiThread {
    }
}
