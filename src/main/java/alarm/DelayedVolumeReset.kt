package alarm

import com.sellefen.deLate.app.infrastructure.AlarmService

import app.ui.failure
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun delayedVolumeReset(volumeRaise: Long, service: AlarmService) {
    // volumeRaise is in seconds: 30 waits 30000 ms before the player goes to full volume.
    kotlinx.coroutines.delay(1000 * volumeRaise)
    service.alarmRinging = false
    service.snoozeAllowed = false
    try {
        // if volume isn't 0 (mute)
        if (service.alarm.volume != 0) service.mediaPlayer.setVolume(1f, 1f)
    } catch (e: Exception) {
        // If setting the player volume throws, the stream volume is raised instead.
        failure {
            service.setVolumeToMax()
        }
    }
}

/**
 * delayedVolumeReset as a coroutine block, for Java callers that launch it
 * (`new DelayedVolumeReset(seconds, service, null)`).
 */
class DelayedVolumeReset(
    private val volumeRaise: Long,
    private val service: AlarmService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = delayedVolumeReset(volumeRaise, service)
}
