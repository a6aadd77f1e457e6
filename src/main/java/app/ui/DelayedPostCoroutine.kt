/*
 * Waits one second without blocking a thread, then posts a UiUpdateTask for the activity onto the
 * main looper's queue.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import com.sellefen.deLate.app.MainActivity
import kotlinx.coroutines.delay

class DelayedPostCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        delay(1_000L)

        val handle = Handler(Looper.getMainLooper())
        handle.post(UiUpdateTask(activity, 3))
    }
}
