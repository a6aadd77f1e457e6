package app.ui

import app.data.Todo
import com.sellefen.deLate.app.MainActivity

internal class RefreshAlarmsAction(
    private val fragment: PanelFragment,
    private val newAlarm: Todo,
) {
    suspend fun run() {
        (fragment.requireActivity() as MainActivity).viewModel.deleteTodo(newAlarm.copy(done = true))
        fragment.saveTodos()
    }
}
