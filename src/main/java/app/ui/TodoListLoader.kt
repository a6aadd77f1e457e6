package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper as x_2
import ui.DeferredAction
import com.sellefen.deLate.app.MainActivity

suspend fun TodoListLoader(
    fragment: PanelFragment,
    addItem: View,
    recyclerView: RecyclerView,
    adapter: x_2
) {
    fragment.todos = (fragment.requireActivity() as MainActivity).viewModel.getToDoList(false).toMutableList()
    // The add-item view shows only while the unflagged list is empty.
    addItem.visibility = if (!fragment.todos.isEmpty()) View.GONE else View.VISIBLE


    fragment.completedTodos = (fragment.requireActivity() as MainActivity).viewModel.getToDoList(true).toMutableList()
    fragment.requireActivity().runOnUiThread(DeferredAction(recyclerView, fragment, adapter, 4))
}
