/*
 * Singleton marking the long break phase, entered after every roundUntilLongBreak-th focus phase.
 */
package app.timer;

public final class LongBreakState extends PomodoroState {
    public static final LongBreakState INSTANCE = new LongBreakState();
}
