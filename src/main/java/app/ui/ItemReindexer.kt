package app.ui

import com.sellefen.deLate.app.MainActivity

private suspend fun reindexItems(fragment: PanelFragment) {
    fragment.todos.forEach {
        (fragment.requireActivity() as MainActivity).viewModel.deleteTodo(
            it.copy(
                sort = fragment.todos.indexOf(
                    it
                )
            )
        )
    }
}
