/*
 * Drives a pomodoro cycle of focus, short break and long break phases, whose lengths come from a
 * PomodoroModel. TimerTickTask case 0 advances it once per tick and switches the phase when the
 * phase's time is used up. publishState sends a PomodoroInstance snapshot to onStateChanged and
 * refreshes the notification. updateNotification posts or cancels one notification under tag
 * "TIMER_SERVICE" and id 54654658; its pause/resume and reset buttons send actions back to
 * TimerService. context, notificationManager and model must be assigned before use: getModel
 * throws without a model, and notification updates quietly do nothing without the other two.
 */
package app.timer;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.timersstuff.TimerService;

import java.util.Timer;

import app.ui.AlarmUtils;

import app.query.AlarmQueries;

import kotlin.jvm.functions.Function1;

public final class PomodoroController {
    /**
     * Read by every notification step; while it is unset, updateNotification returns at its first
     * check.
     */
    public Context context;
    /**
     * Counts running seconds across phase changes; only the notification-cancel test and
     * ResetEvent use it.
     */
    public int elapsedSeconds;
    public boolean isRunning;
    public NotificationManager notificationManager;
    /**
     * Receives a PomodoroInstance from each publishState call; reset() replaces it with a
     * different callback.
     */
    public Function1 onStateChanged = new AlarmQueries(29);
    public PomodoroModel model;
    /**
     * Current phase; one of the three phase singletons, switched by TimerTickTask when tickCount
     * reaches the phase duration.
     */
    public PomodoroState state;
    /**
     * Starts at 1 and grows when a break ends, so a focus phase ending with a multiple of
     * roundUntilLongBreak leads to a long break.
     */
    public int completedRounds;
    /**
     * Seconds spent in the current phase; remaining time is the phase duration minus this value,
     * and it returns to 0 at each phase change.
     */
    public int tickCount;
    public Timer timer;
    /**
     * reset() cancels the timer only while this is true, then clears both this flag and the timer.
     */
    public boolean timerScheduled;

    /**
     * A new controller starts in the focus phase on round 1, paused, with zero counters.
     */
    public PomodoroController() {
        this.state = FocusState.INSTANCE;
        this.completedRounds = 1;
    }

