package app.screens;

/**
 * Told by {@link com.sellefen.deLate.app.tools.PatternLockView} each time a pattern has been drawn.
 * The return value is shown by the view: 1 = accepted, any other value = refused.
 */
public interface PatternCallback {
    /**
     * Any value other than 1, including 0 and negatives, shows as refused.
     */
    int onPatternDrawn(PatternEvent event);
}
