package app.listeners;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import app.data.Alarm;
import app.timer.PomodoroModel;
import app.ui.AlarmUtils;
import kotlin.jvm.internal.Ref;

/**
 * Switches that store one flag, by kind: 1 the bedtime reminder ("bedtimeEnabled"; owner is the
 * profile fragment), 2 the quick alarm's vibration (owner is the Alarm), 3 the pomodoro's
 * auto-start setting (owner is a Ref holding the PomodoroModel being edited).
 */
public final class BedtimeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int kind;

    public BedtimeSwitchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any kind other than 1 or 2 takes the pomodoro branch, so its owner must be a
        // Ref.ObjectRef holding a PomodoroModel.
        switch (this.kind) {
            // The fragment must be attached, because requireContext throws otherwise.
            case 1:
                AlarmUtils.savePreference(((Fragment) this.owner).requireContext(), "bedtimeEnabled", isChecked);
                // The reminder switched on is armed at once (else only a reboot would arm its check).
                if (isChecked) AlarmUtils.startAlarms(((Fragment) this.owner).requireContext());
                break;
            case 2:
                ((Alarm) this.owner).setVibrate(isChecked);
                break;
            // The Ref is read on each change, so the flag goes to whichever model the Ref holds at
            // that moment.
            default:
                ((PomodoroModel) ((Ref.ObjectRef) this.owner).element).pauseAfterState = isChecked;
                break;
        }
    }
}
