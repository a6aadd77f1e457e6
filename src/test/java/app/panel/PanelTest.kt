package app.panel

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.Calendar2
import app.standin.QuoteServer
import app.ui.AlarmUtils
import app.ui.PanelFragment
import app.ui.ReorderTouchCallback
import app.ui.DiariesFragment
import app.data.Todo
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.databases.MoodDB
import com.sellefen.deLate.app.databases.TodoDB
import com.sellefen.deLate.app.timersstuff.TimerService
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** The dashboard (Panel page): Shamsi dates, the todo card and the mood diary card. */
@RunWith(RobolectricTestRunner::class)
class PanelTest {
    /**
     * The Robolectric application context, used to reach the databases, the preferences and the
     * string resources.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun openPanel() = PanelPage.open()

    private fun <T> await(expected: T, actual: () -> T) = PanelPage.await(expected, 0, actual)

    /**
     * Polls every 20 ms for up to 5 seconds and idles the main looper on each pass so work posted
     * to it can run. The condition is checked once more in assertTrue, so a timeout fails the test
     * instead of passing silently.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertTrue(what())
    }

    @After fun noTodosLeft() = PanelPage.noTodosLeft()

    /** The diaries outlive a test too: a day's saved diary would load into the next test's diary card. */
    @After fun noDiaryLeft() = runBlocking(kotlinx.coroutines.Dispatchers.IO) { // the table is not read on the main thread
        // Deletes the rows for today and tomorrow, the two dates whose diaries these tests type
        // into or select.
        LocalDate.now().let { listOf(it, it.plusDays(1)) }.forEach { MoodDB.getInstance(app).dao.deleteByDate(it.toString()) }
    }

    /**
     * Builds the Calendar2 from local midnight in the system zone, so the Gregorian date is not
     * shifted to a neighbouring day by the zone offset.
     */
    private fun shamsi(y: Int, m: Int, d: Int) =
        Calendar2(Date.from(LocalDate.of(y, m, d).atStartOfDay(ZoneId.systemDefault()).toInstant()))

    @Test
    fun shamsiDatesOfKnownDays() {
        // Only the first ten characters of toString() are compared, which is the year/month/day
        // part. For example, 20 March 2024 is the first day of 1403, and the day before is the
        // 29th of Esfand 1402.
        assertEquals("1403/01/01", shamsi(2024, 3, 20).toString().substring(0, 10))
        assertEquals("1402/12/29", shamsi(2024, 3, 19).toString().substring(0, 10))
        assertEquals("1404/01/01", shamsi(2025, 3, 21).toString().substring(0, 10))
        assertEquals("1403/12/30", shamsi(2025, 3, 20).toString().substring(0, 10)) // 1403 is a leap year
        assertEquals("1403/07/01", shamsi(2024, 9, 22).toString().substring(0, 10))
        // 1 March 2025 falls in Esfand 1403, which has 30 days. 1 March 2024 falls in Esfand 1402,
        // which has 29.
        assertEquals(30, shamsi(2025, 3, 1).monthLength())
        assertEquals(29, shamsi(2024, 3, 1).monthLength())
        assertEquals(4, Calendar2.weekdayIndex(shamsi(2024, 3, 20))) // a Wednesday: Sat=0
        // 5 April 2024 is in Farvardin 1403. Moving one month forward or back gives the first day
        // of the target month, 1403/02/01 or 1402/12/01, not the same day of the month.
        assertEquals("1403/02/01", Calendar2.addMonths(LocalDate.of(2024, 4, 5), 1).toString().substring(0, 10))
        assertEquals("1402/12/01", Calendar2.addMonths(LocalDate.of(2024, 4, 5), -1).toString().substring(0, 10))
    }

