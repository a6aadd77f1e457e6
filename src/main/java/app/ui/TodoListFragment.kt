package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.todo.MixedListAdapter

/**
 * The panel's todos on a page of their own ("show more"): the same rows as the todo card (check,
 * open to edit, drag to reorder), all of them.
 */
class TodoListFragment(private val panel: PanelFragment?) : Fragment() {
    /** Android makes the page again after a restart with no panel: it then closes. */
    constructor() : this(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val panel = panel ?: return closeRestored()
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        val helper = ItemTouchHelper(ReorderTouchCallback(panel))
        helper.attachToRecyclerView(list)
        list.adapter = MixedListAdapter(
            panel.todos, CalendarEventHandler(panel, 1), TodoListAction(panel, list, 2), null, helper, 8
        )
        return fullPage(list)
    }
}
