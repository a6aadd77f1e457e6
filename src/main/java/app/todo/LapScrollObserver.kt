package app.todo

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Registered by the stopwatch lap list (PanelAdapter mode 2): when a lap is inserted, scrolls the
 * list so the new lap is in view.
 */
class LapScrollObserver(private val layoutManager: LinearLayoutManager) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // When several laps are inserted at once, this scrolls to the first of them.
        layoutManager.scrollToPosition(positionStart)
    }
}
