package app.ui

import com.sellefen.deLate.app.RingActivity
import kotlinx.coroutines.delay

/**
 * Preview ring muted for a challenge: after the "mute during challenge" time (seconds) the
 * preview player gets the alarm's volume back.
 */
class MutedPlayerJob(private val activity: RingActivity) : Coroutine {
    /** Java launches it as a coroutine block; the completion argument is not used. */
    constructor(activity: RingActivity, completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke() {
        // muteDuration is in seconds, so 15 waits 15 000 ms before the volume comes back.
        delay(1000L * activity.muteDuration)
        // The alarm volume is divided by 10 for the player, so 7 becomes 0.7.
        val volume = activity.alarm.volume / 10f
        activity.mediaPlayer.setVolume(volume, volume)
    }
}
