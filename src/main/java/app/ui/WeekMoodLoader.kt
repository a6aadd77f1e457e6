package app.ui

import app.data.Mood
import com.sellefen.deLate.app.databases.MoodDB
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

private suspend fun loadWeekMoods(fragment: ProfileFragment) {
    val firstDayOfWeek = getFirstDayOfWeek(fragment.requireContext())
    val daysOfWeek = ProfileFragment.defaultFlag
    val calendar = Calendar.getInstance()
    // Locale.US gives ASCII digits in the date keys whatever the device locale is.
    val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    calendar.time = Date() // current date
    // Set the current date to the first day of week
    val currentDayOfWeek: Int = calendar.get(Calendar.DAY_OF_WEEK)
    // For example, Thursday (5) with a first day of 2 gives (5-2+7)%7 = 3 days back. The +7 keeps
    // the result non-negative when today's number is lower than the first day's.
    val daysToSubtract = (currentDayOfWeek - firstDayOfWeek + 7) % 7
    calendar.add(Calendar.DAY_OF_MONTH, -daysToSubtract)
    val dates: MutableList<String> = ArrayList()
    for (i in 0 until 7) {
        dates.add(dateFormat.format(calendar.time))
        calendar.add(Calendar.DAY_OF_MONTH, 1)
    }
    // Posts one update per day index 0 to 6, with a null mood when nothing is stored for that
    // date.
    for(i in 0 until dates.size) {
        val mood: Mood? = MoodDB.getInstance(fragment.requireContext()).getDao()
            .getByDate(dates[i])
        fragment.requireActivity().runOnUiThread(MoodItemUpdater(fragment, i, mood))
    }
}

class WeekMoodLoader(private val fragment: ProfileFragment) : Coroutine {
    override suspend fun invoke() = loadWeekMoods(fragment)
}
