package app.ui

import com.sellefen.deLate.app.RingActivity

/**
 * A suspend wrapper that lets RingActivity.runCountdown run as a coroutine body.
 */
suspend fun runRingActivityTask(activity: RingActivity) {
    RingActivity.runCountdown(activity)
}
