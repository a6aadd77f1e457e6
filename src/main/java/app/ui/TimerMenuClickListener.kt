/*
 * Handles clicks on the timer screen, with the integer action fixed at construction choosing what
 * a click does. Code 0 builds a bottom sheet for timer sound settings: it loads the stored
 * ringtone, vibrate, overtime and volume preferences, previews the ringtone through a prepared
 * MediaPlayer, and writes the values back only when Save is tapped. Code 1 opens the options
 * popup, codes 2 and 3 switch the mode, and the remaining codes send events to stopWatch or
 * pomodoro.
 */
package app.ui

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.view.View
import android.widget.PopupMenu

import app.binding.SoundSettingsBinding
import app.timer.LapEvent
import app.timer.PauseResumeEvent
import app.timer.ResetEvent
import app.timer.StopwatchResetEvent
import app.timer.ToggleEvent

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sellefen.deLate.app.R

class TimerMenuClickListener(private val f: TimerFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any action of 8 or more, and any negative, falls to the else branch and resets the
        // pomodoro.
        when (action) {
            0 -> {
                val dialog = BottomSheetDialog(f.requireContext())
                val view = SoundSettingsBinding.inflate(f.layoutInflater)
                val audioManager =
                    f.requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // Shared with the ringtone chooser, so Save stores the ringtone picked last.
                val ringtoneUri = kotlin.jvm.internal.Ref.ObjectRef<String>()
                // The system default alarm URI is passed as the fallback for when no timer
                // ringtone has been stored.
                ringtoneUri.element =
                    getPref(
                        f.requireContext(), "timerRingtoneUriCONF",
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString()
                    ).toString()
                // The player uses alarm usage, so the preview plays on the alarm stream and
                // follows its volume; prepare runs synchronously and throws if the URI cannot be
                // read.
                val mediaPlayer = MediaPlayer()
                val audioAttributes =
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
                mediaPlayer.setAudioAttributes(audioAttributes)
                mediaPlayer.setDataSource(f.requireContext(), Uri.parse(ringtoneUri.element))
                mediaPlayer.prepare()
                view.ringtoneName.text = getPref(
                    f.requireContext(),
                    "timerRingtoneNameCONF",
                    f.getString(R.string.defaukt_ringtone)
                ).toString()
                // Comparing with == true makes a missing or non-Boolean stored value read as false
                // instead of failing a cast.
                view.vibSwitch.isChecked =
                    getPref(f.requireContext(), "timerVibrateCONF", true) == true
                view.overtimeSwitch.isChecked =
                    getPref(f.requireContext(), "timerOvertimeCONF", true) == true
                // The upper bound is the device's alarm-stream maximum, so the slider works in
                // stream volume steps rather than a percentage.
                view.volumeBar.valueTo = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM)
                    .toFloat()
                view.volumeBar.value =
                    getPref(
                        f.requireContext(),
                        "timerVolumeCONF",
                        audioManager.getStreamVolume(AudioManager.STREAM_ALARM).toFloat()
                    ) as Float
                // The current URI is read when the name is tapped, so the selector always opens on
                // the most recent pick.
                view.ringtoneName.setOnClickListener {
                    showRingtoneSelectorPopup(
                        f.requireActivity() as com.sellefen.deLate.app.MainActivity, ringtoneUri.element,
                        RingtonePicker(view, ringtoneUri, mediaPlayer, f)
                    )
                }
                // Volume changes reach the system alarm stream as the slider moves, not at Save,
                // so they stay in effect even if the sheet is closed without saving.
                view.volumeBar.addOnChangeListener { _, value, _ ->
                    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, value.toInt(), 0)
                }
                // Each tap calls start on the same player; once playback has finished, start plays
                // it again from the beginning.
                view.playSound.setOnClickListener { mediaPlayer.start() }

                // Nothing is stored until Save is tapped, so closing the sheet any other way
                // discards the ringtone, vibrate and overtime edits.
                view.saveText.setOnClickListener {
                    setPref(f.requireContext(), "timerRingtoneUriCONF", ringtoneUri.element)
                    setPref(
                        f.requireContext(),
                        "timerRingtoneNameCONF",
                        view.ringtoneName.text.toString()
                    )
                    setPref(f.requireContext(), "timerVibrateCONF", view.vibSwitch.isChecked)
                    setPref(f.requireContext(), "timerOvertimeCONF", view.overtimeSwitch.isChecked)
                    setPref(f.requireContext(), "timerVolumeCONF", view.volumeBar.value)
                    dialog.dismiss()
                }

                // The player is released on every dismissal, whether by Save or by swiping the
                // sheet away, so it is freed however the sheet closes.
                dialog.setOnDismissListener {
                    mediaPlayer.release()
                }

                dialog.setContentView(view.root)

                dialog.show()
            }

            1 -> {
                // The popup is anchored to the clicked view, and MenuItemHandler receives its item
                // clicks.
                val popup = PopupMenu(f.requireContext(), v)
                popup.setOnMenuItemClickListener(MenuItemHandler(f))
                popup.inflate(R.menu.timer_options_menu)
                popup.show()
            }

            2 -> f.setMode("POMO")
            3 -> f.setMode("SW")
            4 -> f.stopWatch.onEvent(PauseResumeEvent.INSTANCE)
            // A lap is recorded only while the stopwatch is running; a click while it is paused or
            // stopped does nothing.
            5 -> if (f.stopWatch.isRunning) f.stopWatch.onEvent(LapEvent.INSTANCE)
            6 -> f.stopWatch.onEvent(StopwatchResetEvent.INSTANCE)
            7 -> f.pomodoro.onEvent(ToggleEvent.INSTANCE)
            else -> f.pomodoro.onEvent(ResetEvent.INSTANCE)
        }
    }
}
