package app.timer;

import java.util.TimerTask;

// Runs every 10 ms; the counter makes the notification refresh about once a second.
public final class StopwatchTickTask extends TimerTask {
    /**
     * Shared controller. The elapsed time moves in 10 ms steps, so it assumes the schedule period
     * is 10 ms.
     */
    public final StopwatchController stopwatch;
    public final k9.o_2 elapsedCounter;

    public StopwatchTickTask(StopwatchController stopwatchController, k9.o_2 counter) {
        this.stopwatch = stopwatchController;
        this.elapsedCounter = counter;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        StopwatchController stopwatchController = this.stopwatch;
        if (stopwatchController.isRunning) {
            stopwatchController.elapsedMillis += 10;
            k9.o_2 counter = this.elapsedCounter;
            // The notification refreshes on the tick where the counter has reached 1000. The
            // counter then restarts at 10, giving 100 ticks between refreshes.
            stopwatchController.notifyChange(counter.a >= 1000);
            if (counter.a >= 1000) {
                counter.a = 0;
            }
            counter.a += 10;
        }
    }
}
