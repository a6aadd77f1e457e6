package app.timer;

/**
 * A phase of the Pomodoro cycle: FocusState, ShortBreakState or LongBreakState.
 */
public abstract class PomodoroState {
}
