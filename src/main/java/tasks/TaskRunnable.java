package tasks;

import app.ui.SoundMixer;

/**
 * Work posted for later on a target, chosen by task number. 20: the sleep timer has run out, so
 * the playing mix stops (its target is the sound mixer).
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int task;

    public TaskRunnable(Object target, int task) {
        this.target = target;
        this.task = task;
    }

    @Override
    public final void run() {
        // Only task 20 does any work. Every other number returns without touching target, so its
        // type matters only for 20.
        switch (task) {
            case 20:
                ((SoundMixer) target).stopReminder();
                return;
            default:
                return;
        }
    }
}
