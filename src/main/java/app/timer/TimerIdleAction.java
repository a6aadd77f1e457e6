package app.timer;

/**
 * Idle marker that carries no timer.
 */
public final class TimerIdleAction extends TimerRef {
    protected TimerIdleAction() {
        super(null);
    }
}
