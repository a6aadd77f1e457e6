package app.ui

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.sellefen.deLate.app.MainActivity
import app.data.Todo

suspend fun PanelFragment.saveItem(item: Todo?, name: EditText, description: EditText, adapter: RecyclerView.Adapter<*>?) {

    val todoItem: Todo

    // if you add a new item
    if (item == null) {
        todoItem = Todo(
                0,
                name.text.toString(),
                description.text.toString(),
                "",
                false,
                0
        )

        addTodo(
                todoItem
        )

        // Save list positions
        saveTodos()
        return

        // if you edit and existing item
    } else {
        // Editing also clears any reminder date.
        todoItem = item.copy(
                todoName = name.text.toString(),
                description = description.text.toString(),
                reminderDate = ""
        )

        // Update db
        (requireActivity() as MainActivity).viewModel.saveTodo(todoItem)

        val todos = todos

        // Update item's position in list
        todos.add(todos.indexOf(item), todoItem)
        todos.remove(item)

        // Update if not member of done section
        if (!item.done) {
            // Done items are not refreshed here.
            adapter?.notifyItemChanged(todos.indexOf(todoItem))
        }
    }

    saveTodos()
}

/** saveItem as a coroutine block that Java can launch; the completion argument is not used. */
class SaveItemCoroutine(
    private val item: Todo?, private val name: EditText, private val description: EditText,
    private val fragment: PanelFragment, private val adapter: RecyclerView.Adapter<*>?,
    completion: kotlin.coroutines.Continuation<*>?
) : Coroutine {
    override suspend fun invoke() = fragment.saveItem(item, name, description, adapter)
}
