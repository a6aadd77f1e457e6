package app.widgets

import android.app.Activity
import android.app.PendingIntent
import java.lang.reflect.Proxy
import org.robolectric.util.ReflectionHelpers
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.service.quicksettings.Tile
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calendar.Calendar2
import app.data.Alarm
import app.data.Todo
import app.ui.AlarmUtils
import com.sellefen.deLate.app.CalendarWidget
import com.sellefen.deLate.app.DigitalClockTallWidget
import com.sellefen.deLate.app.DigitalClockWideWidget
import com.sellefen.deLate.app.NextAlarmWidget
import com.sellefen.deLate.app.NextAlarmWidgetConfigureActivity
import com.sellefen.deLate.app.QuoteWidget
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.Welcome
import com.sellefen.deLate.app.databases.DataBase
import com.sellefen.deLate.app.databases.TodoDB
import com.sellefen.deLate.app.infrastructure.ActionReceiver
import com.sellefen.deLate.app.infrastructure.TileService
import com.sellefen.deLate.app.lock.PatternLockHolder
import com.sellefen.deLate.app.todoWidget.TodoWidget
import com.sellefen.deLate.app.todoWidget.WidgetService
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper

/** The home-screen widgets, updated as Android updates them, and the quick-settings tile. */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One shadow for the whole class: every widget is created and read through it.
     */
    private val widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app))
    /**
     * The alarm DAO from the database singleton, which the widgets read too.
     */
    private val dao = DataBase.getInstance(app).dao

    private fun <T> await(expected: T, actual: () -> T) {
        val end = System.currentTimeMillis() + 5000
        while (runCatching(actual).getOrNull() != expected && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertEquals(expected, actual())
    }

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // A check that throws counts as false; the last call sits outside runCatching, so a
        // timeout shows the real error.
        while (!runCatching(what).getOrDefault(false) && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        assertTrue(what())
    }

    /** Android calls onDataSetChanged on a binder thread, not the main one. */
    private fun reload(rows: android.widget.RemoteViewsService.RemoteViewsFactory) {
        // Runs onDataSetChanged on its own thread, like the binder call.
        val binder = Thread { rows.onDataSetChanged() }.apply { start() }
        // Runs main-looper work while waiting in 20 ms joins, so anything the reload posts to the
        // main thread can run instead of blocking it.
        while (binder.isAlive) { ShadowLooper.idleMainLooper(); binder.join(20) }
    }

    private fun text(widgetId: Int, id: Int) = widgets.getViewFor(widgetId).findViewById<TextView>(id).text.toString()

    @Before @After fun emptyDatabases() = runBlocking {
        dao.clear()
        TodoDB.getInstance(app).dao.run { (getToDoList(true) + getToDoList(false)).forEach { deleteTodo(it) } }
    }

    private fun alarm(name: String, inMinutes: Long, enabled: Boolean, id: Int = 0, challenges: ArrayList<String> = arrayListOf("3&^&1&^&2&^&3&^&x")) = runBlocking {
        // The time is the current clock plus inMinutes as HH:mm, so it wraps past midnight: 600
        // minutes from 20:00 gives 06:00.
        val time = LocalTime.now().plusMinutes(inMinutes).format(DateTimeFormatter.ofPattern("HH:mm"))
        // Returns the id insertAlarm reports, as an Int.
        dao.insertAlarm(Alarm(id, name, challenges, time, listOf(), enabled, true, 3, 5, "", "", 10, false, false, 0, 0, false, false, "", "", 0, "", false, false, false)).toInt()
    }

    @Test
    fun clockWidgetsShowTheDateAndTheNextEnabledAlarm() {
        alarm("keep-out", 600, true, 1) // id 1 is the app's hidden default alarm
        // Disabled, so it must be skipped even though it rings sooner than the others.
        alarm("nap", 5, false)
        alarm("wake", 120, true)
        val tall = widgets.createWidget(DigitalClockTallWidget::class.java, R.layout.digital_clock_tall_widget)
        val wide = widgets.createWidget(DigitalClockWideWidget::class.java, R.layout.digital_clock_wide_widget)
        // The tall clock names the next enabled alarm, skipping both the disabled one and id 1.
        await("wake") { text(tall, R.id.alarmAt) }
        // the wide clock shows when the next alarm rings
        await(true) { text(wide, R.id.alarmAt).endsWith(AlarmUtils.formatTime(app, LocalTime.now().plusMinutes(120).format(DateTimeFormatter.ofPattern("HH:mm")))) }
        // The date line must not be blank.
        assertTrue(text(tall, R.id.date).isNotBlank())
    }

    @Test
    fun calendarWidgetShowsTheShamsiDay() {
        AlarmUtils.savePreference(app, "language", "en")
        AlarmUtils.savePreference(app, "shamsi", "shamsi")
        val id = widgets.createWidget(CalendarWidget::class.java, R.layout.calendar_widget)
        val today = Calendar2(System.currentTimeMillis())
        // With the shamsi setting on, the day of the month comes from Calendar2, not the Gregorian
        // calendar.
        assertEquals(today.day.toString(), text(id, R.id.monthDay))
        assertEquals(Calendar2.weekDayNames[Calendar2.weekdayIndex(today)], text(id, R.id.weekDay))
    }

    @Test
    fun quoteWidgetShowsAQuoteOnlyForPremium() {
        AlarmUtils.savePreference(app, "language", "en")
        val free = widgets.createWidget(QuoteWidget::class.java, R.layout.quote_widget)
        // Without premium, the upgrade text is shown in the author view.
        assertEquals(app.getString(R.string.upgrade_to_use_this_widget), text(free, R.id.author))
        PatternLockHolder(app, 22).setPremium(true)
        val paid = widgets.createWidget(QuoteWidget::class.java, R.layout.quote_widget)
        val quote = text(paid, R.id.quote)
        // With premium, the quote is the part before "|" of one of the morning_greetings entries.
        assertTrue(app.resources.getStringArray(R.array.morning_greetings).any { it.split("|")[0] == quote })
    }

    @Test
    fun todoWidgetListsOpenTodosAndDoneMarksOneDone() {
        val todos = TodoDB.getInstance(app).dao
        runBlocking {
            todos.insertTodo(Todo(0, "old", "", "", true, 0))
            todos.insertTodo(Todo(0, "call mum", "", "", false, 0))
        }
        val widgetId = widgets.createWidget(TodoWidget::class.java, R.layout.todo_widget)
        val service = Robolectric.buildService(WidgetService::class.java).create().get()
        val rows = service.onGetViewFactory(Intent())
        reload(rows)
        assertEquals(1, rows.count)
        val open = runBlocking { todos.getToDoList(false) }.single()
        assertEquals(open.todoId, rows.getItemId(0))
        val list = widgets.getViewFor(widgetId).findViewById<android.widget.ListView>(R.id.list)
        assertEquals(R.id.empty, list.emptyView.id) // "Nothing here yet" only while the list is empty

        // A tap on a row's tick sends the list's template with the row's fill-in (its TODO_ID).
        (list.tag as PendingIntent).send(app, 0, Intent().putExtra("TODO_ID", open.todoId))
        waitFor { runBlocking { todos.getToDoList(false) }.isEmpty() }
        reload(rows)
        assertEquals(0, rows.count)
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the name.
     */
    private fun shows(row: android.view.View, name: String): Boolean = row is TextView && row.text.toString() == name ||
        row is android.view.ViewGroup && (0 until row.childCount).any { shows(row.getChildAt(it), name) }

    /** The widget's configure screen, as Android opens it, once its [rows] alarms are listed, with the row of [name] tapped. */
    private fun configure(widgetId: Int, name: String, rows: Int): NextAlarmWidgetConfigureActivity {
        val configure = Robolectric.buildActivity(NextAlarmWidgetConfigureActivity::class.java,
            Intent(app, NextAlarmWidgetConfigureActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).setup().get()
        val list = configure.binding.enabled as RecyclerView
        // Waits until the adapter holds the expected number of alarms; fewer would mean the list
        // has not loaded yet.
        await(rows) { list.adapter?.itemCount }
        // Measuring and laying out creates the row views; without it the list has no children to
        // tap.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        (0 until list.childCount).map { list.getChildAt(it) }.single { shows(it, name) }.performClick()
        return configure
    }

    @Test
    fun nextAlarmWidgetPicksAnAlarmShowsItAndSwitchesItOff() {
        alarm("keep-out", 600, true, 1)
        val wake = alarm("wake", 90, true, challenges = arrayListOf()) // no challenges: it reads back as [""]
        val widgetId = widgets.createWidget(NextAlarmWidget::class.java, R.layout.next_alarm_widget)
        val configure = configure(widgetId, "wake", 1)
        // Picking an alarm finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(configure).resultCode)
        // The picked alarm's id is stored for this widget id.
        assertEquals(wake, AlarmUtils.widgetAlarmId(app, widgetId))
        await("wake") { text(widgetId, R.id.name) }

        val switch = Intent(app, ActionReceiver::class.java).setAction("switchAlarmEnabledWidget")
            .putExtra("appWidgetId", widgetId).putExtra("id", wake)
        val alarmManager = Shadows.shadowOf(app.getSystemService(android.app.AlarmManager::class.java))
        // Three switches in a row: off, on again, then off.
        for (on in listOf(false, true, false)) {
            ActionReceiver().onReceive(app, switch)
            await(on) { runBlocking { dao.getAlarmById(wake) }?.enabled }
            // Whether an alarm is scheduled follows each switch.
            await(on) { alarmManager.scheduledAlarms.isNotEmpty() } // switched off, it is cancelled too
        }
    }

    @Test
    fun twoNextAlarmWidgetsEachOpenTheirOwnAlarm() {
        alarm("keep-out", 600, true, 1)
        // Pairs each name with the id that alarm returned.
        val alarms = listOf("wake" to alarm("wake", 90, true), "nap" to alarm("nap", 30, true))
        val widgetIds = alarms.map { (name, _) ->
            val widgetId = widgets.createWidget(NextAlarmWidget::class.java, R.layout.next_alarm_widget)
            // Two rows are listed each time, because id 1 does not appear on the configure screen.
            configure(widgetId, name, 2)
            await(name) { text(widgetId, R.id.name) }
            widgetId
        }
        for ((widgetId, alarm) in widgetIds.zip(alarms)) {
            // Tapping each widget's root sends an edit broadcast; the last one sent must carry
            // that widget's own alarm id.
            widgets.getViewFor(widgetId).findViewById<android.view.View>(R.id.root).performClick()
            val sent = Shadows.shadowOf(app).broadcastIntents.last { it.action == "openAlarmEditWidget" }
            assertEquals(alarm.second, sent.getIntExtra("alarmId", -1))
        }
    }

    @Test
    fun tileShowsTheNextAlarmAndOpensTheApp() {
        alarm("keep-out", 600, true, 1)
        alarm("wake", 90, true)
        val tile = Robolectric.buildService(TileService::class.java).create().get()
        tile.onStartListening()
        // The tile turns active once an enabled alarm is found in the background.
        waitFor { tile.qsTile.state == Tile.STATE_ACTIVE }
        // The label is the next alarm's time, formatted as the app formats times.
        assertEquals(AlarmUtils.formatTime(app, LocalTime.now().plusMinutes(90).format(DateTimeFormatter.ofPattern("HH:mm"))), tile.qsTile.label.toString())
        // Robolectric's tile has no system service: a stand-in takes the PendingIntent the tap sends
        var launched: PendingIntent? = null
        val qs = Class.forName("android.service.quicksettings.IQSService")
        ReflectionHelpers.setField(tile, "mService", Proxy.newProxyInstance(qs.classLoader, arrayOf(qs)) { _, m, args ->
            if (m.name == "startActivity") launched = args[1] as PendingIntent
            // hashCode must return an int, since a null result would fail when unboxed; every
            // other call on the proxy returns null.
            if (m.name == "hashCode") 0 else null
        })
        tile.onClick()
        // The PendingIntent the tap hands to startActivity opens Welcome.
        assertEquals(Welcome::class.java.name, Shadows.shadowOf(launched).savedIntent.component!!.className)
    }
}
