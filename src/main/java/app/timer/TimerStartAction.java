package app.timer;

/**
 * Reference variant for starting timers, carrying no timer.
 */
public final class TimerStartAction extends TimerRef {
    protected TimerStartAction() {
        super(null);
    }
}
