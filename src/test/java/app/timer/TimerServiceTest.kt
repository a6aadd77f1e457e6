/*
 * Drives TimerService under Robolectric by sending it action intents, then reading back its timer
 * list, its pomodoro and stopwatch controllers, its media player and the notifications it posts.
 * Each test first calls start(), which stores the ServiceController that the service getter reads.
 * Later intents go through send straight to onStartCommand on that same instance, with a timerId
 * extra. Countdown timers come from addTimer, which runs the add-timer dialog's save listener
 * against a TimerFragment wired to the running service. The pomodoro and stopwatch tests call the
 * tick tasks by hand, so state changes land on exact tick counts rather than on wall-clock time.
 */
package app.timer

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.RingtoneManager
import android.widget.TextView
import app.binding.TimePickerBinding
import app.ui.AlarmUtils
import app.ui.DialogClickListener4
import app.ui.TimerFragment
import com.shawnlin.numberpicker.NumberPicker
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.timersstuff.TimerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import kotlin.jvm.internal.Ref

/** Countdown timers, pomodoro and stopwatch driven through TimerService's intents. */
@RunWith(RobolectricTestRunner::class)
class TimerServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the shadow of the current NotificationManager instead of
     * holding one from construction.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private lateinit var controller: ServiceController<TimerService>
    /**
     * Valid only after start() has assigned controller; reading it earlier throws the lateinit
     * access exception.
     */
    private val service get() = controller.get()

    @Before
    fun sound() {
        val tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
        // ShadowMediaPlayer only accepts data sources it has media info for, so the default alarm
        // tone is registered with a 1000 ms duration; without this the service's player could not
        // prepare the tone and the ringing assertions would fail.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone), ShadowMediaPlayer.MediaInfo(1000, 0))
    }

    private fun start(): TimerService {
        // Flags 0 and start id 1 for the first command; send below uses start id 2.
        controller = Robolectric.buildService(TimerService::class.java, Intent().setAction("start")).create().startCommand(0, 1)
        return service
    }

    /**
     * Calls onStartCommand directly rather than through the controller, so every action reaches
     * the instance that start() created.
     */
    private fun send(action: String, timerId: Int) = service.onStartCommand(Intent().setAction(action).putExtra("timerId", timerId), 0, 2)

    /** The add-timer dialog's Save: h/m/s pickers and a label. */
    private fun addTimer(seconds: Int, label: String): TimerEntry {
        // Each picker spans 0..59, so the minute and second split below covers up to 3599 seconds;
        // for 75 seconds the pickers read 0, 1 and 15.
        fun picker(v: Int) = NumberPicker(app).apply { minValue = 0; maxValue = 59; value = v }
        // The hour picker is always 0; the label TextView carries the name that timers are later
        // found by.
        val dialog = TimePickerBinding(TextView(app), picker(0), picker(seconds / 60), picker(seconds % 60), TextView(app).apply { text = label })
        val page = TimerFragment().apply { timerService = service }
        // -1 is DialogInterface.BUTTON_POSITIVE; the binding is wrapped in an ObjectRef because
        // that is how the listener receives it.
        DialogClickListener4(Ref.ObjectRef<Any?>().apply { element = dialog }, page).onClick(android.app.AlertDialog.Builder(app).create(), -1)
        // Assumes the new timer is appended to the end of the service's list.
        return service.timers.last()
    }

    /**
     * A timer's own notification is posted under its timerId plus 1000.
     */
    private fun timerNotification(t: TimerEntry): Notification? = notifications.getNotification(t.timerId + 1000)

    @Test
    fun countdownPauseResumeAddMinuteResetAndRingAtZero() {
        start()
        assertTrue(service.running)
        assertTrue(shadowOf(service).lastForegroundNotification != null)
        val tea = addTimer(75, "Tea")
        // Either title is accepted because one tick of the countdown may already have passed
        // before the notification is read.
        assertTrue(timerNotification(tea)!!.extras.getString(Notification.EXTRA_TITLE) in setOf("1:15", "1:14"))
        send("pause", tea.timerId)
        assertFalse(tea.enabled)
        send("resume", tea.timerId)
        assertTrue(tea.enabled)
        // After resume, the first action on the timer's notification is the pause button again.
        assertEquals(app.getString(R.string.pause), timerNotification(tea)!!.actions[0].title.toString())
        send("addMinute", tea.timerId)
        // 75 seconds plus one minute gives 135.
        assertEquals(135, tea.duration)
        send("reset", tea.timerId)
        assertFalse(tea.enabled)
        assertEquals(0, tea.elapsed)

        val egg = addTimer(1, "Egg")
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 50 ms for up to 5 seconds until the 1-second timer reaches zero and the
        // player starts.
        while (!(service.mediaPlayer?.isPlaying ?: false) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(service.mediaPlayer!!.isPlaying)
        assertTrue(egg.elapsed >= egg.duration)
        assertTrue(timerNotification(egg)!!.extras.getString(Notification.EXTRA_TITLE)!!.isNotEmpty())
    }

    @Test
    fun aTimerSoundThatIsGoneRingsTheDefaultAndActionsForATimerThatIsGoneDoNothing() {
        val gone = "content://media/external/audio/media/404"
        // The saved timer sound is made to fail with an IOException, so any playing player must
        // have fallen back to the registered default tone.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, android.net.Uri.parse(gone)), java.io.IOException("gone"))
        AlarmUtils.savePreference(app, "timerRingtoneUriCONF", gone)
        start()
        assertTrue(service.running)
        // None of these actions may throw for an id the service does not hold; the test fails if
        // one does.
        for (action in listOf("pause", "resume", "reset")) send(action, 404) // a notification of a timer no longer kept
        val egg = addTimer(1, "Egg")
        val deadline = System.currentTimeMillis() + 5000
        while (!(service.mediaPlayer?.isPlaying ?: false) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertTrue(egg.elapsed >= egg.duration)
        assertTrue(service.mediaPlayer!!.isPlaying)
    }

    @Test
    fun timersSurviveARestartOfTheService() {
        start()
        addTimer(90, "Tea")
        // Destroying and starting again builds a new service instance, so the timer below can only
        // come from what the first instance saved.
        controller.destroy()
        start()
        val tea = service.timers.single { it.label == "Tea" }
        assertEquals(90, tea.duration)
        // The restored timer keeps its 90-second duration but comes back disabled.
        assertFalse(tea.enabled)
    }

    @Test
    fun pomodoroRunsFocusShortAndLongBreaksAndStopsWithoutPremium() {
        start()
        val pomodoro = service.pomodoroController
        // As the Timer page installs the saved settings: focus 1, short 1, long 2 minutes, long break every 2 rounds
        pomodoro.applyModelFromUi(PomodoroModel("", 1, 1, 2, false, 2), service.notificationManager, service)
        // With the controller's own timer cancelled, only the manual ticks below advance the
        // state.
        pomodoro.timer!!.cancel() // the one-second clock is ticked by hand below
        send("pomoPauseResume", 0)
        assertTrue(pomodoro.isRunning)
        val tick = TimerTickTask(pomodoro, 0)
        // Each run is one tick, so with one-minute phases: 60 ticks end focus and start the short
        // break, 60 more start the second focus round, and 60 more end round two, which brings the
        // long break because the model has a long break every 2 rounds.
        repeat(60) { tick.run() }
        assertTrue(pomodoro.state is ShortBreakState)
        repeat(60) { tick.run() }
        assertTrue(pomodoro.state is FocusState)
        repeat(60) { tick.run() }
        assertTrue(pomodoro.state is LongBreakState)
        // The ongoing pomodoro notification's text names the long break.
        assertEquals(app.getString(R.string.longBreak), notifications.getNotification("TIMER_SERVICE", 54654658).extras.getString(Notification.EXTRA_TEXT))

        // With premium not set, unbinding stops the pomodoro, posts the notification checked next
        // and stops the service.
        controller.unbind()
        assertFalse(pomodoro.isRunning)
        assertTrue(notifications.getNotification("TIMER_SERVICE", 5649456) != null)
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun pomodoroResetGoesBackToTheFirstRound() {
        start()
        val pomodoro = service.pomodoroController
        pomodoro.applyModelFromUi(PomodoroModel("", 1, 1, 2, false, 2), service.notificationManager, service)
        pomodoro.timer!!.cancel()
        send("pomoPauseResume", 0)
        // 30 ticks is halfway through the first one-minute focus phase.
        repeat(30) { TimerTickTask(pomodoro, 0).run() }
        send("pomoReset", 0)
        assertFalse(pomodoro.isRunning)
        assertEquals(0, pomodoro.tickCount)
        // Reset clears the tick count and leaves the round counter at 1, not 0.
        assertEquals(1, pomodoro.completedRounds)
    }

    @Test
    fun stopwatchStartsLapsPausesAndResets() {
        start()
        val sw = service.stopwatchController
        sw.context = service
        // The stopwatch controller is given the context and NotificationManager it posts with,
        // since the tick task below is built here rather than by the service.
        sw.notificationManager = service.notificationManager
        // Judging by the assertions, each run adds 10 ms: 150 runs give the 1500 ms lap, and 50
        // more reach 2000 ms.
        val tick = StopwatchTickTask(sw, Ref.IntRef())
        send("swPauseResume", 0)
        assertTrue(sw.isRunning)
        repeat(150) { tick.run() }
        send("swLap", 0)
        assertEquals(listOf(1500L), sw.laps)
        repeat(50) { tick.run() }
        send("swPauseResume", 0)
        assertFalse(sw.isRunning)
        // Ticks while paused add nothing, so elapsed time stays at 2000 ms.
        repeat(50) { tick.run() }
        assertEquals(2000L, sw.elapsedMillis)
        assertTrue(notifications.getNotification("TIMER_SERVICE", 54154658) != null)
        send("swReset", 0)
        assertEquals(0L, sw.elapsedMillis)
        assertTrue(sw.laps.isEmpty())
        // Reset also removes the stopwatch's notification.
        assertNull(notifications.getNotification("TIMER_SERVICE", 54154658))
    }

    @Test
    fun leavingThePageKeepsTheServiceWhileATimerRunsAndStopsItOtherwise() {
        start()
        addTimer(60, "Tea")
        controller.unbind()
        // A running countdown keeps the service alive after unbinding.
        assertFalse(shadowOf(service).isStoppedBySelf)
        send("pause", service.timers.last().timerId)
        controller.unbind()
        // Once the only timer is paused, the next unbind stops the service.
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aPremiumPomodoroKeepsRunningWhenThePageLeaves() {
        // Sets the premium flag that lets the pomodoro keep running without a bound page.
        com.sellefen.deLate.app.lock.PatternLockHolder(app, 22).setPremium(true) // the test's own call
        start()
        val pomodoro = service.pomodoroController
        pomodoro.applyModelFromUi(PomodoroModel("", 25, 5, 15, false, 4), service.notificationManager, service)
        send("pomoPauseResume", 0)
        controller.unbind()
        assertTrue(pomodoro.isRunning)
        assertFalse(shadowOf(service).isStoppedBySelf)
        // Reset so the pomodoro's running clock does not outlive this test.
        pomodoro.reset()
    }
}
