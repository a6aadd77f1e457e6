package app.ui

import com.sellefen.deLate.app.RingActivity
import kotlinx.coroutines.delay

/**
 * Ringing muted for a challenge: after the "mute during challenge" time (seconds) the service is
 * no longer paused (its volume comes back through DelayedVolumeReset).
 */
class MutedServiceJob(private val activity: RingActivity) : Coroutine {
    /** Java launches it as a coroutine block; the completion argument is not used. */
    constructor(activity: RingActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke() {
        // The 1000L keeps the product a Long, so 30 seconds wait 30 000 ms before the service is
        // unpaused.
        delay(1000L * activity.muteDuration)
        activity.service.paused = false
    }
}
