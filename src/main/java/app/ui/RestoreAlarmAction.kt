package app.ui

import app.data.Alarm

/**
 * Undo of a deleted alarm: stores it again and schedules its next ring.
 */
class RestoreAlarmAction(private val fragment: AlarmsFragment, private val alarm: Alarm) : Coroutine {
    override suspend fun invoke() {
        fragment.viewModel.saveAlarm(alarm, null)
        // Runs only after saveAlarm has returned.
        alarm.schedule(fragment.requireContext(), false)
    }
}
