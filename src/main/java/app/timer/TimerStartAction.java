package app.timer;

/**
 * Start action for one timer (TimerService removes the timer on it).
 */
public final class TimerStartAction extends TimerRef {
    public TimerStartAction(TimerEntry timer) {
        super(timer);
    }
}
