package app.timer;

/**
 * Cancel action for one timer (TimerService names it TimerCancelAction).
 */
public final class TimerIdleAction extends TimerRef {
    public TimerIdleAction(TimerEntry timer) {
        super(timer);
    }
}
