/*
 * Pause action for one timer, rejecting a null TimerEntry.
 */
package app.timer;

public final class TimerPauseAction extends TimerRef {
    public TimerPauseAction(TimerEntry timer) {
        super(timer);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timer, "timer");
    }
}
