package app.timer;

/**
 * Stop action that carries no timer.
 */
public final class TimerStopAction extends TimerRef {
    protected TimerStopAction() {
        super(null);
    }
}
