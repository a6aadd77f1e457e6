package app.panel

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.Calendar2
import app.data.Todo
import app.ui.AlarmUtils
import app.ui.PanelFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.databases.TodoDB
import com.sellefen.deLate.app.timersstuff.TimerService
import java.io.File
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** The dashboard (Panel page): month paging and the week/month switch, completed todos, the audio note. */
@RunWith(RobolectricTestRunner::class)
class PanelMoreTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun openPanel() = PanelPage.open()

    private fun <T> await(expected: T, actual: () -> T) = PanelPage.await(expected, 100, actual)

    /**
     * An exact 1000-pixel width and the given height let the RecyclerViews inside create and bind
     * their children.
     */
    private fun lay(view: View, height: Int = 2000) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1000, height)
    }

    /**
     * The view itself followed by all its descendants, in pre-order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @After fun noTodosLeft() = PanelPage.noTodosLeft()

    /**
     * The full English month name and then the four-digit year, the form the month title is
     * compared against.
     */
    private fun title(month: YearMonth) = month.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.ENGLISH))

    /** Two weekend days, chosen as the settings dialog stores them (1..7 from the week's first day), today not among them. */
    private fun weekendsBesides(today: Int) = (1..7).filter { it != today }.take(2).joinToString("")

    /**
     * A day counts as red when its text colour equals colorError resolved against the panel's
     * context.
     */
    private fun red(day: TextView, panel: PanelFragment) = day.currentTextColor == AlarmUtils.resolveColor(R.attr.colorError, panel.requireContext())

    @Test
    fun monthViewMarksTodayPagesMonthsAndSwitchesBackToTheWeek() {
        AlarmUtils.savePreference(app, "shamsi", "gregorian")
        AlarmUtils.savePreference(app, "highlightWeekends", true)
        // Today's settings index comes from the same dayOfWeekIndex call that the weekend check
        // below uses, so the two agree.
        val weekends = weekendsBesides(AlarmUtils.dayOfWeekIndex(app, LocalDate.now().dayOfWeek.value))
        AlarmUtils.savePreference(app, "weekends2", weekends)
        fun weekend(date: LocalDate) = weekends.contains(AlarmUtils.dayOfWeekIndex(app, date.dayOfWeek.value).toString())
        val panel = openPanel()
        val b = panel.binding
        val month = YearMonth.now()
        assertEquals(title(month), b.monthName.text.toString())
        assertEquals(View.VISIBLE, b.calendarView.visibility)
        assertEquals(View.GONE, b.calendarMonthView.visibility)
        // the week view colours the weekend days red, and no other day
        lay(b.calendarView, 300)
        ShadowLooper.idleMainLooper()
        // Thirteen consecutive days never repeat a day of the month, so each shown day number
        // matches exactly one date.
        val week = (-6L..6L).map { LocalDate.now().plusDays(it) }
        val weekDays = views(b.calendarView).filter { it.id == R.id.calendarDayText && it.isShown }.map { it as TextView }
        // isShown leaves exactly the seven visible cells of the week.
        assertEquals(7, weekDays.size)
        for (day in weekDays) {
            val date = week.first { it.dayOfMonth.toString() == day.text.toString() }
            assertEquals("$date", weekend(date), red(day, panel))
        }

        b.monthView.performClick()
        assertEquals(View.GONE, b.calendarView.visibility)
        assertEquals(View.VISIBLE, b.calendarMonthView.visibility)
        lay(b.calendarMonthView)
        ShadowLooper.idleMainLooper()
        // Among day cells whose parent is fully opaque, only today may be drawn in colorOnPrimary.
        val marked = views(b.calendarMonthView).filter { it.id == R.id.calendarDayText && (it.parent as View).alpha == 1f }
            .map { it as TextView }.filter { it.currentTextColor == AlarmUtils.resolveColor(R.attr.colorOnPrimary, panel.requireContext()) }
        assertEquals(listOf(LocalDate.now().dayOfMonth.toString()), marked.map { it.text.toString() })
        fun page(v: View): View = if (v.parent === b.calendarMonthView) v else page(v.parent as View) // the month a day is drawn in
        // The fully opaque days on today's page must number the month's length, for example 30 for
        // a 30-day month.
        val monthDays = views(page(marked.single())).filter { it.id == R.id.calendarDayText && it.isShown && (it.parent as View).alpha == 1f }.map { it as TextView }
        assertEquals(month.lengthOfMonth(), monthDays.size)
        // Each of those days must be red exactly when it falls on a stored weekend day.
        for (day in monthDays) assertEquals(day.text.toString(), weekend(month.atDay(day.text.toString().toInt())), red(day, panel))

        b.calendarMonthView.smoothScrollToMonth(month.plusMonths(1)) // a swipe to the next month
        // The scroll is animated, so the title is polled rather than read at once.
        await(title(month.plusMonths(1))) { b.monthName.text.toString() }
        b.calendarMonthView.smoothScrollToMonth(month.minusMonths(1)) // two back
        await(title(month.minusMonths(1))) { b.monthName.text.toString() }

        b.monthView.performClick()
        assertEquals(View.VISIBLE, b.calendarView.visibility)
        assertEquals(View.GONE, b.calendarMonthView.visibility)
        // Switching back to the week view restores the current month's title even after paging.
        assertEquals(title(month), b.monthName.text.toString())
    }

    @Test
    fun shamsiMonthPagerMarksTodayAndTitlesTheMonthPagedTo() {
        AlarmUtils.savePreference(app, "shamsi", "shamsi")
        // the Shamsi pager numbers the weekdays from Saturday (1) to Friday (7)
        fun weekday(day: Calendar2) = Calendar2.weekdayIndex(day) + 1
        val weekends = weekendsBesides(weekday(Calendar2(System.currentTimeMillis())))
        AlarmUtils.savePreference(app, "highlightWeekends", true)
        AlarmUtils.savePreference(app, "weekends2", weekends)
        val panel = openPanel()
        val b = panel.binding
        // The title of the Shamsi month a given number of months from today, built from
        // Calendar2's month names and the year.
        fun shamsiTitle(months: Int) = Calendar2.addMonths(LocalDate.now(), months).let { "${Calendar2.monthNames[it.month - 1]} ${it.year}" }
        b.monthView.performClick()
        assertEquals(View.VISIBLE, b.monthPager.visibility)
        assertEquals(View.GONE, b.calendarView.visibility)
        lay(b.monthPager)
        ShadowLooper.idleMainLooper()
        // The pager's first child is the RecyclerView that holds its pages, and the holder at the
        // current item is the page on screen.
        fun shownDays() = views((b.monthPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(b.monthPager.currentItem)!!.itemView)
            .filter { it.id == R.id.calendarDayText && it.isShown }.map { it as TextView }
        val today = Calendar2(System.currentTimeMillis())
        val marked = shownDays().filter { it.currentTextColor == AlarmUtils.resolveColor(R.attr.colorOnPrimary, panel.requireContext()) }
        // today is marked in the selection's colours, red ones on a holiday
        if (AlarmUtils.getEventText(app, today).isEmpty()) assertEquals(listOf(today.day.toString()), marked.map { it.text.toString() })
        else assertTrue(red(shownDays().single { it.text.toString() == today.day.toString() }, panel))

        b.monthPager.setCurrentItem(b.monthPager.currentItem + 1, false) // a swipe to the next month
        // With smooth scrolling off, the title is read straight away without polling.
        assertEquals(shamsiTitle(1), b.monthName.text.toString())
        b.monthPager.setCurrentItem(b.monthPager.currentItem - 2, false)
        assertEquals(shamsiTitle(-1), b.monthName.text.toString())

        // Farvardin (month 1) opens the year with the Nowruz holidays: its weekend days and holidays are red, no other day
        val toFarvardin = (13 - Calendar2(System.currentTimeMillis()).month) % 12
        b.monthPager.setCurrentItem(b.monthPager.currentItem + 1 + toFarvardin, false)
        lay(b.monthPager)
        ShadowLooper.idleMainLooper()
        val days = shownDays()
        val farvardin = Calendar2.addMonths(LocalDate.now(), toFarvardin)
        // Every day of the month must be shown, as many as monthLength gives.
        assertEquals(farvardin.monthLength(), days.size)
        val holidays = mutableListOf<String>()
        for (day in days) {
            // Each shown day number becomes a Shamsi date for the holiday and weekday checks.
            val date = Calendar2.addMonths(LocalDate.now(), toFarvardin).apply { setDayOfMonth(day.text.toString().toInt()) }
            val holiday = AlarmUtils.getEventText(app, date).isNotEmpty()
            if (holiday) holidays += day.text.toString()
            if (date.toString().take(10) != today.toString().take(10)) // today keeps its mark
                assertEquals(day.text.toString(), holiday || weekends.contains(weekday(date).toString()), red(day, panel))
        }
        // The holidays found in Farvardin must be exactly these six days.
        assertEquals(listOf("1", "2", "3", "4", "12", "13"), holidays)

        b.monthView.performClick()
        assertEquals(View.GONE, b.monthPager.visibility)
        assertEquals(View.VISIBLE, b.calendarView.visibility)
    }

    @Test
    fun aCompletedTodoIsListedInTheCompletedSheetAndDeletedFromThere() {
        val dao = TodoDB.getInstance(app).dao
        runBlocking {
            (dao.getToDoList(true) + dao.getToDoList(false)).forEach { dao.deleteTodo(it) }
            dao.insertTodo(Todo(0, "water plants", "", "", false, 0))
        }
        val panel = openPanel()
        val list = panel.todoCard!!.findViewById<RecyclerView>(R.id.todo)
        await(1) { list.adapter?.itemCount }
        lay(list)
        list.getChildAt(0).findViewById<CompoundButton>(R.id.checkbox).isChecked = true
        await(listOf("water plants")) { runBlocking { dao.getToDoList(true) }.map { it.todoName } }

        panel.todoCard!!.findViewById<View>(R.id.showCompleted).performClick()
        // The completed list opens as a bottom-sheet dialog, found as the latest dialog
        // Robolectric recorded.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals(app.getString(R.string.completed_tasks), sheet.findViewById<TextView>(R.id.title)!!.text.toString())
        val done = sheet.findViewById<RecyclerView>(R.id.events)!!
        await(1) { done.adapter?.itemCount }
        lay(done)
        assertEquals("water plants", done.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        // Deleting from the sheet must empty both the sheet's adapter and the completed list in
        // the database.
        done.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        await(0) { done.adapter?.itemCount }
        await(emptyList<String>()) { runBlocking { dao.getToDoList(true) }.map { it.todoName } }
    }

    @Test
    fun theSavedAudioNoteIsShownAndPlaysAndStopsOnTaps() {
        // The ring screen keeps the ringing alarm's audio note for the panel under "audioNote".
        val recording = File(app.filesDir, "note.m4a").apply { writeBytes(ByteArray(16)) }
        AlarmUtils.savePreference(app, "audioNote", android.net.Uri.fromFile(recording).toString())
        val panel = openPanel()
        assertEquals(View.VISIBLE, panel.binding.noteCard.visibility)
        assertEquals(View.VISIBLE, panel.binding.audioNotePlay.visibility)
        // The note player shows up some time after the panel opens, so it is polled before the
        // tap.
        await(true) { panel.notePlayer != null }
        panel.binding.audioNoteIcon.performClick()
        assertTrue(panel.notePlayer!!.isPlaying)
        // Five seconds pass during playback, so the second tap stops the player mid-play.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        panel.binding.audioNoteIcon.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(false, panel.notePlayer!!.isPlaying)
        // The stop tap must leave the player at position 0, not just paused where it was.
        assertEquals(0, panel.notePlayer!!.currentPosition)
        // The preference is cleared so that later tests open a panel without a note.
        AlarmUtils.savePreference(app, "audioNote", "")
    }
}
