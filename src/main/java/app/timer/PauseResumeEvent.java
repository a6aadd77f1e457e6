/*
 * Singleton stopwatch event that StopwatchController.onEvent uses to flip between running and
 * paused.
 */
package app.timer;

public final class PauseResumeEvent extends StopwatchEvent {
    public static final PauseResumeEvent INSTANCE = new PauseResumeEvent();
}
