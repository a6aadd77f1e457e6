package app.ui

import android.view.View
import android.widget.CompoundButton
import app.data.Alarm
import app.ringtone.RingtoneChooserFragment
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import kotlin.math.roundToInt

/*
 * The alarm editor's option rows (SettingsViewRunnable): the edited alarm under the names the rows
 * use, and the switch listeners that write the rows back into the alarm.
 */

/**
 * The editor's alarm as its option rows read it: the "still awake?" recheck (featureEnabled,
 * smartCheckDelay in seconds, 0 = off), the loud row (dismissChallenge), the gradual volume row
 * (loopAudio), the period row (webhook, periodStart/periodEnd in minutes after the alarm time) and
 * the snooze rows, and "mute on holidays". mode 1 is a dynamic (prayer-based) alarm time.
 */
class AlarmModel(private val alarm: Alarm) {
    /**
     * Off is stored as 0 seconds, so this switch state follows from the delay. Turning it on must
     * write a non-zero delay, or the row reads as off again.
     */
    val featureEnabled: Boolean get() = alarm.wakeRecheckSeconds != 0
    /**
     * Whole seconds as a Float, the type the delay slider takes.
     */
    val smartCheckDelay: Float get() = alarm.wakeRecheckSeconds.toFloat()
    val dismissChallenge: Boolean get() = alarm.loudEnabled
    val loopAudio: Boolean get() = alarm.gentleVolume
    val quickSnooze: Boolean get() = alarm.quickSnooze
    val muteInHolidays: Boolean get() = alarm.muteInHolidays
    val editableSnooze: Boolean get() = alarm.mutableSnoozeTime
    val webhook: Boolean get() = alarm.periodEnabled
    val periodStart: Float get() = alarm.periodStart.toFloat()
    val periodEnd: Float get() = alarm.periodEnd.toFloat()
    /**
     * Any non-empty dynamicTime makes the alarm mode 1; an empty string is mode 0, the fixed time.
     */
    val mode: Int get() = if (alarm.dynamicTime.isNotEmpty()) 1 else 0
    val time: String get() = alarm.time
    val audioNoteUri: String get() = alarm.audioNoteUri
}

/** The edited alarm as the option rows read it. */
val ChallengeFragment.alarmModel: AlarmModel get() = AlarmModel(alarm)

/** On pause: silences the ringtone chooser's preview while the chooser is open. */
val ChallengeFragment.ringtoneChooserDialogInstance: Runnable
    get() = Runnable {
        // No activity, no chooser under that tag or no player: nothing is paused.
        val chooser = activity?.supportFragmentManager?.findFragmentByTag("ringtoneChooser") as? RingtoneChooserFragment
        val player = chooser?.mediaPlayer
        // Only a preview that is playing is paused; a player already paused or stopped is left
        // alone.
        if (player != null && player.isPlaying) player.pause()
    }

/** kind 0: the recheck switch (on = the recheck slider's delay, off = 0); 2: mute on holidays; else quick snooze. */
class AlarmSwitchListener(private val f: AlarmEditorFragment, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            // The slider's Float is rounded to whole seconds, e.g. 29.6 becomes 30. Off stores 0,
            // which featureEnabled reads as off.
            0 -> f.alarm.wakeRecheckSeconds =
                if (isChecked) f.binding.featuresCardBinding.recheckDelay.value.roundToInt() else 0
            2 -> f.alarm.muteInHolidays = isChecked
            else -> f.alarm.quickSnooze = isChecked
        }
    }
}

/**
 * kind 0: loud; 1: gradual volume; 2: editable snooze (premium; others get the prompt and the
 * switch goes back off); 3: period, showing its range row; 4: recheck, showing its delay row.
 */
class AlarmSwitchToggleListener(
    private val f: AlarmEditorFragment,
    private val switchView: CompoundButton,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val card = f.binding.featuresCardBinding
        val visibility = if (isChecked) View.VISIBLE else View.GONE
        when (kind) {
            0 -> f.alarm.loudEnabled = isChecked
            1 -> f.alarm.gentleVolume = isChecked
            2 -> {
                // Turning off is always allowed; turning on needs premium.
                if (!isChecked || (f.requireActivity() as MainActivity).premium) {
                    f.alarm.mutableSnoozeTime = isChecked
                } else {
                    f.activity.showPremiumRequired(R.string.upgrade_to_use_this_feature, null)
                    // The alarm's mutableSnoozeTime was left as it was, so the switch is reset to
                    // match it.
                    switchView.isChecked = false
                }
            }
            3 -> {
                f.alarm.periodEnabled = isChecked
                // The range row shows only while the period is on; GONE also frees its space in
                // the layout.
                card.webHookContainer.visibility = visibility
            }
            else -> {
                // This writes the same field as AlarmSwitchListener kind 0, with the same rounding
                // and the same 0 for off.
                f.alarm.wakeRecheckSeconds = if (isChecked) card.recheckDelay.value.roundToInt() else 0
                card.smaartTextview.visibility = visibility
            }
        }
    }
}
