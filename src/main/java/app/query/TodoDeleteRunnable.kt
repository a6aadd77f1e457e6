package app.query

import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import app.data.Todo
import app.ui.PanelFragment
import com.sellefen.deLate.app.MainActivity
import kotlinx.coroutines.launch

/**
 * Undo of a todo removed from the panel's list (kind 1: the completed list, else the open list):
 * the todo is saved again and put back at the top of its list.
 */
class TodoDeleteRunnable(
    private val fragment: PanelFragment,
    private val todo: Todo,
    private val recyclerView: RecyclerView,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val list = if (kind == 1) fragment.completedTodos else fragment.todos
        list.add(0, todo)
        recyclerView.adapter?.notifyItemInserted(0)
        val viewModel = (fragment.requireActivity() as MainActivity).viewModel
        // The save is launched on the fragment's lifecycleScope, so destroying the fragment
        // cancels it.
        fragment.lifecycleScope.launch { viewModel.saveTodo(todo) }
    }
}
