/*
 * Singleton pomodoro event that flips the controller between running and paused.
 */
package app.timer;

public final class ToggleEvent extends PomodoroEvent {
    public static final ToggleEvent INSTANCE = new ToggleEvent();
}
