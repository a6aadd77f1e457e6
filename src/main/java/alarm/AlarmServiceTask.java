/*
 * Runs one step of AlarmService's start or teardown work on behalf of the service, chosen by the
 * taskId fixed at construction, so a single Runnable type can be posted for many steps. Each case
 * reads or changes fields of the shared AlarmService: its vibrator, media player, coroutine scope,
 * audio manager, notification manager and current alarm. The steps stop feedback, restore the
 * saved volume, arm a wake recheck, restart alarm scheduling, refresh the notification or start
 * playback. Nothing here orders the ids; the order they run in depends on who posts them.
 */
package alarm;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;

import com.sellefen.deLate.app.infrastructure.AlarmService;
import com.sellefen.deLate.app.infrastructure.Receiver;

import app.ui.AlarmUtils;

/**
 * One Runnable whose taskId picks which AlarmService step to run; ids 2, 6 and any unknown id all
 * cancel the service scope.
 */
public final class AlarmServiceTask implements Runnable {
    public final int taskId;
    public final AlarmService service;

    public AlarmServiceTask(AlarmService alarmService, int i) {
        this.taskId = i;
        this.service = alarmService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                // The vibrator field may be null, so cancelling is skipped when the service holds
                // none.
                Vibrator vibrator = this.service.vibrator;
                if (vibrator != null) {
                    vibrator.cancel();
                    return;
                }
                return;
            case 1:
                // Release frees the player's native resources; the same player cannot be used to
                // play again afterwards.
                this.service.getMediaPlayer().release();
                return;
            case 2:
                kotlinx.coroutines.CoroutineScope coroutineScope = this.service.scope;
                kotlinx.coroutines.CoroutineScopeKt.cancel(coroutineScope, null);
                return;
            case 3:
                // A recheck is armed only while a delay is set.
                if (this.service.getAlarm().getWakeRecheckSeconds() != 0) {
                    Log.e("TAG", "onDestroy: " + this.service.getAlarm().getWakeRecheckSeconds());
                    Context applicationContext = this.service.getApplicationContext();
                    Intent intent = new Intent(this.service.getApplicationContext(), Receiver.class);
                    intent.setAction("recheck");
                    intent.putExtra("id", this.service.currentAlarmId);
                    // The fixed request code -6 and the "recheck" action make every recheck the
                    // same PendingIntent, so with FLAG_UPDATE_CURRENT a new recheck replaces a
                    // pending one and takes the latest alarm id. For example, a 60 second delay
                    // schedules the broadcast 60,000 ms from now.
                    PendingIntent broadcast = PendingIntent.getBroadcast(applicationContext, -6, intent, 201326592);
                    AlarmManager alarmManager = this.service.getApplicationContext().getSystemService(AlarmManager.class);
                    try {
                        // Type 0 is RTC_WAKEUP. wakeRecheckSeconds is turned into milliseconds from now.
                        alarmManager.setExactAndAllowWhileIdle(0, System.currentTimeMillis() + (this.service.getAlarm().getWakeRecheckSeconds() * 1000), broadcast);
                        return;
                    } catch (SecurityException unused) {
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                AudioManager audioManager = this.service.audioManager;
                // Puts the stream back to the volume saved in the service. Flag 8 is
                // FLAG_REMOVE_SOUND_AND_VIBRATE, so the change makes no feedback sound.
                audioManager.setStreamVolume(this.service.volumeStream, this.service.savedVolume, 8);
                return;
            case 5:
                this.service.getAlarm();
                Context applicationContext2 = this.service.getApplicationContext();
                // Hands scheduling back to AlarmUtils with the application context, which outlives
                // this service.
                AlarmUtils.startAlarms(applicationContext2);
                return;
            case 6:
                kotlinx.coroutines.CoroutineScope coroutineScope2 = this.service.scope;
                kotlinx.coroutines.CoroutineScopeKt.cancel(coroutineScope2, null);
                Log.e("TAG", "onStartCommand: done shit");
                return;
            case 7:
                NotificationManager notificationManager = this.service.notificationManager;
                // Posting with the alarm id as the notification id replaces the notification
                // already shown for that alarm instead of adding a second one.
                notificationManager.notify(this.service.currentAlarmId, this.service.buildNotification(true));
                return;
            case 8:
                // The alarm's ringtone string is parsed to a Uri here; playAlarmSound receives
                // whatever it holds.
                this.service.playAlarmSound(Uri.parse(this.service.getAlarm().getRingtoneUri()));
                return;
            default:
                kotlinx.coroutines.CoroutineScope coroutineScope3 = this.service.scope;
                kotlinx.coroutines.CoroutineScopeKt.cancel(coroutineScope3, null);
                return;
        }
    }
}
