package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.todo.MixedListAdapter2
import com.google.android.material.color.MaterialColors
import com.sellefen.deLate.app.R

/**
 * The panel's calendar events on a page of their own ("show more"): from the selected day on, 31
 * days, each day with events under a header of its date and how far away it is.
 */
class CalendarFragment(private val panel: PanelFragment?) : Fragment() {
    /** Android makes the page again after a restart with no panel: it then closes. */
    constructor() : this(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val panel = panel ?: return closeRestored()
        val view = inflater.inflate(R.layout.events, container, false)
        view.findViewById<TextView>(R.id.title).text = getString(R.string.calendar_events)
        val list = view.findViewById<RecyclerView>(R.id.events)
        list.layoutManager = LinearLayoutManager(requireContext())
        val items = ArrayList<Any>()
        for (dayOffset in 0L until 31L) {
            val date = panel.selectedDate.plusDays(dayOffset)
            val events = loadTodaysEvents(requireContext(), dayRange(date))
            if (events.isEmpty()) continue
            val dayDifference = when (dayOffset.toInt()) {
                0 -> getString(R.string.today)
                1 -> getString(R.string.tomorrow)
                else -> getString(R.string.in_x_days, dayOffset)
            }
            items.add(arrayOf<Any>(monthTitle(requireContext(), date, panel.calendarType, 0, 0), dayDifference))
            items.addAll(events)
        }
        list.adapter = MixedListAdapter2(items, 1)
        return fullPage(view)
    }
}

/**
 * A panel page opened over the main screen (in fragment_container: this one, the diary, the
 * diaries, the todos): it fills the screen with the window's background and takes the touches, so
 * the page under it neither shows through nor is tapped. Back closes it (it is on no back stack).
 */
fun Fragment.fullPage(page: View): View = page.apply {
    setBackgroundColor(MaterialColors.getColor(this, android.R.attr.colorBackground))
    isClickable = true
    layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
    requireActivity().onBackPressedDispatcher.addCallback(this@fullPage) {
        parentFragmentManager.beginTransaction().remove(this@fullPage).commit()
    }
}

/**
 * A page or dialog that Android makes again after a restart (a rotation, a process restore) has
 * lost the panel or mix it was opened with: it closes, and this empty view stands in for its own.
 */
fun Fragment.closeRestored(): View {
    if (this is DialogFragment) dismiss() else parentFragmentManager.beginTransaction().remove(this).commit()
    return View(requireContext())
}
