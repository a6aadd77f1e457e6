package timing;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import com.sellefen.deLate.app.timersstuff.TimerService;

/**
 * When the chosen timer sound cannot be played, the player falls back to the system's default
 * alarm sound.
 */
public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final TimerService service;

    public PlayerErrorListener(TimerService service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        try {
            // After a failure the player is in its Error state. reset returns it to Idle, and
            // setDataSource accepts only that state.
            player.reset();
            player.setDataSource(service.getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            // no usable sound at all: the timer stays silent
        }
        // Returning true marks the error as handled, so the player does not go on to call its
        // OnCompletionListener.
        return true;
    }
}