    @Test
    fun addEditCompleteAndDeleteATodoOnTheTodoCard() {
        val panel = openPanel()
        val dao = TodoDB.getInstance(app).dao
        runBlocking { (dao.getToDoList(true) + dao.getToDoList(false)).forEach { dao.deleteTodo(it) } }
        panel.todoCard!!.findViewById<View>(R.id.addTodo).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<EditText>(R.id.text)!!.setText("buy milk")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polled, because the positive button returns before the insert reaches the database.
        await(listOf("buy milk")) { runBlocking { dao.getToDoList(false) }.map { it.todoName } }
        panel.showEditTodoDialog(runBlocking { dao.getToDoList(false) }.single(), panel.todoCard!!.findViewById<RecyclerView>(R.id.todo).adapter)
        val edit = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        edit.findViewById<EditText>(R.id.text)!!.setText("buy oat milk")
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await(listOf("buy oat milk")) { runBlocking { dao.getToDoList(false) }.map { it.todoName } }

        val list = panel.todoCard!!.findViewById<RecyclerView>(R.id.todo)
        // RecyclerView creates no child views until it is measured and laid out, so getChildAt(0)
        // needs this step.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        val row = list.getChildAt(0)
        assertEquals("buy oat milk", row.findViewById<TextView>(R.id.title).text.toString())
        row.findViewById<android.widget.CompoundButton>(R.id.checkbox).isChecked = true
        await(listOf("buy oat milk")) { runBlocking { dao.getToDoList(true) }.map { it.todoName } }
        assertTrue(runBlocking { dao.getToDoList(false) }.isEmpty())

        val done = runBlocking { dao.getToDoList(true) }.single()
        panel.showEditTodoDialog(done, null)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { runBlocking { dao.getToDoList(true) }.isEmpty() }
    }

    @Test
    fun moodAndDiaryTextAreSavedForToday() {
        val panel = openPanel()
        val dao = MoodDB.getInstance(app).dao
        val today = LocalDate.now().toString()
        // The diary card is added after the page opens, so the test waits for it before typing.
        waitFor { panel.diaryCard != null }
        panel.diaryCard!!.findViewById<EditText>(R.id.diaryEditText).setText("slept well")
        // Typing alone stores the diary under today's ISO date key, with no save button.
        await("slept well") { runBlocking { dao.getByDate(today) }?.diary }

        // A tap on the card content opens the mood picker. Choosing happy stores mood 10 and shows
        // the happy label as the card's description.
        panel.diaryCard!!.findViewById<View>(R.id.cardContent).performClick()
        val picker = ShadowDialog.getLatestDialog()
        picker.findViewById<View>(R.id.happy).performClick()
        await(10) { runBlocking { dao.getByDate(today) }?.mood }
        await(app.getString(R.string.happy)) { panel.diaryCard!!.findViewById<TextView>(R.id.description).text.toString() }
    }

    @Test
    fun theDiaryOfADayStaysWhenAnotherDayIsPickedAndWhenTheCardsAreManaged() {
        val panel = openPanel()
        val dao = MoodDB.getInstance(app).dao
        val today = LocalDate.now()
        waitFor { panel.diaryCard != null }
        panel.diaryCard!!.findViewById<EditText>(R.id.diaryEditText).setText("slept well")
        await("slept well") { runBlocking { dao.getByDate(today.toString()) }?.diary }
        // Nothing here can be polled for, so settle gives background work three rounds of 200 ms,
        // each followed by a main-looper idle.
        fun settle() = repeat(3) { Thread.sleep(200); ShadowLooper.idleMainLooper() }
        val card = panel.eventsCard!!
        // Drives the events card's day selection with the card's own views, the way the calendar
        // does.
        fun select(date: LocalDate) = panel.selectDate(card.findViewById(R.id.appointments), card.findViewById(R.id.events), card.findViewById(R.id.appointmentsContainer), card.findViewById(R.id.empty), date)
        select(today.plusDays(1))
        settle()
        // Picking another day must leave today's stored diary as it was.
        assertEquals("slept well", runBlocking { dao.getByDate(today.toString()) }?.diary)
        select(today)
        settle()
        // Confirming the cards-management dialog without changes rebuilds the cards, and the diary
        // row must still hold the text afterwards.
        panel.binding.cardsManagement.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals("slept well", runBlocking { dao.getByDate(today.toString()) }?.diary)
    }

