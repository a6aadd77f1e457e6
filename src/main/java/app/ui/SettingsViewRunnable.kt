/*
 * Performs one alarm-editor UI step, chosen by the integer action fixed at construction, so a
 * single Runnable type can be posted for each step. Code 0 fills the editor's feature, sound,
 * snooze and smart-check controls from alarmModel and then attaches listeners; each listener gets
 * its own small code so the shared listener classes can tell the controls apart. The other codes
 * release or create media players, run the ringtone chooser, launch a tip coroutine, click the
 * note button, or delete the audio-note content.
 */
package app.ui

import com.google.android.material.slider.RangeSlider

import android.media.MediaPlayer
import android.net.Uri
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R

import java.time.LocalTime

import kotlin.math.roundToInt

import kotlinx.coroutines.launch

class SettingsViewRunnable(private val f: AlarmEditorFragment, private val action: Int) : Runnable {
    override fun run() {
        // Any action other than 0 through 6, including negatives, reaches the else branch and
        // deletes the content at audioNoteUri.
        when (action) {
            0 -> {
                f.binding.apply {

                    // When the activity reports premium, the note editor replaces the write-note
                    // view and the timer, replace, weather, vibrate and repeat controls are
                    // hidden; for other users nothing here changes visibility.
                    if ((f.requireActivity() as MainActivity).premium) {
                        noteCardBinding.writeNote.visibility = View.GONE
                        noteCardBinding.noteEdit.visibility = View.VISIBLE
                        featuresCardBinding.timerSwitch.visibility = View.GONE
                        featuresCardBinding.replaceCard.visibility = View.GONE
                        featuresCardBinding.showWeather.visibility = View.GONE
                        soundCardBinding.vibrateSwitch.visibility = View.GONE
                        repeatCard.visibility = View.GONE

                    }
                    // Each switch gets its stored state before its listener is attached, so
                    // restoring the saved value does not itself fire the listener.
                    featuresCardBinding.featureSwitch.apply {
                        isChecked = f.alarmModel.featureEnabled
                        setOnCheckedChangeListener(AlarmSwitchListener(f, 0))
                    }
                    featuresCardBinding.dismissChallengeSwitch.apply {
                        isChecked = f.alarmModel.dismissChallenge
                        setOnCheckedChangeListener(AlarmSwitchToggleListener(f, this, 0))
                    }
                    soundCardBinding.loopAudioSwitch.apply {
                        isChecked = f.alarmModel.loopAudio
                        setOnCheckedChangeListener(AlarmSwitchToggleListener(f, this, 1))
                    }
                    featuresCardBinding.holidaySwitch.apply {
                        isChecked = f.alarmModel.muteInHolidays
                        setOnCheckedChangeListener(AlarmSwitchListener(f, 2))
                    }
                    quickSnoozeSwitch.apply {
                        isChecked = f.alarmModel.quickSnooze
                        setOnCheckedChangeListener(AlarmSwitchListener(f, 1))
                    }
                    editableSnoozeSwitch.apply {
                        // This switch shows as on only when the model flag and premium are both
                        // true, so a stored true appears off for a non-premium user.
                        isChecked = f.alarmModel.editableSnooze && (f.requireActivity() as MainActivity).premium
                        setOnCheckedChangeListener(AlarmSwitchToggleListener(f, this, 2))
                    }
                    featuresCardBinding.webhookSwitch.isChecked = f.alarmModel.webhook
                    // This branch only shows the webhook container; when the switch is off the
                    // container's visibility is left unchanged.
                    if (featuresCardBinding.webhookSwitch.isChecked) {
                        featuresCardBinding.webHookContainer.visibility = View.VISIBLE
                    }
                    featuresCardBinding.webhookSwitch.setOnCheckedChangeListener(
                        AlarmSwitchToggleListener(f, featuresCardBinding.webhookSwitch, 3)
                    )
                    // A smartCheckDelay of exactly 0 counts as smart check being off; any other
                    // value, negatives included, turns the switch on.
                    featuresCardBinding.smartCheckSwitch.isChecked = f.alarmModel.smartCheckDelay != 0f
                    if (featuresCardBinding.smartCheckSwitch.isChecked) {
                        featuresCardBinding.smaartTextview.visibility = View.VISIBLE
                    }

                    featuresCardBinding.smartCheckSwitch.setOnCheckedChangeListener(
                        AlarmSwitchToggleListener(f, featuresCardBinding.smartCheckSwitch, 4)
                    )

                    // In mode 1 the period tip is hidden; otherwise it shows the alarm time "H:M"
                    // moved by each slider end, so "07:30" with slider values 10 and 45 gives
                    // 07:40 and 08:15, and "23:50" plus 20 wraps to 00:10. A time part that is not
                    // a number throws NumberFormatException.
                    if (f.alarmModel.mode == 1) {
                        featuresCardBinding.smartCheckTime.visibility = View.GONE
                    } else {
                        featuresCardBinding.smartCheckTime.text = f.getString(
                            R.string.periodTip,
                            formatTime(
                                f.requireContext(),
                                LocalTime.of(
                                    f.alarmModel.time.split(*charArrayOf(':')).get(0).toInt(),
                                    f.alarmModel.time.split(*charArrayOf(':')).get(1).toInt()
                                ).plusMinutes(featuresCardBinding.periodslider.values.get(0).toLong())
                                    .toString()
                            ),
                            formatTime(
                                f.requireContext(),
                                LocalTime.of(
                                    f.alarmModel.time.split(*charArrayOf(':')).get(0).toInt(),
                                    f.alarmModel.time.split(*charArrayOf(':')).get(1).toInt()
                                ).plusMinutes(featuresCardBinding.periodslider.values.get(1).toLong())
                                    .toString()
                            )
                        )
                    }

                    // Because the listener is added before the stored period is assigned below,
                    // that assignment notifies it as well, with fromUser false.
                    val periodListener = SliderChangeListener(0, f, featuresCardBinding.periodslider)
                    featuresCardBinding.periodslider.addOnChangeListener(
                        RangeSlider.OnChangeListener { slider, value, fromUser -> periodListener.a(slider, value, fromUser) }
                    )

                    featuresCardBinding.periodslider.values =
                        listOf(f.alarmModel.periodStart, f.alarmModel.periodEnd)

                    // Added before the value is set, so the initial value below also reaches this
                    // listener.
                    featuresCardBinding.recheckDelay.addOnChangeListener(SliderChangeListener2(f, 0))

                    // a delay of 0 means smart check is off; the slider then starts at 100
                    featuresCardBinding.recheckDelay.value =
                        if (f.alarmModel.smartCheckDelay == 0f) 100f else f.alarmModel.smartCheckDelay

                    // The label shows the slider value rounded to a whole number, so 100f gives
                    // 100 and 37.6f gives 38.
                    featuresCardBinding.textView69.text = f.getString(
                        R.string.recheck_after_d_s, featuresCardBinding.recheckDelay.value.roundToInt()
                    )
                }

            }

            // A released MediaPlayer cannot be played again, so this field needs a new instance,
            // such as the one code 4 assigns, before it is used again.
            1 -> f.audioNotePlayer.release()
            2 -> f.previewPlayer.release()
            3 -> f.ringtoneChooserDialogInstance.run()
            // MediaPlayer.create prepares the player synchronously and returns null if that fails.
            4 -> f.audioNotePlayer = MediaPlayer.create(f.requireContext(), Uri.parse(f.alarmModel.audioNoteUri))
            // Runs in the fragment's lifecycleScope, so the tip work is cancelled once the
            // fragment's lifecycle is destroyed.
            5 -> f.lifecycleScope.launch {
                f.showDynamicTip()
            }

            // Simulates a tap, so the note button's own click listener does the work.
            6 -> f.binding.noteCardBinding.noteButton.performClick()
            else -> f.requireContext().contentResolver.delete(Uri.parse(f.alarmModel.audioNoteUri), null, null)
        }
    }
}
