/*
 * Dismiss handler for the ringtone chooser. Mode 0 releases the fragment's media player; any other
 * mode passes the fragment's task 18 to AlarmUtils.execute.
 */
package app.ui;

import android.content.DialogInterface;

import app.ringtone.RingtoneChooserFragment;

import tasks.TaskRunnable;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final RingtoneChooserFragment ringtoneFragment;

    public DismissListener(RingtoneChooserFragment ringtoneFragment, int mode) {
        this.mode = mode;
        this.ringtoneFragment = ringtoneFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0:
                // After release the player cannot be used again, so a new one is needed if the
                // chooser plays sound later.
                ringtoneFragment.mediaPlayer.release();
                return;
            default:
                AlarmUtils.execute(new TaskRunnable(ringtoneFragment, 18));
                return;
        }
    }
}
