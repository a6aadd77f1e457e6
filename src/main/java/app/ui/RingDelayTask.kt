package app.ui

import com.sellefen.deLate.app.RingActivity
import kotlinx.coroutines.delay

/**
 * Closes ringing after 5 seconds unless the coroutine is cancelled first.
 */
private suspend fun RingDelayTask(activity: RingActivity) {
    delay(5000)
    activity.closeRinging()
}
