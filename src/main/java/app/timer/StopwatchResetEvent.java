package app.timer;

/**
 * Zeroes the time, clears laps and pauses the stopwatch.
 */
public final class StopwatchResetEvent extends ra.i_2 {
    public static final StopwatchResetEvent INSTANCE = new StopwatchResetEvent();
}
