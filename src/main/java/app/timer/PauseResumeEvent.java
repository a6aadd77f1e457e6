package app.timer;

/**
 * Toggles whether the stopwatch advances on ticks.
 */
public final class PauseResumeEvent extends ra.i_2 {
    public static final PauseResumeEvent INSTANCE = new PauseResumeEvent();
}
