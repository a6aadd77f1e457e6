package com.sellefen.deLate.app.countdown;

import android.view.View;

import app.ui.AlarmUtils;
import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.RingActivity;

/**
 * Posted to the UI thread with one step of a countdown. Kind 2: the sound player's sleep timer
 * (MainStateCallback), which shows the time left in place of the timer icon, and the icon again
 * when it ends (-1). Kind 3: the ringing screen's mute-during-challenge countdown, which shows the
 * seconds left.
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
        if (kind == 2) {
            // The cast throws if target is not a MainActivity; kind and target must match.
            MainActivity activity = (MainActivity) target;
            // Any negative value ends the timer: the text is hidden and the icon shown again. For
            // example, 90 shows formatted seconds in place of the icon.
            boolean running = value >= 0;
            // Text is set only while running, so the last value stays in the hidden view.
            if (running) activity.getBinding().loadingIndicator.progressText.setText(AlarmUtils.formatSeconds(value, false));
            activity.getBinding().loadingIndicator.progressText.setVisibility(running ? View.VISIBLE : View.GONE);
            activity.getBinding().loadingIndicator.progressIcon.setVisibility(running ? View.GONE : View.VISIBLE);
        }
        if (kind == 3) {
            RingActivity activity = (RingActivity) target;
            // Plain seconds with no formatting: 7 shows as "7".
            activity.binding.muteCountDown.setText(String.valueOf(value));
        }
    }
}
