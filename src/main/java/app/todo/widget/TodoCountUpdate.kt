package app.todo.widget

import app.data.DoneTodosQuery
import app.data.Todo
import app.ui.AlarmUtils

import com.sellefen.deLate.app.databases.TodoDB

suspend fun updateTodoCount(factory: TodoRemoteViewsFactory, onDone: () -> Unit) {
    // Both reads of widgetService use !!, so a factory without a service fails here before any
    // query runs.
    val widget = factory.widgetService!!
    val dao = TodoDB.migration.getInstance(widget).dao
    val list = ga.b_2.B(
        dao.database,
        DoneTodosQuery(false),
        true,
        false,
    ) as List<Todo>
    val size = list.size
    val widget1 = factory.widgetService!!
    AlarmUtils.putPreference(widget1, "todoCount", list.size)
    factory.items = y8.l_2.i2(list)
    // The main-thread callback fires only when the count changes; items and the stored preference
    // are refreshed on every call.
    if (size != factory.lastCount) {
        factory.lastCount = size
        s3.a_2.E(x9.o_2.a, MainThreadCallback(onDone, null))
    }
    // Loading is cleared last; if the query throws, it stays set.
    factory.loading = false
}
