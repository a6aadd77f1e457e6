package app.timer;

/**
 * Clears counters and rounds and pauses the Pomodoro.
 */
public final class ResetEvent extends ga.b_2 {
    public static final ResetEvent INSTANCE = new ResetEvent();
}
