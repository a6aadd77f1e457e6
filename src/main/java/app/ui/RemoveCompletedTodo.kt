package app.ui

import androidx.recyclerview.widget.RecyclerView

import com.sellefen.deLate.app.MainActivity
import app.data.Todo

suspend fun removeCompletedTodo(
    fragment: PanelFragment,
    todo: Todo, list: RecyclerView
) {
    val activity: MainActivity = fragment.requireActivity() as MainActivity
    val viewModel: AlarmViewModel = activity.viewModel
    viewModel.saveTodo(todo)
    // The index must be taken before the removal below, because afterwards indexOf would return
    // -1.
    list.adapter?.let { adapter: RecyclerView.Adapter<*> ->
        adapter.notifyItemRemoved(fragment.completedTodos.indexOf(todo))
    }

    fragment.completedTodos.remove(todo)
    fragment.saveTodos()
}
