/*
 * Fades the main player in step by step. It stops when service.alarmRinging turns true, the step
 * limit is reached or setting the volume throws, then logs the final level.
 */
package alarm

import android.util.Log

import com.sellefen.deLate.app.infrastructure.AlarmService
import app.ui.AlarmUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun raiseVolume(volumeUpTime: Long, service: AlarmService, volumeRaiseWaitTime: Long, volumeIncreaseAmount: Float) {
    var volume = 0f
    // A negative step count or an alarm already ringing skips the fade and logs volume 0.
    if (volumeUpTime < 0 || service.alarmRinging) {
        logVolumeRaise(volume, service, volumeUpTime)
        return
    }
    var r = 0L
    // The wait also comes before the first step.
    delay(volumeRaiseWaitTime)
    while (!service.alarmRinging) {
        try {
            // volume is divided by 10, so with an increase of 1 the player goes 0, 0.1, 0.2 and so
            // on.
            service.mediaPlayer.setVolume(volume / 10, volume / 10)
        } catch (_: Exception) {
            break
        }
        volume += volumeIncreaseAmount
        // The volume is set volumeUpTime+1 times. With volumeUpTime 3 and increase 1, the sets are
        // 0 to 0.3, and the logged value, 4, is one increment past the last set.
        if (r == volumeUpTime) {
            break
        } else {
            r++
        }
        if (service.alarmRinging) {
            break
        } else {
            delay(volumeRaiseWaitTime)
        }
        if (service.alarmRinging) {
            break
        }
    }
    logVolumeRaise(volume, service, volumeUpTime)
}

private fun logVolumeRaise(
    volume: Float,
    service: AlarmService,
    volumeUpTime: Long
) {
    val text = "$volume after $volumeUpTime steps"
    CoroutineScope(Dispatchers.IO).launch {
        AlarmUtils.logAlarm(service.applicationContext, "Volume Raise", -1, text)
    }
    Log.e("Alarm Action", "Volume Raise: $text")
}
