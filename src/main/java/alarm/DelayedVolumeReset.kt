package alarm

import com.sellefen.deLate.app.infrastructure.AlarmService

import util.failure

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
