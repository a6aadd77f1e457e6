package app.ui

import android.app.Application

import app.data.Todo

import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.databases.TodoDB

suspend fun TodoDbTask(panel: PanelFragment, todo: Todo) {
    // The panel's activity must be MainActivity, otherwise the cast throws.
    val viewModel = (panel.requireActivity() as MainActivity).viewModel
    // Inserts the new todo, or replaces the stored one with the same id.
    viewModel.saveTodo(todo)
}
