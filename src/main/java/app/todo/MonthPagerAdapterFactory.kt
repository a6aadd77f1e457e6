package app.todo

import android.content.Context
import java.time.LocalDate

/** A month pager whose day clicks report the clicked day as a (Gregorian) date. */
fun MonthPagerAdapter(context: Context, currentDate: LocalDate, onDateClicked: (LocalDate) -> Unit) =
    MonthPagerAdapter(context, currentDate) { day, _ ->
        onDateClicked(LocalDate.of(day.gregorianYear, day.gregorianMonth, day.gregorianDay))
    }
