package app.timer;

public final class TimerPauseAction extends TimerRef {
    /**
     * Pause action for one timer. The timer must not be null.
     */
    public TimerPauseAction(TimerEntry timer) {
        super(timer);
        i9.a_2.n(timer, "timer");
    }
}
