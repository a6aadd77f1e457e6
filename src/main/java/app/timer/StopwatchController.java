/*
 * Keeps stopwatch time in milliseconds and a list of lap times, which StopwatchTickTask advances
 * and onEvent changes on pause/resume, reset and lap. Each change first calls the onTick listener
 * and may then rebuild the notification. The notification is posted under tag "TIMER_SERVICE" and
 * id 54154658, and its buttons send actions back to TimerService. context and notificationManager
 * must be set first; until then, notification updates return without effect. timer is the
 * java.util.Timer that reset() cancels and replaces.
 */
package app.timer;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.timersstuff.TimerService;

import java.util.ArrayList;
import java.util.Timer;

import app.ui.AlarmUtils;

import kotlin.jvm.functions.Function1;

public final class StopwatchController {
    public Context context;
    /**
     * Total running time, raised by 10 on each running tick and cleared only by
     * StopwatchResetEvent.
     */
    public long elapsedMillis;
    public boolean isRunning;
    public NotificationManager notificationManager;
    public boolean ready;
    /**
     * Called with this controller on every notifyChange; SwitchCallback(1) only checks that the
     * argument is not null.
     */
    public Function1 onTick = new SwitchCallback(1);
    /**
     * After cancel() a java.util.Timer accepts no new tasks, so reset() swaps in a new one.
     */
    public Timer timer = new Timer();
    /**
     * Called after a lap is added or after a reset; SwitchCallback(2) only checks that the
     * argument is not null.
     */
    public Function1 onLap = new SwitchCallback(2);
    /**
     * Each entry is the cumulative elapsedMillis at the moment of the lap, not the split since the
     * previous lap.
     */
    public final ArrayList<Long> laps = new ArrayList<>();

