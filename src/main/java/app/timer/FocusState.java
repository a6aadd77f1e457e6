/*
 * Singleton marking the focus phase of a pomodoro cycle.
 */
package app.timer;

public final class FocusState extends PomodoroState {
    public static final FocusState INSTANCE = new FocusState();
}
