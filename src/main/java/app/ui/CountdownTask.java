/*
 * Timer task that reports a shared counter to a callback and then lowers it by one on each run.
 * When it finds -1, it marks the controller finished and stopped, cancels its timer, reports -1
 * and schedules a follow-up task five seconds later.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import tasks.TaskRunnable;

import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
    public final IntRef countdown;
    public final CountdownController timerFragment;
    public final Function1 onTick;

    public CountdownTask(IntRef countdown, CountdownController timerFragment, Function1 onTick) {
        super();
        this.countdown = countdown;
        this.timerFragment = timerFragment;
        this.onTick = onTick;
    }

    @Override
    public final void run() {
        int count = countdown.element;
        // -1 is the end sentinel. Starting from 2, the runs report 2, 1 and 0, and the fourth run
        // finishes.
        if (count == -1) {
            CountdownController timerFragment = this.timerFragment;
            timerFragment.finished = true;
            timerFragment.timer.cancel();
            timerFragment.running = false;
            onTick.invoke(-1);
            // 5000 ms after the finish, task 20 runs on the controller's handler.
            timerFragment.handler.postDelayed(new TaskRunnable(timerFragment, 20), 5000L);
        } else {
            onTick.invoke(count);
            countdown.element--;
        }
    }
}
