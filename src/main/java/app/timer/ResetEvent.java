/*
 * Singleton pomodoro event that clears counters and rounds in PomodoroController.onEvent.
 */
package app.timer;

public final class ResetEvent extends PomodoroEvent {
    public static final ResetEvent INSTANCE = new ResetEvent();
}
