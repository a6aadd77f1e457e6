package app.ui

import com.sellefen.deLate.app.MainActivity
import app.data.Todo

/**
 * Updates the item through the activity's view model, then persists the list.
 */
suspend fun PanelFragment.itemUpdate(item: Todo) {
    (requireActivity() as MainActivity).viewModel.updateTodo(item)
    saveTodos()
}
