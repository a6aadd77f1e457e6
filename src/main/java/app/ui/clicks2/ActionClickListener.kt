package app.ui.clicks2

import android.view.View

/** Runs [action] on click; kind 6 is the snackbar "Undo" of a deleted task. */
class ActionClickListener(
    private val action: () -> Any?,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any value returned by action is dropped.
        action()
    }
}
