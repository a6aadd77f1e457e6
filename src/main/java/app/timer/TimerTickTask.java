/*
 * Runs each tick for one of two owners chosen by $r8$classId. Case 0 advances a PomodoroController
 * and switches phases, while any other id counts up the enabled timers of a TimerService. It also
 * plays or stops that service's alarm sound. The owner goes in f$0 and is cast on every run, so
 * the id and the object must match.
 */
package app.timer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.sellefen.deLate.app.timersstuff.TimerService;

import java.util.Iterator;

import app.ui.AlarmUtils;

// One-second tick shared by two owners: case 0 drives a PomodoroController, the other case drives the TimerService countdowns.
public final class TimerTickTask extends java.util.TimerTask {
    public final int $r8$classId;
    public final Object f$0;

    public TimerTickTask(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        Object obj = this.f$0;
        Boolean bool = null;
        switch (this.$r8$classId) {
            case 0:
                PomodoroController this$0 = (PomodoroController) obj;
                if (this$0.isRunning) {
                    this$0.elapsedSeconds++;
                    // tickCount only rises while running. The test is equality, so a phase ends on
                    // exactly the tick that reaches its duration in seconds.
                    int i = this$0.tickCount + 1;
                    this$0.tickCount = i;
                    if (i == this$0.getModel().getDurationSeconds(this$0.state)) {
                        PomodoroState currentState = this$0.state;
                        PomodoroState nextState;
                        // After focus, the next phase depends on the round count. With
                        // roundUntilLongBreak 4, rounds 1 to 3 lead to a short break and round 4
                        // to a long one. A value of 0 makes the modulo throw ArithmeticException.
                        if (currentState instanceof FocusState) {
                            int i2 = this$0.getModel().roundUntilLongBreak;
                            nextState = this$0.completedRounds % i2 == 0 ? LongBreakState.INSTANCE : ShortBreakState.INSTANCE;
                        } else {
                            // Only the end of a break finishes a round, so completedRounds counts
                            // focus phases started.
                            this$0.completedRounds++;
                            nextState = FocusState.INSTANCE;
                        }
                        this$0.state = nextState;
                        // Inside this branch the controller was running, so the toggle pauses it
                        // at the start of the new phase.
                        if (this$0.getModel().pauseAfterState) {
                            this$0.onEvent(ToggleEvent.INSTANCE);
                        }
                        Context context = this$0.context;
                        if (context == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        AlarmUtils.vibratePattern(context, new long[]{600, 500, 300, 200, 200, 200, 200}, -1);
                        // The first update is silent (mask 3). The second uses mask 1, which
                        // leaves setSilent false so the phase change is posted without being
                        // silenced.
                        PomodoroController.updateNotification(this$0, false, 3);
                        PomodoroController.updateNotification(this$0, false, 1);
                        this$0.tickCount = 0;
                    }
                }
                // Published on every tick, even while paused, so listeners and the notification
                // stay current after a toggle.
                this$0.publishState();
                return;
            default:
                TimerService this$02 = (TimerService) obj;
                // Every enabled timer gains one unit of elapsed and has its notification redrawn.
                // z records whether at least one has reached its duration.
                Iterator iterator = this$02.timers.iterator();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                boolean z = false;
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    TimerEntry timerEntry = (TimerEntry) next;
                    if (timerEntry.enabled) {
                        timerEntry.elapsed++;
                        this$02.updateTimerNotification(timerEntry);
                        if (timerEntry.elapsed >= timerEntry.duration) {
                            z = true;
                        }
                    }
                }
                MediaPlayer mediaPlayer = this$02.mediaPlayer;
                if (mediaPlayer != null) {
                    // The alarm starts only when some timer is finished and the player is not
                    // already playing. Vibration comes first if the "timerVibrateCONF" setting is
                    // true, defaulting to true when unset.
                    if (z) {
                        if (!mediaPlayer.isPlaying()) {
                            Context applicationContext = this$02.getApplicationContext();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            if (kotlin.jvm.internal.Intrinsics.areEqual(AlarmUtils.getPref(applicationContext, "timerVibrateCONF", Boolean.TRUE), Boolean.TRUE)) {
                                AlarmUtils.vibrate(this$02, 1500L);
                            }
                            try {
                                mediaPlayer.start();
                            } catch (IllegalStateException e) {
                                Log.e("TIMER_SERVICE", "MediaPlayer start error", e);
                                this$02.setupMediaPlayer();
                                MediaPlayer mediaPlayer2 = this$02.mediaPlayer;
                                if (mediaPlayer2 != null) {
                                    mediaPlayer2.start();
                                }
                            }
                        }
                    } else if (mediaPlayer.isPlaying()) {
                        // With no finished timer left, a playing alarm is paused and rewound to
                        // the start, ready for the next finish.
                        mediaPlayer.pause();
                        mediaPlayer.seekTo(0);
                    }
                }
                MediaPlayer mediaPlayer3 = this$02.mediaPlayer;
                if (mediaPlayer3 != null) {
                    // bool stays null when there is no player, and the log then shows "null".
                    bool = Boolean.valueOf(mediaPlayer3.isPlaying());
                }
                Log.e("TIMER_SERVICE", String.valueOf(bool));
                Log.d("TIMER_SERVICE", "run: timer 1 second");
                return;
        }
    }
}
