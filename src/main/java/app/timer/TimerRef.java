/*
 * Base for per-timer actions; holds the TimerEntry that the action targets.
 */
package app.timer;

public abstract class TimerRef {
    public final TimerEntry timer;

    public TimerRef(TimerEntry timerEntry) {
        this.timer = timerEntry;
    }
}
