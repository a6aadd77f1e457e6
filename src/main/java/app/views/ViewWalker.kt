/*
 * Yields one view first, then, when it is a group, all its descendants through ViewTreeWalker.
 */
package app.views

import android.view.View
import android.view.ViewGroup

class ViewWalker(private val view: View) {

    suspend fun SequenceScope<View>.walk() {

        yield(view)

        if (view is ViewGroup) {

            val treeWalker = ViewTreeWalker(view)

            with(treeWalker) {
                walk()
            }

        }

    }

}
