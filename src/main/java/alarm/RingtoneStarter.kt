/*
 * Escalates to a loud looping ringtone 50 seconds after being called, unless
 * service.loudPlayerStopped is set by then.
 */
package alarm

import android.media.MediaPlayer

import androidx.core.net.toUri

import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.infrastructure.AlarmService

import kotlinx.coroutines.delay

suspend fun startRingtone(service: AlarmService) {
    delay(50000)
    if (service.loudPlayerStopped) {
        return
    } else {
        // The main player is muted so only the loud player, kept in service.loudMediaPlayer for
        // later stopping, is heard.
        service.mediaPlayer.setVolume(0f, 0f)
        service.loudMediaPlayer = MediaPlayer.create(
            service.applicationContext,
            ("android.resource://" + service.packageName + "/" + R.raw.loud).toUri(),
        ).apply {
            isLooping = true
            setAudioAttributes(service.audioAttributes)
            setVolume(1f, 1f)
            start()
        }
    }
}
