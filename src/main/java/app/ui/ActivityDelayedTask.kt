/*
 * After a two-second suspending delay, posts UiUpdateTask with argument 7 to the UI thread.
 */
package app.ui

import com.sellefen.deLate.app.MainActivity
import kotlinx.coroutines.delay

suspend fun MainActivity.runActivityDelayedTask() {
    delay(2000)
    runOnUiThread(UiUpdateTask(this, 7))
}
