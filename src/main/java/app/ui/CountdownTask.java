package app.ui;

import functions.Callback1;
import refs.AttemptCounter;
import tasks.TaskRunnable;

import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
    public final AttemptCounter countdown;
    public final CountdownController timerFragment;
    public final Callback1 onTick;

    public CountdownTask(AttemptCounter countdown, CountdownController timerFragment, TickHandler onTick) {
        super();
        this.countdown = countdown;
        this.timerFragment = timerFragment;
        this.onTick = onTick;
    }

    @Override
    public final void run() {
        // Counts down to 0 inclusive, then one more run at -1 ends the timer.
        int count = countdown.count;
        if (count == -1) {
            CountdownController timerFragment = this.timerFragment;
            timerFragment.finished = true;
            // Cancels the timer before notifying with -1 so no further tick runs after the final
            // one.
            timerFragment.timer.cancel();
            timerFragment.running = false;
            onTick.invoke(-1);
            // Task 20 runs 5 seconds after the countdown ends.
            timerFragment.handler.postDelayed(new TaskRunnable(timerFragment, 20), 5000L);
        } else {
            onTick.invoke(count);
            countdown.count--;
        }
    }
}
