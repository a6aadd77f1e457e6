package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.x_2
import c1.DeferredAction
import com.sellefen.deLate.app.MainActivity

private suspend fun loadTodoList(
    fragment: PanelFragment,
    addItem: View,
    recyclerView: RecyclerView,
    adapter: x_2
) {
    fragment.todos = (fragment.requireActivity() as MainActivity).viewModel.getToDoList(false).toMutableList()
    // The add-item view shows only while the unflagged list is empty.
    addItem.visibility = if (!fragment.todos.isEmpty()) View.GONE else View.VISIBLE


    fragment.items = (fragment.requireActivity() as MainActivity).viewModel.getToDoList(true).toMutableList()
    fragment.requireActivity().runOnUiThread(DeferredAction(recyclerView, fragment, adapter))
}
