package app.ui

import com.sellefen.deLate.app.RingActivity

/**
 * A suspend wrapper that lets RingActivity.countdown run as a coroutine body.
 */
suspend fun runRingActivityJob(activity: RingActivity) {
    RingActivity.countdown(activity)
}