    // Bit 0 of the mask forces z to false; bit 1 sets the builder's v flag.
    public static void updateNotification(PomodoroController pomodoroController, boolean z, int i) {
        z = (i & 1) != 0 ? false : z;
        // This value is passed to setSilent below. For example, publishState's mask 3 gives a
        // silent refresh, while the mask 1 used at a phase change posts a non-silent update.
        boolean updatePeriodically = (i & 2) != 0;
        // Either null check throws an UninitializedPropertyAccessException, which the catch turns
        // into a silent return. Calling this before context and notificationManager are set
        // therefore does nothing.
        try {
            Context context = pomodoroController.context;
            if (context == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            context.toString();
            NotificationManager notificationManager = pomodoroController.notificationManager;
            if (notificationManager == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                throw null;
            }
            notificationManager.toString();
        } catch (Exception e) {
            return;
        }
        // The notification is removed when asked, or when the timer is paused and has never
        // counted a second, for example right after a ResetEvent.
        if (z || (!pomodoroController.isRunning && pomodoroController.elapsedSeconds == 0)) {
            NotificationManager notificationManager2 = pomodoroController.notificationManager;
            if (notificationManager2 != null) {
                notificationManager2.cancel("TIMER_SERVICE", 54654658);
                return;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                throw null;
            }
        }
        Context context2 = pomodoroController.context;
        if (context2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // One Intent aimed at TimerService serves both buttons; its action is set right before
        // each PendingIntent is built.
        Intent serviceIntent = new Intent(context2, (Class<?>) TimerService.class);
        androidx.core.app.NotificationCompat.Action pauseResumeAction = null;
        // While running, the button is labelled pause, and otherwise resume. Both send
        // "pomoPauseResume", each under its own request code.
        if (pomodoroController.isRunning) {
            Context context3 = pomodoroController.context;
            if (context3 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String string = context3.getString(R.string.pause);
            Context pendingContext = pomodoroController.context;
            if (pendingContext == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            PendingIntent foregroundService = PendingIntent.getForegroundService(pendingContext, 54654659, serviceIntent.setAction("pomoPauseResume"), 201326592);
            pauseResumeAction = new androidx.core.app.NotificationCompat.Action(R.drawable.ic_play, string, foregroundService);
        } else {
            Context context4 = pomodoroController.context;
            if (context4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String string2 = context4.getString(R.string.resume);
            Context pendingContext = pomodoroController.context;
            if (pendingContext == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            PendingIntent foregroundService2 = PendingIntent.getForegroundService(pendingContext, 54654660, serviceIntent.setAction("pomoPauseResume"), 201326592);
            pauseResumeAction = new androidx.core.app.NotificationCompat.Action(R.drawable.ic_pause, string2, foregroundService2);
        }
        Context context5 = pomodoroController.context;
        if (context5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        String string3 = context5.getString(R.string.reset);
        Context resetContext = pomodoroController.context;
        if (resetContext == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The reset button is always shown and sends "pomoReset" to the service.
        PendingIntent foregroundService3 = PendingIntent.getForegroundService(resetContext, 54654661, serviceIntent.setAction("pomoReset"), 201326592);
        androidx.core.app.NotificationCompat.Action resetAction = new androidx.core.app.NotificationCompat.Action(R.drawable.ic_retry, string3, foregroundService3);
        Context context6 = pomodoroController.context;
        if (context6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        androidx.core.app.NotificationCompat.Builder builder = new androidx.core.app.NotificationCompat.Builder(context6, "TIMER_SERVICE");
        StringBuilder sb = new StringBuilder();
        String title = "";
        // The title gets the paused text as a prefix only when the timer is not running, and
        // nothing when it is.
        if (!pomodoroController.isRunning) {
            Context context7 = pomodoroController.context;
            if (context7 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            title = context7.getString(R.string.paused);
        }
        // The title shows the remaining time of the phase. For example, a 25-minute focus phase is
        // 1500 s, and with tickCount 300 the value formatted is 1200.
        builder.setContentTitle(sb.append(title).append(AlarmUtils.formatTime(pomodoroController.getModel().getDurationSeconds(pomodoroController.state) - pomodoroController.tickCount, true)).toString());
        Context context8 = pomodoroController.context;
        if (context8 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The body names the current phase; any other PomodoroState subtype throws
        // NoWhenBranchMatchedException.
        PomodoroState currentState = pomodoroController.state;
        int stateTitle;
        if (currentState instanceof FocusState) {
            stateTitle = R.string.focus_on_work;
        } else if (currentState instanceof ShortBreakState) {
            stateTitle = R.string.short_break;
        } else {
            if (!(currentState instanceof LongBreakState)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            stateTitle = R.string.longBreak;
        }
        builder.setContentText(context8.getString(stateTitle));
        builder.setPriority(1);
        Context context9 = pomodoroController.context;
        if (context9 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Context activityContext = pomodoroController.context;
        if (activityContext == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // Tapping the notification opens MainActivity with the action "timer".
        builder.setContentIntent(PendingIntent.getActivities(context9, 45655945, new Intent[]{new Intent(activityContext, (Class<?>) MainActivity.class).setAction("timer")}, 67108864));
        builder.setSilent(updatePeriodically);
        // The determinate progress bar fills as tickCount approaches the phase duration in
        // seconds.
        builder.setProgress(pomodoroController.getModel().getDurationSeconds(pomodoroController.state), pomodoroController.tickCount, false);
        builder.setOngoing(true);
        builder.setSmallIcon(R.drawable.pomodoro);
        builder.addAction(pauseResumeAction);
        builder.addAction(resetAction);
        // Posting with the same tag and id as the cancel call replaces any earlier pomodoro
        // notification.
        NotificationManager notificationManager3 = pomodoroController.notificationManager;
        if (notificationManager3 != null) {
            notificationManager3.notify("TIMER_SERVICE", 54654658, builder.build());
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
            throw null;
        }
    }

    /**
     * Pauses, stops the scheduled tick timer, detaches the state listener and removes the
     * notification. It does not clear the counters or the phase; ResetEvent does that.
     */
    public final void reset() {
        this.isRunning = false;
        if (this.timerScheduled) {
            Timer timer = this.timer;
            if (timer != null) {
                timer.cancel();
            }
            this.timer = null;
            this.timerScheduled = false;
        }
        // Later publishState calls go to this new callback instead of the previous listener.
        this.onStateChanged = new AlarmQueries(28);
        // Mask 2 keeps z as true, so the notification is cancelled rather than rebuilt.
        updateNotification(this, true, 2);
    }

    /**
     * Returns the model, or throws UninitializedPropertyAccessException if none was assigned.
     */
    public final PomodoroModel getModel() {
        PomodoroModel pomodoroModel = this.model;
        if (pomodoroModel != null) {
            return pomodoroModel;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }

    /**
     * Handles a ToggleEvent or a ResetEvent; any other PomodoroEvent is ignored.
     */
    public final void onEvent(PomodoroEvent event) {
        if (event instanceof ToggleEvent) {
            // Toggling publishes nothing here; the change shows at the next publishState, which
            // TimerTickTask calls on every tick.
            this.isRunning = !this.isRunning;
        } else if (event instanceof ResetEvent) {
            // Returns the counters to their start values and round 1, then publishes. The current
            // phase is left as it was.
            this.isRunning = false;
            this.elapsedSeconds = 0;
            this.tickCount = 0;
            this.completedRounds = 1;
            publishState();
        }
    }

    /**
     * Sends a snapshot of running flag, remaining seconds, phase total and phase, then makes a
     * silent notification refresh (mask 3 forces z to false).
     */
    public final void publishState() {
        this.onStateChanged.invoke(new PomodoroInstance(this.isRunning, getModel().getDurationSeconds(this.state) - this.tickCount, getModel().getDurationSeconds(this.state), this.state));
        updateNotification(this, false, 3);
    }
}
