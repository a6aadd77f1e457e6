package app.screens;

/**
 * Listener of {@link com.sellefen.deLate.app.tools.RulerView}: told when the user lets go of the
 * ruler and every time its value changes.
 */
public interface RulerListener {
    /** The user let go of the ruler. */
    void onReset();

    /** The ruler value changed. */
    void updateLabel();
}
