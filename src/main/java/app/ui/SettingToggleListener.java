/*
 * Mirrors a switch's checked state into one flag of the fragment's current alarm: index 0 sets
 * repeat, 1 sets snooze, and any other index sets vibrate. It only changes the object returned by
 * getAlarm; nothing is saved here.
 */
package app.ui;

import android.widget.CompoundButton;

public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final ChallengeFragment fragment;

    public SettingToggleListener(ChallengeFragment alarmEditorFragment, int index) {
        this.index = index;
        this.fragment = alarmEditorFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        final int index = this.index;
        final ChallengeFragment fragment = this.fragment;
        switch (index) {
            case 1:
                final int defaultIndex = ChallengeFragment.defaultIndex;
                // getAlarm is called on every change, so the flag lands on whichever alarm the
                // fragment holds at that moment.
                fragment.getAlarm().snooze = isChecked;
                break;
            case 0:
                final int defaultIndex1 = ChallengeFragment.defaultIndex;
                fragment.getAlarm().repeat = isChecked;
                break;
            default:
                final int defaultIndex2 = ChallengeFragment.defaultIndex;
                fragment.getAlarm().vibrate = isChecked;
                break;
        }
    }
}
