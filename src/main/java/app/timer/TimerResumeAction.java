package app.timer;

/**
 * Resume action that carries no timer.
 */
public final class TimerResumeAction extends TimerRef {
    protected TimerResumeAction() {
        super(null);
    }
}
