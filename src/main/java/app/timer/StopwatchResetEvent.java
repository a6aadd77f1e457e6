package app.timer;

/**
 * Zeroes the time, clears laps and pauses the stopwatch.
 */
public final class StopwatchResetEvent extends StopwatchEvent {
    public static final StopwatchResetEvent INSTANCE = new StopwatchResetEvent();
}
