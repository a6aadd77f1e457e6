package tasks;

import android.app.Activity;

import app.ui.AlarmUtils;

/**
 * Runnables posted to the main thread, picked by kind. Kind 21 (the recheck screen, like
 * RingActivityAction 0 for the ringing screen) shows the activity over the lock screen with the
 * screen turned on (AlarmUtils.updateRingScreen).
 */
public final class TaskRunner implements Runnable {
    public final Object owner;
    public final int kind;

    public TaskRunner(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every kind takes the default branch, so owner must be an Activity whatever kind is. Any
        // other owner throws ClassCastException when this runs.
        switch (kind) {
            default:
                AlarmUtils.updateRingScreen((Activity) owner);
                break;
        }
    }
}
