package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.data.Todo
import app.query.TodoDeleteRunnable
import app.ui.SaveItemCoroutine2
import ui.DeferredAction
import com.sellefen.deLate.app.MainActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TodoListAction(
    private val owner: PanelFragment,
    private val recyclerView: RecyclerView,
    private val action: Int
) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        when (action) {
            0 -> owner.showEditTodoDialog(item as Todo, recyclerView.adapter)
            1 -> {
                val todo = item as Todo
                val mainFragment = owner.requireActivity()
                val db = (mainFragment as MainActivity).viewModel
                val deleteAction = TodoDeleteRunnable(owner, todo, recyclerView, 1)
                // activity may be null after the fragment detaches, and then the DeferredAction is
                // skipped.
                owner.activity?.runOnUiThread(
                    DeferredAction(owner, todo, deleteAction, 3)
                )
                // The delete runs on GlobalScope, so it is not cancelled if the fragment goes away.
                GlobalScope.launch {
                    SaveItemCoroutine2(db, todo).run()
                }
                recyclerView.adapter?.let { adapter ->
                    val idx = owner.completedTodos.indexOf(todo)
                    adapter.notifyItemRemoved(idx)
                }
                owner.completedTodos.remove(todo)
            }

            else -> {
                owner.showEditTodoDialog(item as Todo, recyclerView.adapter)
            }
        }
    }
}
