package com.sellefen.deLate.app.countdown;

import com.sellefen.deLate.app.RingActivity;

/**
 * Posted to the UI thread with one step of a countdown. Kind 3: the ringing screen's
 * mute-during-challenge countdown, which shows the seconds left.
 */
public final class ProgressRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public ProgressRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 3) {
            RingActivity activity = (RingActivity) target;
            activity.binding.muteCountDown.setText(String.valueOf(value));
        }
    }
}
