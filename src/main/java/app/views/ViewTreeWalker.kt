/*
 * Yields every descendant of a view group depth-first in pre-order, each parent before its
 * children, not the group itself.
 */
package app.views

import android.view.View
import android.view.ViewGroup

class ViewTreeWalker(private val root: ViewGroup) {

    suspend fun SequenceScope<View>.walk(group: ViewGroup = root) {

        for (i in 0 until group.childCount) {

            val child = group.getChildAt(i)

            yield(child)

            if (child is ViewGroup) {
                walk(child)
            }

        }

    }

}
