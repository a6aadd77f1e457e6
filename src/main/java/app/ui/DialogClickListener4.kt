/*
 * Serves one dialog click listener to several screens, with the action code picking the branch and
 * setting how target and payload are cast. Action 0 clears a panel's frames and reloads its cards
 * in the fragment's lifecycle scope. Action 1 saves a bedtime from two number pickers, 2 stores a
 * weekends string, 3 adds a timer built from a picker layout, and any other code goes to the log
 * screen with a DAO. A target or payload of the wrong type throws ClassCastException when onClick
 * runs, not at construction.
 */
package app.ui

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import app.data.InfoDao as LogDao
import app.screens.LogClearCoroutine
import app.sensor.SensorWatcher
import app.timer.TimerEntry
import app.ui.AlarmUtils as AppUtils
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.tools.LogActivity
import com.shawnlin.numberpicker.NumberPicker
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.ObjectRef as DialogBox

class DialogClickListener4(
    private val action: Int,
    private val target: Any,
    private val payload: Any
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> with(target as PanelFragment) {
                val cardsInformation = payload as DialogBox<Any?>
                val w = PanelFragment.defaultIndex
                frameLayoutsList.forEach {
                    it.removeAllViews()
                }
                // The reload button is disabled before the reload coroutine starts, while the
                // frames are empty.
                binding.reloadButton.isEnabled = false
                lifecycleScope.launch {
                    PanelReloader(cardsInformation.element as List<Pair<*, String>>, this@with).run()
                }
                dialog.dismiss()
            }

            1 -> with(target as ProfileFragment) {
                val pickers = payload as SensorWatcher
                val ctx = requireContext()
                val hours = pickers.outs as NumberPicker
                val mins = pickers.payload as NumberPicker
                // Each part is zero-padded to two digits, so hours 7 and minutes 5 give "07:05",
                // which is shown, saved under "bedtime" and passed to updateMain.
                val time = StringBuilder().append(String.format("%02d", hours.value))
                    .append(':').append(String.format("%02d", mins.value)).toString()
                binding.bedtimeText.text = time
                AppUtils.saveString(ctx, "bedtime", time)
                AppUtils.updateMain(activity as MainActivity)
                dialog.dismiss()
            }

            2 -> with(target as SettingsFragment) {
                val weekendsBackup = payload as String
                val v = SettingsFragment.DEFAULT_FLAGS
                // The dialog is dismissed first; then the payload string is written under
                // "weekends2".
                dialog.dismiss()
                val ctx = requireContext()
                AppUtils.saveString(ctx, "weekends2", weekendsBackup)
            }

            3 -> with(target as TimerFragment) {
                val viewRef = payload as DialogBox<Any?>
                val pickerBinding = viewRef.element as TimePickerBinding
                // Picker values are turned into seconds, so 1 h, 2 min and 3 s give 3600 + 120 + 3
                // = 3723.
                val hours = pickerBinding.hourPicker.value * 60 * 60
                val mins = pickerBinding.minutePicker.value * 60
                val secs = pickerBinding.secondPicker.value
                val totalSeconds = mins + hours + secs
                val service = timerService
                val name = pickerBinding.labelText.text.toString()
                // The new id is one more than the largest existing timerId, or 0 when the list is
                // empty; for ids 0 and 4 it is 5.
                val e = TimerEntry(true, service.timers.maxOfOrNull { it.timerId + 1 } ?: 0, totalSeconds, name, 0)
                service.timers.add(e)
                service.updateTimerNotification(e)
            }

            else -> with(target as LogActivity) {
                val dao = payload as LogDao
                val i = LogActivity.defaultValue
                lifecycleScope.launch {
                    LogClearCoroutine(dao)
                }
            }
        }
    }

    /**
     * Fixes the action at 3 and takes the view reference before the fragment, the reverse of the
     * primary order.
     */
    constructor(viewRef: DialogBox<Any?>, fragment: TimerFragment) : this(3, fragment, viewRef)
}
