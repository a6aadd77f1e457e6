package app.timer;

/**
 * Short-break phase that follows the other focus rounds.
 */
public final class ShortBreakState extends i9.a_2 {
    public static final ShortBreakState INSTANCE = new ShortBreakState();
}
