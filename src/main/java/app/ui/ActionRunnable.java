/*
 * Runs a stored Kotlin function when the object is posted as a Runnable; mode only decides whether
 * an explicit null check comes before the call.
 */
package app.ui;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final Function0 action;

    @Override
    public final void run() {
        // Modes 0 and 1 behave the same. Any other mode checks action first, so a null action
        // fails with a message naming the parameter.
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
                Intrinsics.checkNotNullParameter(action, "$function");
                action.invoke();
                return;
            }
        }
    }

    public ActionRunnable(final int n, final Function0 action) {
        mode = n;
        this.action = action;
    }
}
