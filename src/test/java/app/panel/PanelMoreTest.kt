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

    private fun lay(view: View, height: Int = 2000) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1000, height)
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @After fun noTodosLeft() = PanelPage.noTodosLeft()

    private fun title(month: YearMonth) = month.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.ENGLISH))

    @Test
    fun monthViewMarksTodayPagesMonthsAndSwitchesBackToTheWeek() {
        AlarmUtils.savePreference(app, "shamsi", "gregorian")
        val panel = openPanel()
        val b = panel.binding
        val month = YearMonth.now()
        assertEquals(title(month), b.monthName.text.toString())
        assertEquals(View.VISIBLE, b.calendarView.visibility)
        assertEquals(View.GONE, b.calendarMonthView.visibility)

        b.monthView.performClick()
        assertEquals(View.GONE, b.calendarView.visibility)
        assertEquals(View.VISIBLE, b.calendarMonthView.visibility)
        lay(b.calendarMonthView)
        ShadowLooper.idleMainLooper()
        val marked = views(b.calendarMonthView).filter { it.id == R.id.calendarDayText && (it.parent as View).alpha == 1f }
            .map { it as TextView }.filter { it.currentTextColor == AlarmUtils.resolveColor(R.attr.colorOnPrimary, panel.requireContext()) }
        assertEquals(listOf(LocalDate.now().dayOfMonth.toString()), marked.map { it.text.toString() })

        b.calendarMonthView.smoothScrollToMonth(month.plusMonths(1)) // a swipe to the next month
        await(title(month.plusMonths(1))) { b.monthName.text.toString() }
        b.calendarMonthView.smoothScrollToMonth(month.minusMonths(1)) // two back
        await(title(month.minusMonths(1))) { b.monthName.text.toString() }

        b.monthView.performClick()
        assertEquals(View.VISIBLE, b.calendarView.visibility)
        assertEquals(View.GONE, b.calendarMonthView.visibility)
        assertEquals(title(month), b.monthName.text.toString())
    }

    @Test
    fun shamsiMonthPagerMarksTodayAndTitlesTheMonthPagedTo() {
        AlarmUtils.savePreference(app, "shamsi", "shamsi")
        val panel = openPanel()
        val b = panel.binding
        fun shamsiTitle(months: Int) = Calendar2.addMonths(LocalDate.now(), months).let { "${Calendar2.monthNames[it.month - 1]} ${it.year}" }
        b.monthView.performClick()
        assertEquals(View.VISIBLE, b.monthPager.visibility)
        assertEquals(View.GONE, b.calendarView.visibility)
        lay(b.monthPager)
        ShadowLooper.idleMainLooper()
        val marked = views(b.monthPager).filter { it.id == R.id.calendarDayText && it.isShown }.map { it as TextView }
            .filter { it.currentTextColor == AlarmUtils.resolveColor(R.attr.colorOnPrimary, panel.requireContext()) }
        assertEquals(listOf(Calendar2(System.currentTimeMillis()).day.toString()), marked.map { it.text.toString() })

        b.monthPager.setCurrentItem(b.monthPager.currentItem + 1, false) // a swipe to the next month
        assertEquals(shamsiTitle(1), b.monthName.text.toString())
        b.monthPager.setCurrentItem(b.monthPager.currentItem - 2, false)
        assertEquals(shamsiTitle(-1), b.monthName.text.toString())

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
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals(app.getString(R.string.completed_tasks), sheet.findViewById<TextView>(R.id.title)!!.text.toString())
        val done = sheet.findViewById<RecyclerView>(R.id.events)!!
        await(1) { done.adapter?.itemCount }
        lay(done)
        assertEquals("water plants", done.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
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
        await(true) { panel.notePlayer != null }
        panel.binding.audioNoteIcon.performClick()
        assertTrue(panel.notePlayer!!.isPlaying)
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        panel.binding.audioNoteIcon.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(false, panel.notePlayer!!.isPlaying)
        assertEquals(0, panel.notePlayer!!.currentPosition)
        AlarmUtils.savePreference(app, "audioNote", "")
    }
}
