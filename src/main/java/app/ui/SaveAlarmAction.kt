package app.ui

import app.data.Alarm

internal class SaveAlarmAction(
    private val fragment: AlarmsFragment,
    private val alarm: Alarm,
) {
    /**
     * Passes null as the second argument of saveAlarm for every alarm this action saves.
     */
    suspend fun run() {
        fragment.viewModel.saveAlarm(alarm, null)
    }
}