    @Test
    fun shamsiCalendarTitlesTheMonthInShamsiAndNamesTheDaysHoliday() {
        // Selects the Shamsi calendar and grants calendar read access before the page opens, so
        // the page uses both from the start.
        AlarmUtils.savePreference(app, "shamsi", "shamsi")
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR)
        val panel = openPanel()
        val today = Calendar2(System.currentTimeMillis())
        // The month title is the Shamsi month name followed by the Shamsi year.
        await("${Calendar2.monthNames[today.month - 1]} ${today.year}") { panel.binding.monthName.text.toString() }

        // the events card names a selected holiday above the day's events, and the events stay listed
        val card = panel.eventsCard!!
        val holiday = card.findViewById<TextView>(R.id.appointments)
        val events = card.findViewById<RecyclerView>(R.id.events)
        val empty = card.findViewById<View>(R.id.empty)
        fun select(date: LocalDate) = panel.selectDate(holiday, events, card.findViewById(R.id.appointmentsContainer), empty, date)
        // Moves (13 - month) % 12 months ahead, to the first day of the next Farvardin, or of the
        // current one when today is in Farvardin. Example: in month 7 that is 6 months, which
        // lands on 1 Farvardin. In month 1 it is 0, which gives 1 Farvardin of the current year.
        // The Gregorian fields then turn that day into a LocalDate.
        val nowruz = Calendar2.addMonths(LocalDate.now(), (13 - today.month) % 12).let { LocalDate.of(it.gregorianYear, it.gregorianMonth, it.gregorianDay) }
        select(nowruz)
        assertEquals("Nowruz (${app.getString(R.string.holiday)})", holiday.text.toString())
        assertTrue(holiday.isShown)
        assertTrue(events.isShown)
        select(nowruz.plusDays(20)) // 21 Farvardin: no holiday, no events
        // On a day with no holiday the holiday line is hidden, while the events list and its empty
        // view stay shown.
        assertEquals(false, holiday.isShown)
        assertTrue(events.isShown)
        assertTrue(empty.isShown)
    }

    @Test
    fun savedNoteIsShownOnThePanel() {
        // The note is stored before the page opens, so the note card reads it while the page is
        // built.
        AlarmUtils.savePreference(app, "note", "take the keys")
        val panel = openPanel()
        assertEquals("take the keys", panel.binding.noteText.text.toString())
        assertEquals(View.VISIBLE, panel.binding.noteCard.visibility)
        // the note card's close button clears the note
        panel.binding.dismissButton.performClick()
        assertEquals(false, panel.binding.noteText.isShown)
        // The default "?" tells a cleared note, read back as "", apart from a missing key.
        assertEquals("", AlarmUtils.loadPreference(app, "note", "?"))
        // A freshly opened panel hides the note card once the note has been cleared.
        assertEquals(View.GONE, openPanel().binding.noteCard.visibility)
    }

    @Test
    fun theCardsOrderDialogSwitchesACardOff() {
        val panel = openPanel()
        val todos = panel.todoCard!!
        panel.binding.personaliseCards.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val rows = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        // An exact width lets the dialog's rows lay out with their titles and switches, so rows
        // can be found by title.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0); rows.layout(0, 0, 1000, 2000) // the rows with their switches
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title).text.toString() == app.getString(R.string.to_do) }
        val quote = (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.title).text.toString() == app.getString(R.string.motivation_text) }
        assertEquals(false, quote.findViewById<android.widget.CompoundButton>(R.id.checkbox).isChecked) // off, as the panel shows it
        row.findViewById<android.widget.CompoundButton>(R.id.checkbox).performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(false, AlarmUtils.loadPreference(app, "panelTodosLocationActive", true))
        // personaliseCards is enabled again once the cards have been set up anew, so the test
        // waits for that before checking the old card.
        PanelPage.await(true, 100) { panel.binding.personaliseCards.isEnabled } // the cards are set up again
        assertEquals(null, todos.parent)
    }

    @Test
    fun aCardHiddenInCardsManagementStaysHidden() {
        val panel = openPanel()
        assertTrue(panel.todoCard != null)
        panel.binding.cardsManagement.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.listView.run { measure(0, 0); layout(0, 0, 1000, 2000) } // the rows show the cards' shown state
        dialog.listView.performItemClick(null, 3, 3) // the todo card
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(false, AlarmUtils.loadPreference(app, "panelTodosLocationActive", true))
        assertEquals(null, openPanel().todoCard)
    }

    @Test
    fun quoteCardShowsTheQuoteFromTheQuotesServer() {
        val server = QuoteServer.start()
        try {
            // The preference named after the quotes service's base URL redirects quote requests to
            // the local server. The language is set to English.
            AlarmUtils.savePreference(app, "server https://api.api-ninjas.com", QuoteServer.address(server))
            AlarmUtils.savePreference(app, "language", "en")
            AlarmUtils.savePreference(app, "panelQuoteLocationActive", true)
            val panel = openPanel()
            // The quote text and its author line are both filled from the local server's answer.
            await("Look for happiness in the small things of the morning.") { panel.quoteCard!!.findViewById<TextView>(R.id.dailyQuote).text.toString() }
            await("A happiness stand-in") { panel.quoteCard!!.findViewById<TextView>(R.id.dailyQuoteGuy).text.toString() }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aQuotesAnswerThatIsNoListOfQuotesShowsAGreeting() {
        // Listens on loopback with port 0, so the system picks a free port. It answers every
        // quotes request with a 200 and the two-byte body "[]".
        val server = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/v1/quotes") { exchange -> exchange.sendResponseHeaders(200, 2); exchange.responseBody.use { it.write("[]".toByteArray()) } }
        server.start()
        try {
            AlarmUtils.savePreference(app, "server https://api.api-ninjas.com", "http://127.0.0.1:${server.address.port}")
            AlarmUtils.savePreference(app, "panelQuoteLocationActive", true)
            val panel = openPanel()
            // Only the part of each greeting before the first '|' is compared, which is the text
            // the quote line shows when the answer has no quote.
            val greetings = app.resources.getStringArray(R.array.morning_greetings).map { it.split('|')[0] }
            await(true) { panel.quoteCard!!.findViewById<TextView>(R.id.dailyQuote).text.toString() in greetings }
        } finally {
            server.stop(0)
        }
    }

    /**
     * Gathers the text of every TextView, EditText included, found depth-first under the view;
     * other kinds of view add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun todosDraggedToAnotherPlaceKeepTheNewOrder() {
        val dao = TodoDB.getInstance(app).dao
        runBlocking {
            (dao.getToDoList(true) + dao.getToDoList(false)).forEach { dao.deleteTodo(it) }
            for (name in listOf("c", "b", "a")) dao.insertTodo(Todo(0, name, "", "", false, 0))
        }
        val panel = openPanel()
        val list = panel.todoCard!!.findViewById<RecyclerView>(R.id.todo)
        // Waits until the adapter holds all three rows before layout, or the view holders looked
        // up below would be missing.
        await(3) { list.adapter?.itemCount }
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // ItemTouchHelper hands the drag of row 0 onto row 2 to the panel's callback
        ReorderTouchCallback(panel).onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(2)!!)
        await(listOf("b", "c", "a")) { runBlocking { dao.getToDoList(false) }.map { it.todoName } }
    }

    @Test
    fun diaryListShowsTheDaysDiary() {
        val panel = openPanel()
        waitFor { panel.diaryCard != null }
        panel.diaryCard!!.findViewById<EditText>(R.id.diaryEditText).setText("a calm morning")
        await("a calm morning") { runBlocking { MoodDB.getInstance(app).dao.getByDate(LocalDate.now().toString()) }?.diary }
        // View-all opens a DiariesFragment in the activity's fragment manager, and single() fails
        // unless exactly one is present.
        panel.diaryCard!!.findViewById<View>(R.id.viewAll).performClick()
        ShadowLooper.idleMainLooper()
        val diaries = panel.requireActivity().supportFragmentManager.fragments.filterIsInstance<DiariesFragment>().single()
        // The list is measured and laid out again on each poll, because its rows are bound only
        // after the diaries load.
        val list = diaries.binding.recyclerView
        // the list shows the day's diary once it has loaded (a row of an earlier day may come first)
        await(true) { list.measure(0, 0); list.layout(0, 0, 1000, 4000); texts(list).any { it == "a calm morning" } }
    }
}
