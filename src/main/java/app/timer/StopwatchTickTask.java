/*
 * Tick task for StopwatchController: each run while the stopwatch is running adds 10 ms and calls
 * notifyChange. A shared IntRef counter decides when that call also rebuilds the notification.
 * While paused, a run changes nothing, so both time and counter hold.
 */
package app.timer;

import java.util.TimerTask;

// Runs every 10 ms; the counter makes the notification refresh about once a second.
public final class StopwatchTickTask extends TimerTask {
    public final StopwatchController stopwatch;
    public final kotlin.jvm.internal.Ref.IntRef elapsedCounter;

    public StopwatchTickTask(StopwatchController stopwatchController, kotlin.jvm.internal.Ref.IntRef counter) {
        this.stopwatch = stopwatchController;
        this.elapsedCounter = counter;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        StopwatchController stopwatchController = this.stopwatch;
        if (stopwatchController.isRunning) {
            // Ten milliseconds are added per run, so the stopwatch is only as accurate as the run
            // schedule.
            stopwatchController.elapsedMillis += 10;
            kotlin.jvm.internal.Ref.IntRef counter = this.elapsedCounter;
            // The check happens before the counter is raised. Starting at 0, run 101 sees 1000,
            // rebuilds the notification and sets the counter to 10, so later rebuilds come every
            // 100 runs.
            stopwatchController.notifyChange(counter.element >= 1000);
            if (counter.element >= 1000) {
                counter.element = 0;
            }
            counter.element += 10;
        }
    }
}
