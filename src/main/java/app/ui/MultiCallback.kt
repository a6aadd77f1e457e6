package app.ui

import android.view.View
import app.data.Todo

/**
 * Click callbacks of the panel's todo card; kind 4 is the Undo of a deleted todo, which puts it
 * back at the top of the list and stores it again.
 */
class MultiCallback(val kind: Int, val fragment: PanelFragment, val todo: Todo) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.addTodo(todo)
    }
}
