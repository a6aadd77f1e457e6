package app.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendar.view.MonthDayBinder as CalendarMonthDayBinder

/**
 * Day cells of the panel's month calendar (gregorian): drawn and selected like the week
 * calendar's cells (CalendarDayBinder).
 */
class MonthDayBinder(
    fragment: PanelFragment,
    highlightWeekends: Boolean,
    weekends: String,
    appointments: TextView?,
    events: RecyclerView?,
    appointmentsContainer: View?,
    empty: View?
) : CalendarMonthDayBinder<CalendarDayViewHolder2> by CalendarDayBinder(
    fragment, highlightWeekends, weekends, appointments, events, appointmentsContainer, empty
)
