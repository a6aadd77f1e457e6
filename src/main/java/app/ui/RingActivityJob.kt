package app.ui

import com.sellefen.deLate.app.RingActivity

/**
 * A suspend wrapper that lets RingActivity.runCountdown run as a coroutine body.
 */
suspend fun runRingActivityJob(activity: RingActivity) {
    RingActivity.runCountdown(activity)
}

/** The countdown as a coroutine block that Java can launch. */
class RingActivityJob(private val activity: RingActivity) : Coroutine {
    override suspend fun invoke() = runRingActivityJob(activity)
}
