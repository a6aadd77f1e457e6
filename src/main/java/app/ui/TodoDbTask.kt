package app.ui

import android.app.Application

import app.data.Todo

import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.databases.TodoDB

suspend fun saveTodoToDb(panel: PanelFragment, todo: Todo) {
    // The panel's activity must be MainActivity, otherwise the cast throws.
    val viewModel = (panel.requireActivity() as MainActivity).viewModel
    // Uses the application context so the database instance does not hold the activity.
    TodoDB.getInstance(viewModel.getApplication<Application>()).todoDao().insertTodo(todo)
}