    /**
     * Cancels the notification when z is true or when no time has run yet. Otherwise it rebuilds
     * the notification with the time, the lap count and two buttons.
     */
    public final void updateNotification(boolean z) {
        String text;
        // The checks throw UninitializedPropertyAccessException, caught below, so a missing
        // context or notificationManager ends the call quietly.
        try {
            Context context = this.context;
            if (context == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            context.toString();
            NotificationManager notificationManager = this.notificationManager;
            if (notificationManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                throw null;
            }
            notificationManager.toString();
        } catch (Exception e) {
            return;
        }
        // For example, right after StopwatchResetEvent elapsedMillis is 0, so notifyChange(true)
        // ends up removing the notification.
        if (z || this.elapsedMillis == 0) {
            NotificationManager notificationManager2 = this.notificationManager;
            if (notificationManager2 != null) {
                notificationManager2.cancel("TIMER_SERVICE", 54154658);
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                throw null;
            }
        }
        Context context2 = this.context;
        if (context2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // One service Intent is reused for every button; its action is set just before each
        // PendingIntent is made.
        Intent serviceIntent = new Intent(context2, (Class<?>) TimerService.class);
        androidx.core.app.NotificationCompat.Action pauseResumeAction = null;
        // A running stopwatch offers pause and a stopped one offers resume. Both send
        // "swPauseResume" under separate request codes.
        if (this.isRunning) {
            Context context3 = this.context;
            if (context3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String string = context3.getString(R.string.pause);
            Context pendingContext = this.context;
            if (pendingContext == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            PendingIntent foregroundService = PendingIntent.getForegroundService(pendingContext, 54154659, serviceIntent.setAction("swPauseResume"), 33554432);
            pauseResumeAction = new androidx.core.app.NotificationCompat.Action(R.drawable.ic_play, string, foregroundService);
        } else {
            Context context4 = this.context;
            if (context4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String string2 = context4.getString(R.string.resume);
            Context pendingContext = this.context;
            if (pendingContext == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            PendingIntent foregroundService2 = PendingIntent.getForegroundService(pendingContext, 54154660, serviceIntent.setAction("swPauseResume"), 201326592);
            pauseResumeAction = new androidx.core.app.NotificationCompat.Action(R.drawable.ic_pause, string2, foregroundService2);
        }
        androidx.core.app.NotificationCompat.Action lapResetAction;
        // The second button depends on state: lap ("swLap") while running, reset ("swReset") while
        // stopped.
        if (this.isRunning) {
            Context context5 = this.context;
            if (context5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String string3 = context5.getString(R.string.lap);
            Context pendingContext = this.context;
            if (pendingContext == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            PendingIntent foregroundService3 = PendingIntent.getForegroundService(pendingContext, 54154662, serviceIntent.setAction("swLap"), 201326592);
            lapResetAction = new androidx.core.app.NotificationCompat.Action(R.drawable.ic_snooze, string3, foregroundService3);
        } else {
            Context context6 = this.context;
            if (context6 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String string4 = context6.getString(R.string.reset);
            Context pendingContext = this.context;
            if (pendingContext == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            PendingIntent foregroundService4 = PendingIntent.getForegroundService(pendingContext, 54154661, serviceIntent.setAction("swReset"), 201326592);
            lapResetAction = new androidx.core.app.NotificationCompat.Action(R.drawable.ic_retry, string4, foregroundService4);
        }
        Context context7 = this.context;
        if (context7 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context7, "TIMER_SERVICE");
        StringBuilder sb = new StringBuilder();
        // The title starts with the paused text only while stopped.
        if (!this.isRunning) {
            Context context8 = this.context;
            if (context8 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            text = context8.getString(R.string.paused);
        } else {
            text = "";
        }
        // Only the part of the formatted duration before the first literal dot is shown; split
        // takes a regex, hence the escaped dot.
        builder.setContentTitle(sb.append(text).append(AlarmUtils.formatDuration(this.elapsedMillis, false).split("\\.")[0]).toString());
        Context context9 = this.context;
        if (context9 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The body shows how many laps are recorded, filled into the stopwatch_lap_number format.
        builder.setContentText(context9.getString(R.string.stopwatch_lap_number, Integer.valueOf(this.laps.size())));
        Context context10 = this.context;
        if (context10 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Context activityContext = this.context;
        if (activityContext == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Tapping opens MainActivity with the action "timer", as the pomodoro notification does.
        builder.setContentIntent(PendingIntent.getActivities(context10, 45005945, new Intent[]{new Intent(activityContext, (Class<?>) MainActivity.class).setAction("timer")}, 67108864));
        // The lap/reset button is added before pause/resume, which sets their order in the
        // notification.
        builder.addAction(lapResetAction);
        builder.setPriority(1);
        // Always silent, because this is rebuilt roughly once a second while running.
        builder.setSilent(true);
        builder.setOngoing(true);
        builder.setSmallIcon(R.drawable.ic_stopwatch);
        builder.addAction(pauseResumeAction);
        NotificationManager notificationManager3 = this.notificationManager;
        if (notificationManager3 != null) {
            // Same tag and id as the cancel above, so each post replaces the previous one.
            notificationManager3.notify("TIMER_SERVICE", 54154658, builder.build());
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
            throw null;
        }
    }

    /**
     * PauseResumeEvent, StopwatchResetEvent and LapEvent are handled; other events are ignored.
     */
    public final void onEvent(StopwatchEvent event) {
        if (event instanceof PauseResumeEvent) {
            // After the flip, listeners are told and the notification is rebuilt with the other
            // pause or resume button.
            this.isRunning = !this.isRunning;
            notifyChange(true);
            return;
        }
        if (event instanceof StopwatchResetEvent) {
            // Time, laps and the running flag are all cleared. Because elapsedMillis is now 0, the
            // update cancels the notification instead of posting it.
            this.elapsedMillis = 0L;
            this.laps.clear();
            this.isRunning = false;
            notifyChange(true);
            this.onLap.invoke(this);
            return;
        }
        if (event instanceof LapEvent) {
            try {
                // Stores the current total time. Any exception while adding or notifying is
                // swallowed, so a failed lap is simply dropped.
                this.laps.add(Long.valueOf(this.elapsedMillis));
                notifyChange(true);
                this.onLap.invoke(this);
            } catch (Exception e) {
            }
        }
    }

    /**
     * onTick runs on every call, but the notification is rebuilt only when z is true;
     * StopwatchTickTask passes true about once per second of running time.
     */
    public final void notifyChange(boolean z) {
        this.onTick.invoke(this);
        if (z) {
            updateNotification(false);
        }
    }

    /** Stops the stopwatch for good: the tick timer is cancelled and the notification removed. */
    public final void reset() {
        // elapsedMillis and laps are left untouched; only running stops, a fresh Timer is
        // installed, and the notification is cancelled.
        this.isRunning = false;
        this.timer.cancel();
        this.timer = new Timer();
        updateNotification(true);
    }
}
