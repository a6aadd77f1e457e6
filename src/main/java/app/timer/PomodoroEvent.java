package app.timer;

/**
 * An input to the Pomodoro controller: ToggleEvent or ResetEvent.
 */
public abstract class PomodoroEvent {
}
