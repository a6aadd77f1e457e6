package app.todo.widget

import android.content.Context

import app.data.Todo
import app.data.TodoTransaction
import app.ui.AlarmUtils
import app.ui.callbacks.IdQueryAction as DaoQuery
import androidx.room.util.performSuspending

import com.sellefen.deLate.app.databases.TodoDB

class MarkTodoDoneAction(val context: Context, val id: Long) {

    suspend operator fun invoke() {
        val dao = TodoDB.getInstance(context).dao
        val todo: Todo = performSuspending(
            dao.database,
            true,
            false,
            DaoQuery(id, 4),
        ) as Todo
        val updated = Todo(todo.todoId, todo.todoName, todo.description, todo.reminder, true, todo.sort)
        val transaction = TodoTransaction(dao, updated, 0)
        // The read above runs read-only outside a transaction. This write runs writable inside
        // one.
        performSuspending(dao.database, false, true, transaction)
        AlarmUtils.putPreference(context, "todoUpdated", true)
        AlarmUtils.notifyUpdate(context, "todo")
    }
}
