package c1

import android.view.View
import app.data.Todo
import app.ui.PanelFragment
import com.google.android.material.snackbar.Snackbar
import com.sellefen.deLate.app.R

/**
 * Posted on the UI thread when a todo is deleted (kind 3): a "task deleted" snackbar whose Undo
 * runs [undo]. Shrunk name of a merged runnable class.
 */
class o_2(
    val fragment: PanelFragment,
    val todo: Todo,
    val undo: View.OnClickListener,
    val kind: Int
) : Runnable {
    override fun run() {
        // Once the fragment's view is gone, no snackbar is shown, so no Undo is offered for that
        // deletion.
        val view = fragment.view ?: return
        Snackbar.make(view, R.string.task_deleted, Snackbar.LENGTH_LONG)
            .setAction(R.string.undo, undo)
            .show()
    }
}
