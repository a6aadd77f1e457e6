/*
 * Keeps an alarm sounding when MediaPlayer reports an error by retrying
 * AlarmService.playAlarmSound with a different source. A failed custom sound falls back to the
 * bundled R.raw.loud resource, and a failed bundled sound falls back to the system default alarm
 * sound.
 */
package alarm;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.infrastructure.AlarmService;

public final class FallbackErrorListener implements MediaPlayer.OnErrorListener {
    public final AlarmService service;
    public final Uri uri;

    public FallbackErrorListener(AlarmService alarmService, Uri uri) {
        this.service = alarmService;
        this.uri = uri;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        AlarmService service = this.service;
        Uri uri = this.uri;
        // The bundled sound's Uri is built from the package name and resource id.
        // RingtoneManager.getDefaultUri(4) is TYPE_ALARM, the device's default alarm tone.
        Uri defaultUri = uri.equals(Uri.parse("android.resource://" + service.getPackageName() + "/" + R.raw.loud)) ? RingtoneManager.getDefaultUri(4) : Uri.parse("android.resource://" + service.getPackageName() + "/" + R.raw.loud);
        service.playAlarmSound(defaultUri);
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // OnCompletionListener.
        return true;
    }
}
