package app.todo.widget

import app.data.DoneTodosQuery
import app.data.Todo
import app.ui.AlarmUtils
import androidx.room.util.performSuspending
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.sellefen.deLate.app.databases.TodoDB

suspend fun updateTodoCount(factory: TodoRemoteViewsFactory, onDone: () -> Unit) {
    val widget = factory.widgetService!!
    val dao = TodoDB.getInstance(widget).dao
    val list = performSuspending(
        dao.database,
        true,
        false,
        DoneTodosQuery(false),
    ) as List<Todo>
    val size = list.size
    val widget1 = factory.widgetService!!
    AlarmUtils.putPreference(widget1, "todoCount", list.size)
    factory.items = list.toMutableList()
    // Items are always replaced, but for example with lastCount 4 and 4 rows, onDone is skipped.
    if (size != factory.lastCount) {
        factory.lastCount = size
        withContext(Dispatchers.Main) { onDone() }
    }
    factory.loading = false
}
