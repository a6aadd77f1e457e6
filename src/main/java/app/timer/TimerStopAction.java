package app.timer;

/**
 * Stop action for one timer.
 */
public final class TimerStopAction extends TimerRef {
    public TimerStopAction(TimerEntry timer) {
        super(timer);
    }
}
