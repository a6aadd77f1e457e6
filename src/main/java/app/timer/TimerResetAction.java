/*
 * Reset action for one timer, also carrying a constant unitSeconds value.
 */
package app.timer;

public final class TimerResetAction extends TimerRef {
    public final int unitSeconds;

    public TimerResetAction(TimerEntry timer) {
        super(timer);
        this.unitSeconds = 60;
    }
}
