/*
 * Singleton marking the short break that follows most focus phases.
 */
package app.timer;

public final class ShortBreakState extends PomodoroState {
    public static final ShortBreakState INSTANCE = new ShortBreakState();
}
