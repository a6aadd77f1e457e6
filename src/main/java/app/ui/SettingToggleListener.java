package app.ui;

import android.widget.CompoundButton;

/**
 * Writes a switch state straight onto the alarm being edited: 0 sets repeat, 1 sets snooze, and
 * any other index sets vibrate.
 */
public final class SettingToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final AlarmEditorFragment fragment;

    public SettingToggleListener(AlarmEditorFragment alarmEditorFragment, int index) {
        this.index = index;
        this.fragment = alarmEditorFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        final int index = this.index;
        final AlarmEditorFragment fragment = this.fragment;
        switch (index) {
            case 1:
                final int defaultIndex = AlarmEditorFragment.defaultIndex;
                fragment.getAlarm().snooze = isChecked;
                break;
            case 0:
                final int defaultIndex1 = AlarmEditorFragment.defaultIndex;
                fragment.getAlarm().repeat = isChecked;
                break;
            default:
                final int defaultIndex2 = AlarmEditorFragment.defaultIndex;
                fragment.getAlarm().vibrate = isChecked;
                break;
        }
    }
}
