package app.controller;

/**
 * The controller that ClickDispatcher kind 21 and its default branch update. Nothing in the app
 * creates one yet; it holds the two state flags those branches read.
 */
public class Controller {
    /**
     * Final: the State is never replaced, only its flags change.
     */
    public final State state = new State();

    /** Called once the state allows it; a controller with nothing to refresh does nothing. */
    public void update() {
    }

    /**
     * Both flags start false.
     */
    public static final class State {
        public boolean active;
        public boolean ready;
    }
}
