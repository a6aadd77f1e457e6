package app.timer;

/**
 * Focus phase of the Pomodoro cycle, lasting focusTime minutes.
 */
public final class FocusState extends i9.a_2 {
    public static final FocusState INSTANCE = new FocusState();
}
