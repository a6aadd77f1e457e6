/*
 * Turns a row event on the alarms page into the action chosen by the constructor's mode. The
 * action opens the alarm in the editor, deletes it with an undo snackbar, or flips its paused flag
 * and reschedules it. As a (Any?) -> Any function, one instance can be handed to the list adapter
 * for each callback. Each call casts its argument to Alarm, so any other argument throws
 * ClassCastException.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.data.Alarm
import com.google.android.material.snackbar.Snackbar
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AlarmActions(
    private val fragment: AlarmsFragment,
    private val action: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (action) {
            0 -> {
                // Modes 0 and 2 run the same steps: the editor opens first, then the edited id is
                // recorded.
                val alarm: Alarm = p1 as Alarm
                (fragment.activity as MainActivity).openEditor(alarm)
                (fragment.activity as MainActivity).editedAlarmId = alarm.alarmId
            }

            1 -> {
                val alarm: Alarm = p1 as Alarm
                fragment.lifecycleScope.launch {
                    // The snackbar below appears at once, while the delete waits 200 ms in the
                    // fragment's lifecycle scope.
                    delay(200)
                    fragment.viewModel.deleteAndScheduleNext(alarm)
                }
                Snackbar.make(
                    fragment.binding.alarmsList,
                    fragment.getString(R.string.alarm_deleted, alarm.name),
                    0
                ).apply {
                    // The undo listener gets mode 0 here and mode 1 in the immediate-delete
                    // branch.
                    setAction(R.string.undo, AlarmActionClickListener(fragment, alarm, 0))
                    show()
                }
            }

            2 -> {
                val alarm: Alarm = p1 as Alarm
                (fragment.activity as MainActivity).openEditor(alarm)
                (fragment.activity as MainActivity).editedAlarmId = alarm.alarmId
            }

            3 -> {
                p1 as Alarm
                // Example: an active alarm becomes a paused copy, so scheduleAlarm then shows the
                // skip toast.
                fragment.scheduleAlarm(p1.copy(isPaused = !p1.isPaused))
            }

            else -> {
                // Any mode other than 0 to 3 deletes without the 200 ms wait.
                val alarm: Alarm = p1 as Alarm
                fragment.lifecycleScope.launch { fragment.viewModel.deleteAndScheduleNext(alarm) }
                Snackbar.make(
                    fragment.binding.alarmsList,
                    fragment.getString(R.string.alarm_deleted, alarm.name),
                    0
                )
                    .apply {
                        setAction(
                            R.string.undo,
                            AlarmActionClickListener(fragment, alarm, 1)
                        )
                        show()
                    }
            }
        }
        return Unit
    }
}
