/*
 * Drives the alarm machinery under Robolectric the way Android would. Alarms are built with
 * alarm() and stored through the DataBase dao by save(), then handed to schedule, the Receiver,
 * the AlarmService, the ActionReceiver or the PowerOnReceiver. The checks read back the shadow
 * AlarmManager, notifications, toasts and stored rows. The database singleton is cleared before
 * each test and closed through FreshAlarms after it, so rows never carry over. Times come from the
 * real clock, so trigger checks allow about a minute of slack, and work on other threads is
 * awaited with waitFor.
 */
package app.alarms

import alarm.AutoDismissListener
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.content.DialogInterface
import android.net.Uri
import java.io.ByteArrayInputStream
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.performSuspending
import app.query.AlarmQueries
import com.sellefen.deLate.app.databases.InfoDB
import com.sellefen.deLate.app.tools.LogActivity
import org.robolectric.shadows.ShadowDialog
import app.calendar.Calendar2
import app.data.Alarm
import app.ui.AlarmUtils
import app.ui.dayOfWeekIndex
import com.sellefen.deLate.app.PowerOnReceiver
import com.sellefen.deLate.app.RecheckActivity
import com.sellefen.deLate.app.RingActivity
import com.sellefen.deLate.app.databases.DataBase
import com.sellefen.deLate.app.infrastructure.ActionReceiver
import com.sellefen.deLate.app.infrastructure.AlarmService
import com.sellefen.deLate.app.infrastructure.Receiver
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** Scheduling, the trigger Receiver, the ringing AlarmService, snooze/dismiss, reboot and recheck. */
@RunWith(RobolectricTestRunner::class)
class AlarmSchedulingTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Read again on every use, so each check sees the shadow of the current AlarmManager service
     * with every alarm set up to that moment.
     */
    private val alarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Runs after every test, so the next test's reset of DataBase.instance does not leave this
     * test's database open behind it.
     */
    @After
    fun closeTheDatabase() = FreshAlarms.close(app)

    @Before
    fun setUp() {
        // Clearing the shared field keeps this test from getting back the database object an
        // earlier test used.
        DataBase.instance = null
        // Robolectric's MediaPlayer shadow refuses data sources it has no media info for. This
        // answers every source with 60 000 ms of audio and no preparation delay, so the ringing
        // service can prepare and play any tone.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    /**
     * Formats now plus the given minutes as "HH:mm" and drops the seconds. At 09:10, hhmm(120) is
     * "11:10", and at 23:30 it wraps to "01:30". The alarm time can therefore lie up to 59 s
     * before now plus the minutes.
     */
    private fun hhmm(plusMinutes: Long) = LocalTime.now().plusMinutes(plusMinutes).format(DateTimeFormatter.ofPattern("HH:mm"))

    /**
     * Every test alarm shares these positional values. Only the name, time, repeat days, period
     * flag and recheck value vary here; tests change other fields with copy or apply.
     */
    private fun alarm(name: String = "wake", time: String = hhmm(120), repeats: List<Int> = listOf(), period: Boolean = false, recheck: Int = 0) = Alarm(
        0, name, arrayListOf(), time, repeats, true, true, 3, 5, "content://tone", "Tone",
        7, false, period, 5, 10, false, false, "", "", recheck, "", false, false, false
    )

    /**
     * Whenever no row with id 1 exists, a disabled "keep-out" alarm is inserted first, so the
     * alarm under test never gets id 1. The returned row id is what ring, stored and
     * receiverAlarmFor look up.
     */
    private fun save(a: Alarm): Int = runBlocking {
        val dao = DataBase.getInstance(app).dao
        if (dao.getAlarmById(1) == null) dao.insertAlarm(alarm("keep-out").copy(enabled = false))
        dao.insertAlarm(a).toInt()
    }

    /**
     * Null once the row is gone, which is what the quick-alarm test waits for.
     */
    private fun stored(id: Int) = runBlocking { DataBase.getInstance(app).dao.getAlarmById(id) }

    /**
     * Polls check for up to 10 s of wall time. Each round runs the main looper's queued tasks and
     * sleeps 20 ms so background threads can finish. Once the deadline passes, the assertion fails
     * and names [what].
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Finds the alarm whose PendingIntent goes to the Receiver with extra "id" equal to [id]. An
     * intent without the extra reads as -9 and so matches no saved id. Returns null when no such
     * alarm is set.
     */
    private fun receiverAlarmFor(id: Int) = alarmManager.scheduledAlarms.firstOrNull {
        val saved = shadowOf(it.operation).savedIntent
        saved.component?.className == Receiver::class.java.name && saved.getIntExtra("id", -9) == id
    }

    /** Rings alarm [id] as Android would: the Receiver gets the broadcast, the service gets its start. */
    private fun ring(id: Int): ServiceController<AlarmService> {
        Receiver().onReceive(app, Intent(app, Receiver::class.java).putExtra("id", id))
        // The Receiver does not run the service itself. The Intent it started is taken from the
        // shadow application and used to build the AlarmService, which then gets create and its
        // first start command (start id 1).
        val start = shadowOf(app).nextStartedService
        val controller = Robolectric.buildService(AlarmService::class.java, start).create().startCommand(0, 1)
        // An alarm with action "autoDismiss" appearing is the sign that the ringing has begun.
        waitFor("the ringing") { alarmManager.scheduledAlarms.any { shadowOf(it.operation).savedIntent.action == "autoDismiss" } }
        Thread.sleep(300) // the start's thread posts the ringing notification right after that alarm
        return controller
    }

    @Test
    fun scheduleSetsAnAlarmClockToTheReceiverForTheNextTime() {
        // before is read ahead of schedule, so now plus 120 minutes bounds the trigger. The 61 s
        // slack covers the seconds hhmm drops plus the time the test itself takes.
        val before = System.currentTimeMillis()
        // Scheduled straight from the object under id 7 without being stored, so only the
        // AlarmManager entry is checked.
        alarm().copy(alarmId = 7).schedule(app, false)
        val set = receiverAlarmFor(7)!!
        // A non-null alarmClockInfo shows the ring was set as an alarm clock, not as a plain
        // alarm.
        assertNotNull(set.alarmClockInfo)
        assertTrue(Math.abs(set.triggerAtMs - (before + 120 * 60_000)) <= 61_000)
    }

    @Test
    fun adjustedAlarmRingsARandomFewMinutesLater() {
        val before = System.currentTimeMillis()
        // With period on, the window checked below runs from 125 minutes less 61 s up to 130
        // minutes. The trigger must therefore fall 5 to 10 minutes past the two-hour time.
        alarm(period = true).copy(alarmId = 8).schedule(app, false)
        val late = receiverAlarmFor(8)!!.triggerAtMs - before
        assertTrue(late in (125 * 60_000L - 61_000)..(130 * 60_000L))
    }

    @Test
    fun theAlarmTimeRingsTheServiceWhichPlaysVibratesNotifiesAndOpensTheRingScreen() {
        val picked = Uri.parse("content://media.example/audio/7") // an audio file picked as the alarm's tone
        // A one-byte stream is registered for the picked uri, so opening it through the content
        // resolver succeeds while the service sets its tone.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(ByteArray(1)) }
        val id = save(alarm(time = hhmm(0)).copy(ringtoneUri = picked.toString()))
        val service = ring(id).get()
        assertEquals(RingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The foreground notification is posted from another thread, so it is waited for; it must
        // carry two actions.
        waitFor("the foreground notice") { shadowOf(service).lastForegroundNotification?.actions?.size == 2 }
        assertTrue(service.mediaPlayer.isPlaying)
        assertEquals(DataSource.toDataSource(app, picked), shadowOf(service.mediaPlayer).dataSource)
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
        // The ongoingAlarmId preference must hold the ringing alarm's id; -2 is returned only when
        // nothing is stored.
        assertEquals(id, AlarmUtils.getPref(app, "ongoingAlarmId", -2))
        // Cancelling the service's scope stops its coroutines so they cannot run on into the next
        // test.
        service.scope.cancel()
    }

    @Test
    fun snoozeSetsTheAlarmAgainItsSnoozeMinutesLater() {
        val id = save(alarm(time = hhmm(0)))
        val controller = ring(id)
        val before = System.currentTimeMillis()
        // The snooze arrives as a second start command (start id 2) on the same service instance
        // that is ringing.
        controller.withIntent(Intent(app, AlarmService::class.java).setAction("snooze")).startCommand(0, 2)
        // The re-armed ring is the alarm whose intent has action "dismiss". It must trigger within
        // 2 s of five minutes after the snooze and carry the alarm's id.
        val again = alarmManager.scheduledAlarms.first { shadowOf(it.operation).savedIntent.action == "dismiss" }
        assertTrue(Math.abs(again.triggerAtMs - (before + 5 * 60_000)) < 2_000)
        assertEquals(id, shadowOf(again.operation).savedIntent.getIntExtra("id", -1))
        // The alarm_snoozed notice is posted under the alarm's own id.
        val notice = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)
        assertEquals(app.getString(com.sellefen.deLate.app.R.string.alarm_snoozed), notice.extras.getString("android.title"))
        controller.get().scope.cancel()
    }

    @Test
    fun dismissStopsTheRingingAndSwitchesAOneShotAlarmOff() {
        val id = save(alarm(time = hhmm(0)))
        val controller = ring(id)
        controller.withIntent(Intent(app, AlarmService::class.java).setAction("stop")).startCommand(0, 2)
        // Idling lets the work posted by the stop command run before isStoppedBySelf is read.
        ShadowLooper.idleMainLooper()
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        // destroy runs the service's teardown. The disabled row is then awaited rather than read
        // at once.
        controller.destroy()
        waitFor("the one-shot alarm to be off") { stored(id)?.enabled == false }
    }

    @Test
    fun dismissOfARepeatingAlarmSetsItsNextRing() {
        // dayOfWeekIndex maps java.time's day value (Monday 1 to Sunday 7) to the app's repeat-day
        // index, so this alarm repeats today.
        val today = dayOfWeekIndex(app, java.time.LocalDate.now().dayOfWeek.value)
        val id = save(alarm(time = hhmm(0), repeats = listOf(today)))
        val controller = ring(id)
        controller.withIntent(Intent(app, AlarmService::class.java).setAction("stop")).startCommand(0, 2)
        ShadowLooper.idleMainLooper()
        controller.destroy()
        // After the teardown, a new Receiver alarm for the same id is the next ring, and the row
        // stays enabled.
        waitFor("the next ring") { receiverAlarmFor(id) != null }
        assertTrue(stored(id)!!.enabled)
    }

    @Test
    fun dismissDeletesAQuickAlarm() {
        // A quick alarm is told apart here only by its name matching the quick_alarm string.
        val id = save(alarm(name = app.getString(com.sellefen.deLate.app.R.string.quick_alarm), time = hhmm(0)))
        val controller = ring(id)
        controller.withIntent(Intent(app, AlarmService::class.java).setAction("stop")).startCommand(0, 2)
        ShadowLooper.idleMainLooper()
        controller.destroy()
        waitFor("the quick alarm to go") { stored(id) == null }
    }

    @Test
    fun anAlarmMutedOnHolidaysStaysSilentOnAShamsiHoliday() {
        AlarmUtils.savePreference(app, "shamsi", "shamsi")
        // today is made a holiday in the app's holiday table (res/raw/holidays) for this test
        val today = Calendar2(System.currentTimeMillis())
        // The holiday table is a mutable map keyed "month/day"; day 14 of month 3, for example,
        // gives "3/14".
        val holidays = AlarmUtils.holidayTable(app)
        val key = "${today.month}/${today.day}"
        // putIfAbsent returns null only when the key is new. added is therefore false when today
        // already is a holiday, and the finally block then leaves that entry in place.
        val added = holidays.putIfAbsent(key, "Test day") == null
        try {
            val id = save(alarm(time = hhmm(0)).apply { muteInHolidays = true })
            // The Receiver and the service start are driven by hand instead of through ring(),
            // because ring waits for an autoDismiss alarm that a muted alarm never sets.
            Receiver().onReceive(app, Intent(app, Receiver::class.java).putExtra("id", id))
            val controller = Robolectric.buildService(AlarmService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
            val notices = shadowOf(app.getSystemService(NotificationManager::class.java))
            // Notification id -15 is where the muted_holiday notice, titled with the alarm's name,
            // is expected.
            waitFor("the holiday notice") { notices.getNotification(-15) != null }
            assertEquals(app.getString(com.sellefen.deLate.app.R.string.muted_holiday, "wake"), notices.getNotification(-15).extras.getString("android.title"))
            assertTrue(shadowOf(controller.get()).isStoppedBySelf)
            assertTrue(alarmManager.scheduledAlarms.none { shadowOf(it.operation).savedIntent.action == "autoDismiss" }) // it never rang
            controller.get().scope.cancel()
        } finally {
            if (added) holidays.remove(key)
        }
    }

    @Test
    fun autoDismissEndsTheRingingAfterItsDelay() {
        val id = save(alarm(time = hhmm(0)))
        val controller = ring(id)
        // The autoDismiss alarm's saved intent is delivered to ActionReceiver as AlarmManager
        // would deliver it. The service start this produces is then fed to the same service as
        // start id 2.
        val expiry = alarmManager.scheduledAlarms.first { shadowOf(it.operation).savedIntent.action == "autoDismiss" }
        ActionReceiver().onReceive(app, shadowOf(expiry.operation).savedIntent)
        val forwarded = shadowOf(app).nextStartedService
        assertEquals("autoDismiss", forwarded.action)
        controller.withIntent(forwarded).startCommand(0, 2)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        // Notification id -8 is expected once the ringing is auto-dismissed.
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(-8))
        controller.get().scope.cancel()
    }

    @Test
    fun theAutoDismissListenerSendsTheAutoDismiss() {
        val controller = ring(save(alarm(time = hhmm(0))))
        // onAlarm is called directly in place of AlarmManager firing the listener. The looper is
        // then idled so the start it posts goes out.
        AutoDismissListener(controller.get()).onAlarm()
        ShadowLooper.idleMainLooper()
        assertEquals("autoDismiss", shadowOf(app).nextStartedService.action)
        controller.get().scope.cancel()
    }

    @Test
    fun aTimePassedTodayOnOneOfSeveralRepeatDaysRingsOnTheNextRepeatDay() {
        val today = dayOfWeekIndex(app, java.time.LocalDate.now().dayOfWeek.value)
        // midnight has passed today; the other repeat day is the day after tomorrow, so tomorrow is skipped
        alarm(time = "00:00", repeats = listOf(today, (today + 1) % 7 + 1)).copy(alarmId = 9).schedule(app, false)
        // With days numbered 1 to 7, today 3 gives (3+1)%7+1 = 5, while today 6 wraps to 1 and
        // today 7 to 2, always two days on. Since 00:00 has passed, the expected trigger is
        // midnight two days from now, give or take 61 s.
        val expected = java.time.LocalDate.now().plusDays(2).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertTrue(Math.abs(receiverAlarmFor(9)!!.triggerAtMs - expected) <= 61_000)
    }

    @Test
    fun rebootReschedulesEveryEnabledAlarm() {
        val id = save(alarm())
        val off = save(alarm().copy(enabled = false))
        // BOOT_COMPLETED is handed straight to PowerOnReceiver. Only the enabled row should get a
        // Receiver alarm, and the wakee_started toast should show.
        PowerOnReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        waitFor("the alarm to be set again") { receiverAlarmFor(id) != null }
        assertNull(receiverAlarmFor(off))
        assertEquals(app.getString(com.sellefen.deLate.app.R.string.wakee_started), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theAlarmAndTheBedtimeReminderOfTheOnboardingAreArmedWhenItEnds() {
        // setup() creates, starts and resumes the onboarding activity before its skip button is
        // tapped.
        val welcome = Robolectric.buildActivity(com.sellefen.deLate.app.Welcome::class.java).setup().get()
        welcome.binding.skipButton.performClick() // the onboarding ends with its preset wake time
        // Any stored alarm with a Receiver alarm counts, since the onboarding's alarm id is not
        // known in advance. An alarm with action "bedtime" must also be set.
        waitFor("the onboarding's alarm to be set") { DataBase.getInstance(app).dao.getAll().any { receiverAlarmFor(it.alarmId) != null } }
        assertTrue(alarmManager.scheduledAlarms.any { shadowOf(it.operation).savedIntent.action == "bedtime" })
    }

    @Test
    fun recheckAsksAndRearmsUntilConfirmed() {
        // The recheck broadcast needs no stored row for id 4. It must post notification 880, start
        // RecheckActivity and set exactly one "start" alarm whose intent carries recheck=true.
        Receiver().onReceive(app, Intent("recheck").putExtra("id", 4))
        assertNotNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(880))
        assertEquals(RecheckActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val rearm = alarmManager.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == "start" }
        assertTrue(shadowOf(rearm.operation).savedIntent.getBooleanExtra("recheck", false))
        // recheckPassed must remove notification 880, cancel that "start" alarm and store the
        // recheckPassed preference as true.
        Receiver().onReceive(app, Intent("recheckPassed"))
        assertNull(shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(880))
        assertTrue(alarmManager.scheduledAlarms.none { shadowOf(it.operation).savedIntent.action == "start" })
        assertEquals(true, AlarmUtils.getPref(app, "recheckPassed", false))
    }

    @Test
    fun theLogScreenShowsTheAlarmEventsAndItsDeleteClearsThem() {
        // The log database singleton is cleared too, so the event below goes into a fresh
        // instance.
        InfoDB.instance = null
        AlarmUtils.logAlarm(app, "SNOOZED", 3, "5")
        val db = (InfoDB.getInstance(app).dao as app.lock.PatternLockHolder).database
        // Runs the AlarmQueries query straight on the log database through Room's
        // performSuspending. The check uses the result list to see the row appear and, later,
        // vanish.
        fun rows() = runBlocking { performSuspending(db, true, false, AlarmQueries(18)) as List<*> }
        waitFor("the log row") { rows().isNotEmpty() }
        val log = Robolectric.buildActivity(LogActivity::class.java).setup().get()
        val list = log.findViewById<RecyclerView>(com.sellefen.deLate.app.R.id.recyclerView)
        waitFor("the list") { (list.adapter?.itemCount ?: 0) > 0 }
        // The list is measured and laid out by hand at 1080 by 4000, so it binds its rows and has
        // children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Gathers the texts of every shown row; on failure the assertion message prints them all.
        val shown = (0 until list.childCount).map { texts(list.getChildAt(it)) }.flatten()
        assertTrue(shown.toString(), shown.any { it.contains("SNOOZED #3: 5") })
        // The delete button asks for confirmation, and the latest dialog's positive button gives
        // it.
        log.findViewById<View>(com.sellefen.deLate.app.R.id.delete).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("the log to clear") { rows().isEmpty() }
    }

    /**
     * Collects the texts of all TextViews under v depth-first, in child order. Buttons count as
     * TextViews; other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }
}
