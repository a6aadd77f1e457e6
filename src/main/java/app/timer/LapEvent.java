/*
 * Singleton stopwatch event; StopwatchController.onEvent records the current elapsed time as a
 * lap.
 */
package app.timer;

public final class LapEvent extends StopwatchEvent {
    public static final LapEvent INSTANCE = new LapEvent();
}
