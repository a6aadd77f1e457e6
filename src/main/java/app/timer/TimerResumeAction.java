package app.timer;

/**
 * Resume action for one timer.
 */
public final class TimerResumeAction extends TimerRef {
    public TimerResumeAction(TimerEntry timer) {
        super(timer);
    }
}
