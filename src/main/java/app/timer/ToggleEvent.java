package app.timer;

/**
 * Flips the running flag of the Pomodoro controller.
 */
public final class ToggleEvent extends ga.b_2 {
    public static final ToggleEvent INSTANCE = new ToggleEvent();
}
