package app.timer;

/**
 * An input to the stopwatch controller: PauseResumeEvent, LapEvent or StopwatchResetEvent.
 */
public abstract class StopwatchEvent {
}
