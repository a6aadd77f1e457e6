/*
 * Binds one cell of a month grid to a day, given the cell's position and a Calendar2 instance for
 * that month. bindDay moves the calendar to the first of the month to count the leading blank
 * cells, then moves it to the cell's own day and styles the cell as selected or plain. Theme
 * colors switch to error colors for days whose weekday is listed in the weekends preference, or
 * whose event text names a holiday. Clicks go through a DayClickListener built on each bind.
 */
package app.todo

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalendarDayCellBaseBinding
import ui.DeferredAction
import app.ui.AlarmUtils
import com.sellefen.deLate.app.R
import java.time.LocalDate
import app.calendar.Calendar2 as a_2

class DayViewHolder(
    private val binding: CalendarDayCellBaseBinding,
    private val context: Context
) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        // Registered once per holder; a global layout listener stays attached and is called on
        // every layout pass until it is removed.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            LayoutSizeListener(this)
        )

    }

    /**
     * dayInt counts cells from 1, so with a first-day offset of 3, cells 1 to 3 are hidden and
     * cell 4 shows day 1. dateInstance is changed in place and is left on this cell's day, or on
     * the first of the month for a hidden cell. A non-null thisMonth decides the selected state
     * directly.
     */
    fun bindDay(
        dayInt: Int, dateInstance: a_2,
        dayClicked: (a_2, Runnable) -> Unit,
        selectedDate: LocalDate,
        thisMonth: Boolean?
    ) {
        dateInstance.setDayOfMonth(1)
        val firstDayOffset = a_2.weekdayIndex(dateInstance)
        val visible = dayInt > firstDayOffset

        // INVISIBLE rather than GONE, so blank cells still take up space and the real days stay
        // under their weekday columns.
        binding.root.visibility = when {
            visible -> View.VISIBLE
            else -> View.INVISIBLE
        }
        // Calculate the actual date based on the cell position
        if (visible) {

            dateInstance.setDayOfMonth(dayInt - firstDayOffset)
            val day: String = dateInstance.day.toString()
            with(binding) {
                // Uses the calendar's Gregorian fields, so only the cell with selectedDate's year,
                // month and day matches.
                val isSelected =
                    thisMonth
                        ?: (
                        selectedDate.year == dateInstance.gregorianYear &&
                            selectedDate.month.value == dateInstance.gregorianMonth &&
                            selectedDate.dayOfMonth == dateInstance.gregorianDay
                        )
                dayText.text = day
                root.setOnClickListener(
                    DayClickListener(
                        dayClicked,
                        dateInstance,
                        dayInt,
                        firstDayOffset,
                        this@DayViewHolder,
                        selectedDate
                    )
                )
                // Both preferences are read on every bind. weekendsType is a string of weekday
                // digits, and a day is a weekend when it contains weekdayIndex + 1: with the
                // default "67", a weekdayIndex of 5 gives "6" and matches.
                val highlightDay = AlarmUtils.getPreference(context, "highlightWeekends", true) == true
                val weekendsType =
                    (AlarmUtils.getPreference(context, "weekends2", "67") as String)
                if (isSelected) {
                    // The matching cell clicks itself so that its listener does the selecting, and
                    // the remaining styling is skipped for this bind.
                    if (thisMonth == null) {
                        // no selection state given: select this cell through its click listener
                        root.performClick()
                        return
                    }
                    publicEventDot.visibility = View.GONE
                    eventDot.visibility = View.GONE
                    dayText.setTextColor(
                        AlarmUtils.getThemeColor(
                            com.sellefen.deLate.app.R.attr.colorOnPrimary, context
                        )
                    )
                    background.setColorFilter(
                        AlarmUtils.getThemeColor(com.sellefen.deLate.app.R.attr.colorPrimary, context)
                    )
                    if (highlightDay && weekendsType.contains(
                            (a_2.weekdayIndex(dateInstance) + 1).toString()
                        )
                        || AlarmUtils.getEventText(context, dateInstance).contains(
                            context.getString(R.string.holiday)
                        )
                    ) {
                        dayText.setTextColor(
                            AlarmUtils.getThemeColor(R.attr.colorError, context)
                        )
                        background.setColorFilter(
                            AlarmUtils.getThemeColor(com.sellefen.deLate.app.R.attr.colorErrorContainer, context)
                        )
                    }
                } else {
                    AlarmUtils.runAsync(
                        DeferredAction(
                            this@DayViewHolder,
                            dateInstance,
                            this,
                            7,
                        )
                    )
                    background.setColorFilter(
                        AlarmUtils.getThemeColor(
                            R.attr.colorSurfaceVariant, context
                        )
                    )
                    // Unlike the selected branch, this check ignores holidays; those recolor the
                    // text below, once the event text has been read.
                    dayText.setTextColor(
                        if (highlightDay
                            &&
                            weekendsType.contains(
                                (a_2.weekdayIndex(dateInstance) + 1).toString()
                            )
                        )
                            AlarmUtils.getThemeColor(R.attr.colorError, context)
                        else
                            AlarmUtils.getThemeColor(
                                com.sellefen.deLate.app.R.attr.colorOnSurfaceVariant,
                                context
                            )
                    )
                    val eid = AlarmUtils.getEventText(context, dateInstance)

                    // A non-empty event text shows the public event dot, and an empty one hides
                    // it, clearing any dot left on a recycled cell.
                    if (eid != "") {
                        publicEventDot.visibility = View.VISIBLE

                        if (eid.contains(context.getString(R.string.holiday))) {
                            dayText.setTextColor(
                                AlarmUtils.getThemeColor(
                                    R.attr.colorError, context
                                )
                            )

                        }
                    } else
                        publicEventDot.visibility = View.GONE
                }
            }
        }
    }


    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
