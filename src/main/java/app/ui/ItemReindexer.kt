package app.ui

import com.sellefen.deLate.app.MainActivity
import app.data.Todo

/** Saves each todo with its list position as its sort index. */
class ItemReindexer(private val fragment: PanelFragment) : Coroutine { override suspend fun invoke() {
    fragment.todos.forEach {
        (fragment.requireActivity() as MainActivity).viewModel.saveTodo(
            Todo.`copy$default`(it, null, null, null, false,
                fragment.todos.indexOf(
                    it
                ), 31
            )
        )
    }
}
    /** The completion is unused: the launcher supplies its own. */
    constructor(fragment: PanelFragment, completion: kotlin.coroutines.Continuation<*>?) : this(fragment)
}
