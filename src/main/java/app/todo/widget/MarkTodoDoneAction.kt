package app.todo.widget

import android.content.Context

import app.data.Todo
import app.data.TodoTransaction
import app.ui.AlarmUtils
import app.ui.callbacks.DaoQuery

import com.sellefen.deLate.app.databases.TodoDB

class MarkTodoDoneAction(val context: Context, val id: Int) {

    suspend operator fun invoke() {
        val dao = TodoDB.migration.getInstance(context).dao
        val todo: Todo = ga.b_2.B(
            dao.database,
            DaoQuery(id, 4),
            true,
            false,
        ) as Todo
        // The fetched row is copied with done set, so every other field is kept.
        val updated = todo.copy(done = true)
        val transaction = TodoTransaction(dao, updated, 0)
        ga.b_2.B(dao.database, transaction, false, true)
        // The flag and notification come after the write, so listeners see the updated row.
        AlarmUtils.putPreference(context, "todoUpdated", true)
        AlarmUtils.notifyUpdate(context, "todo")
    }
}
