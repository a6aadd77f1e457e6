/*
 * Opens MainActivity on its Timer page through the "timer" action and checks that the page's
 * buttons and mode menu reach a TimerService the test builds itself. open registers that service's
 * binder for bindService, so the page binds to this same instance and the test can read timers,
 * notifications and the stopwatch and pomodoro controllers straight from it. The lateinit service
 * is set only by open, so each test calls open before touching it. Views are clicked, then the
 * main looper is idled for a set time so posted updates reach the screen.
 */
package app.timer

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.todo.TimerHolder
import app.ui.AlarmUtils
import app.ui.MenuItemHandler
import app.ui.TimerFragment
import android.view.View
import org.robolectric.fakes.RoboMenuItem
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.timersstuff.TimerService
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** The Timer page (MainActivity page 1): its main button adds a timer, which starts and is listed. */
@RunWith(RobolectricTestRunner::class)
class TimerPageTest {
    private val app = RuntimeEnvironment.getApplication()

    private lateinit var service: TimerService

    /** MainActivity opened on the Timer page ("timer"), bound to a running TimerService. */
    private fun open(): Pair<MainActivity, TimerFragment> {
        // Every media source gets a 1000 ms duration and no preparation delay, so sounds the page
        // or the service load can prepare under Robolectric instead of failing for lack of media
        // info.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        service = Robolectric.buildService(TimerService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TimerService::class.java), service.binder)
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).setAction("timer")).setup().get()
        // Two seconds of looper time let the bind connect and the page settle before bound is
        // checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // single() fails if the activity holds no TimerFragment or more than one.
        val page = main.supportFragmentManager.fragments.filterIsInstance<TimerFragment>().single()
        assertTrue(page.bound)
        return main to page
    }

    @Test
    fun theMainButtonAddsATimerThatStartsAndIsListed() {
        val (main, page) = open()
        main.binding.bannerCard.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A minute value of 2 gives a duration of 120 below, so the duration is kept in seconds.
        dialog.findViewById<NumberPicker>(R.id.timerMinute)!!.value = 2
        dialog.findViewById<EditText>(R.id.timerLabel)!!.setText("Tea")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Half a second of looper time lets the dialog's work reach the service and the list.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

        val tea = service.timers.single()
        assertEquals("Tea", tea.label)
        assertEquals(120, tea.duration)
        assertTrue(tea.enabled)
        // The service must have posted a notification for the new timer under an id derived from
        // its timerId.
        assertNotNull(shadowOf(service.notificationManager).getNotification(tea.timerId + 1000))
        val row = page.binding.timersRV.findViewHolderForAdapterPosition(0) as TimerHolder
        assertEquals("Tea", row.binding.title.text.toString())
        // The row's pause-resume button pauses the same timer object the service holds.
        row.binding.timerPauseResume.performClick()
        assertFalse(tea.enabled)
    }

    @Test
    fun theSoundSheetSavesTheVibrateAndOvertimeSwitches() {
        val (_, page) = open()
        page.binding.options.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<CompoundButton>(R.id.vibSwitch).isChecked = false
        sheet.findViewById<CompoundButton>(R.id.overtimeSwitch).isChecked = false
        sheet.findViewById<View>(R.id.save).performClick()
        assertEquals(false, AlarmUtils.getPreference(app, "timerVibrateCONF", true))
        assertEquals(false, AlarmUtils.getPreference(app, "timerOvertimeCONF", true))
        // Save stores both switch states and dismisses the sheet.
        assertFalse(sheet.isShowing)
    }

    @Test
    fun theModeMenuRunsTheStopwatchAndThePomodoroWithItsSettings() {
        val (_, page) = open()
        // A MenuItemHandler built around the page is given a RoboMenuItem, which stands in for a
        // pick from the mode menu.
        MenuItemHandler(page).onMenuItemClick(RoboMenuItem(R.id.stopwatch))
        assertEquals(View.VISIBLE, page.binding.swLayout.visibility)
        val sw = service.stopwatchController
        page.binding.swStart.performClick()
        assertTrue(sw.isRunning)
        // The short sleep lets real time pass before the lap is taken.
        Thread.sleep(100)
        page.binding.swLap.performClick()
        assertEquals(1, sw.laps.size)
        ShadowLooper.idleMainLooper()
        val laps = page.binding.swLapsRV
        // The laps list has to be measured and laid out before it creates rows; without that,
        // findViewHolderForAdapterPosition returns null.
        laps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        laps.layout(0, 0, 1080, 1000)
        val lap = laps.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(AlarmUtils.formatDuration(sw.laps[0], true), lap.findViewById<TextView>(R.id.overallTime).text.toString())
        // On the timer screen a banner tells that the stopwatch runs; it opens the stopwatch.
        MenuItemHandler(page).onMenuItemClick(RoboMenuItem(R.id.timer))
        assertEquals(View.VISIBLE, page.binding.isRunningContainer.visibility)
        page.binding.isRunningContainer.performClick()
        assertEquals(View.VISIBLE, page.binding.swLayout.visibility)
        // A second click on the start button stops the stopwatch; reset then clears both the laps
        // and the elapsed time.
        page.binding.swStart.performClick()
        assertFalse(sw.isRunning)
        page.binding.swReset.performClick()
        assertTrue(sw.laps.isEmpty())
        assertEquals(0L, sw.elapsedMillis)

        // The focus length is stored as 7 before pomodoro mode is chosen, and the controller's
        // model must show that 7 once the mode opens.
        AlarmUtils.savePreference(app, "pomodoroF", 7)
        MenuItemHandler(page).onMenuItemClick(RoboMenuItem(R.id.pomodoro))
        assertEquals(View.VISIBLE, page.binding.pomoLayout.visibility)
        assertEquals(7, service.pomodoroController.model.focusTime)
        // 1.5 s of looper time lets the page draw the pomodoro's time, 7 minutes shown as "7:00".
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS)
        assertEquals("7:00", page.binding.pomoTimeText.text.toString()) // its time left shows in its arc, not in the stopwatch's reading
        page.binding.playButton.performClick()
        assertTrue(service.pomodoroController.isRunning)
    }
}
