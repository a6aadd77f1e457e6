package app.ui;

/**
 * Wraps a function as a Runnable. Only the default mode checks the function for null before
 * calling it.
 */
public final class ActionRunnable implements Runnable {
    public final int mode;
    public final j9.a_2 action;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                action.invoke();
                return;
            }
            case 1: {
                action.invoke();
                return;
            }
            default: {
                i9.a_2.n(action, "$function");
                action.invoke();
                return;
            }
        }
    }

    public ActionRunnable(final int n, final j9.a_2 action) {
        mode = n;
        this.action = action;
    }
}
