package app.ui

import com.sellefen.deLate.app.data.Alarm

class SaveAlarmCoroutine(private val editor: AlarmsFragment, private val alarm: Alarm) : Coroutine {
    override suspend fun invoke() {
        // This only hands the alarm to the view model; it does no scheduling.
        editor.viewModel.updateAlarm(alarm)
    }
}
