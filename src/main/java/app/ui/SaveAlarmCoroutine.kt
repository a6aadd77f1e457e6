package app.ui

import app.data.Alarm

class SaveAlarmCoroutine(private val editor: AlarmsFragment, private val alarm: Alarm) : Coroutine {
    override suspend fun invoke() {
        // Deletes the swiped alarm (already cancelled by the caller); Undo saves it again.
        editor.viewModel.deleteAlarm(alarm, editor.requireContext())
    }
}
