/*
 * Robolectric test of the panel's events card, backed by DeviceCalendar, a content provider
 * registered under the CalendarContract authority. The provider serves two fixed events, today at
 * 9 and tomorrow at 18, filtered by the time range at the end of the query uri. The test grants
 * READ_CALENDAR, opens the panel, and uses await to poll until the card lists the expected titles.
 * It then taps calendar cells and the show-more button.
 */
package app.panel

import android.Manifest
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.PanelFragment
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.timersstuff.TimerService
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** The device's calendar: its instances between the two times the query's uri ends with. */
class DeviceCalendar : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
        // Instance uris end in begin and end milliseconds, so the last two path segments are
        // parsed as the range, with end excluded.
        val (begin, end) = uri.pathSegments.takeLast(2).map { it.toLong() }
        // With no projection, only titles are returned.
        val columns = projection ?: arrayOf(CalendarContract.Instances.TITLE)
        return MatrixCursor(columns).apply {
            // The list index is the event id: 0 for dentist and 1 for concert.
            events.withIndex().filter { it.value.first in begin until end }.forEach { (id, event) ->
                addRow(columns.map { column ->
                    when (column) {
                        CalendarContract.Instances.EVENT_ID -> id.toLong()
                        CalendarContract.Instances.TITLE -> event.second
                        CalendarContract.Instances.DISPLAY_COLOR -> 0xFF2196F3.toInt()
                        CalendarContract.Instances.BEGIN -> event.first
                        // Each event lasts one hour, 3,600,000 ms after its begin.
                        CalendarContract.Instances.END -> event.first + 3_600_000
                        else -> null
                    }
                })
            }
        }
    }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * Converts a local date and hour to epoch milliseconds in the device zone, the scale the
         * uri range uses.
         */
        private fun at(day: LocalDate, hour: Int) = day.atTime(LocalTime.of(hour, 0)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val events = listOf(at(LocalDate.now(), 9) to "dentist", at(LocalDate.now().plusDays(1), 18) to "concert")
    }
}

@RunWith(RobolectricTestRunner::class)
class CalendarEventsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls for up to 5 seconds, sleeping 20 ms and idling the main looper each round so that
     * posted UI work runs. An exception from actual counts as a mismatch, and the final
     * assertEquals reports the last value.
     */
    private fun <T> await(expected: T, actual: () -> T) {
        val end = System.currentTimeMillis() + 5000
        while (runCatching(actual).getOrNull() != expected && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertEquals(expected, actual())
    }

    /**
     * Collects the text of every TextView, depth first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A cell is a view group whose second child is the day text; subtrees that contain no day text
     * are skipped at once.
     */
    private fun cells(view: View): List<View> = when {
        view.findViewById<View>(R.id.calendarDayText) == null -> emptyList()
        view is ViewGroup && view.getChildAt(1)?.id == R.id.calendarDayText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun todaysEventsShowAndSelectingAnotherDayListsItsEvents() {
        Robolectric.setupContentProvider(DeviceCalendar::class.java, CalendarContract.AUTHORITY)
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR)
        val panel = PanelPage.open()
        val events = panel.eventsCard!!.findViewById<RecyclerView>(R.id.events)
        // Lays out the list with unspecified specs so that the RecyclerView binds its rows, then
        // keeps the first word of each non-blank text, which is the title.
        fun shown(): List<String> { events.measure(0, 0); events.layout(0, 0, 1000, 1000); return texts(events).filter { it.isNotBlank() }.map { it.substringBefore(' ') } }
        await(listOf("dentist")) { shown() }

        val tomorrow = LocalDate.now().plusDays(1)
        // Gives the week calendar an exact width of 1080 so that its day cells get laid out.
        panel.calendarView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        panel.calendarView.layout(0, 0, 1080, 300)
        // the user taps tomorrow's cell in the week calendar (it may be in the next week's page)
        panel.calendarView.scrollToDate(tomorrow)
        ShadowLooper.idleMainLooper()
        // Laid out again after scrolling so that the cells of the new position exist as child
        // views.
        panel.calendarView.layout(0, 0, 1080, 300)
        // The cell is picked by its day-of-month text; first takes the first matching cell.
        val cell = cells(panel.calendarView).first { it.findViewById<TextView>(R.id.calendarDayText).text.toString() == tomorrow.dayOfMonth.toString() }
        cell.performClick()
        await(tomorrow) { panel.selectedDate }
        await(listOf("concert")) { shown() }

        // a day without events says so
        val empty = panel.eventsCard!!.findViewById<View>(R.id.empty)
        // The placeholder is hidden while tomorrow, which has the concert, is selected.
        assertEquals(false, empty.isShown)
        val later = tomorrow.plusDays(1)
        panel.calendarView.scrollToDate(later)
        ShadowLooper.idleMainLooper()
        panel.calendarView.layout(0, 0, 1080, 300)
        cells(panel.calendarView).first { it.findViewById<TextView>(R.id.calendarDayText).text.toString() == later.dayOfMonth.toString() }.performClick()
        await(later) { panel.selectedDate }
        // The day after tomorrow has no event in DeviceCalendar, so the list becomes empty and the
        // placeholder shows.
        await(emptyList<String>()) { shown() }
        assertEquals(true, empty.isShown)

        // "show more" opens the month's events on a page over the panel, and Back closes it
        panel.eventsCard!!.findViewById<View>(R.id.showMore).performClick()
        ShadowLooper.idleMainLooper()
        val fragments = panel.requireActivity().supportFragmentManager
        // Exactly one CalendarFragment is added, and the back press must remove it.
        assertEquals(1, fragments.fragments.filterIsInstance<app.ui.CalendarFragment>().size)
        panel.requireActivity().onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(0, fragments.fragments.filterIsInstance<app.ui.CalendarFragment>().size)
    }
}
