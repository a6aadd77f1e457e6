/*
 * Loops every two seconds with no exit of its own. It pushes the stream volume back to maximum
 * whenever it drops, and cancels vibration once snoozeAllowed is set.
 */
package alarm

import com.sellefen.deLate.app.infrastructure.AlarmService

import kotlinx.coroutines.delay

suspend fun loopVibration(service: AlarmService) {
    while (true) {
        if (service.audioManager.getStreamVolume(service.volumeStream) < service.audioManager.getStreamMaxVolume(
                service.volumeStream
            )
        ) {
            service.setVolumeToMax()
        }
        if (service.snoozeAllowed) {
            service.vibrator?.cancel()
        }
        delay(2000)
    }
}
