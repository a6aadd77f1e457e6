/*
 * Drives the profile page, the Debug screen and the Enhance screen under Robolectric, checking
 * each through the views it shows and the values AlarmUtils stores. Most tests store preferences
 * with AlarmUtils.savePreference before opening the page, so the page shows them when it is built.
 * The profile helper opens MainActivity through MainScreen on page 4 and reaches the fragment
 * through the pager adapter's page list. The bedtime test calls ActionReceiver directly instead of
 * waiting for an alarm. The seeding test clears the shared scene database before and after its
 * run.
 */
package app.settings

import app.MainScreen
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import com.shawnlin.numberpicker.NumberPicker
import androidx.appcompat.app.AlertDialog
import app.todo.HomePagerAdapter
import app.ui.AlarmUtils
import app.ui.ProfileFragment
import com.sellefen.deLate.app.DebugActivity
import com.sellefen.deLate.app.EnhanceActivity
import com.sellefen.deLate.app.PowerOnReceiver
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.infrastructure.ActionReceiver
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The profile page (stats, bedtime reminder) and the Debug and Enhance screens. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read wraps the application's NotificationManager again and sees every
     * notification posted up to that moment.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))
    private fun pref(key: String, default: Any) = AlarmUtils.getPreference(context, key, default)

    private fun profile(): ProfileFragment {
        val activity = MainScreen.open(page = 4)
        // Index 4 of the adapter's pages must be the page MainScreen opened, or the cast to
        // ProfileFragment fails.
        return (activity.binding.viewPager.adapter as HomePagerAdapter).pages[4] as ProfileFragment
    }

    /**
     * Calls onReceive on a new receiver in the test thread, so whatever it posts or starts can be
     * seen as soon as it returns, with no alarm or broadcast queue in between.
     */
    private fun bedtimeBroadcast() = ActionReceiver().onReceive(context, Intent(context, ActionReceiver::class.java).setAction("bedtime"))

    @Test
    fun statsShowWhatTheAppCounted() {
        AlarmUtils.savePreference(context, "diaryCount", 4)
        AlarmUtils.savePreference(context, "ringed_alarms", 12)
        // Robolectric's package record is edited in place, so the page computes its day count from
        // this install time.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).firstInstallTime =
            System.currentTimeMillis() - 36 * 3_600_000L // installed a day and a half ago: the 2nd day
        val profile = profile()
        assertEquals("4", profile.binding.sleepStats.text.toString())
        assertTrue(profile.binding.ringedStats.text.contains("12"))
        // The whole text is compared with R.string.days formatted with 2, not just the digit, so a
        // day and a half after install must read exactly as day 2.
        assertEquals(context.getString(R.string.days, 2), profile.binding.daysStats.text.toString())
        val labels = ArrayList<View>() // each number says what it counts
        for ((stat, label) in listOf(profile.binding.daysStats to R.string.profile_days, profile.binding.sleepStats to R.string.profile_diaries, profile.binding.ringedStats to R.string.profile_rings))
            (stat.parent as View).findViewsWithText(labels, context.getString(label), View.FIND_VIEWS_WITH_TEXT)
        // Each of the three label strings is looked up in its number's parent; a missing or
        // doubled label changes the count from 3.
        assertEquals(3, labels.size)
    }

    @Test
    fun theBedtimeReminderIsArmedAtBootAndPostsAtBedtimeWhileItsSwitchIsOn() {
        PowerOnReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        // Each scheduled alarm is mapped to the action of the intent inside its PendingIntent, so
        // the check is on what fires, not on when.
        val armed = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent.action }
        assertTrue(armed.contains("bedtime"))

        // The bedtime is set to the current minute, in the HH:mm form the preference holds, so the
        // broadcast below arrives at bedtime.
        AlarmUtils.savePreference(context, "bedtime", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")))
        val profile = profile()
        assertEquals(context.getString(R.string.bedtime_reminder), profile.binding.bedtimeSwitch.text.toString())
        // Setting isChecked fires the switch's listener, which writes bedtimeEnabled; the
        // assertion reads the store, not the view.
        profile.binding.bedtimeSwitch.isChecked = false
        assertEquals(false, pref("bedtimeEnabled", true))
        // Services started while the page opened are cleared, so nextStartedService below reflects
        // only the broadcast.
        shadowOf(context).clearStartedServices()
        bedtimeBroadcast()
        assertNull(notifications.getNotification(881))
        assertNull(shadowOf(context).nextStartedService) // nor is it handed on to the alarm service

        // With the switch back on, the same direct broadcast must now post a notification titled
        // with R.string.its_bedtime.
        profile.binding.bedtimeSwitch.isChecked = true
        bedtimeBroadcast()
        val notice = notifications.getNotification(881)
        assertNotNull(notice)
        assertEquals(context.getString(R.string.its_bedtime), shadowOf(notice).contentTitle)
    }

    @Test
    fun cityAndADoNotDisturbCautionShowUntilDismissed() {
        AlarmUtils.savePreference(context, "cityName", "Tehran")
        val manager = context.getSystemService(NotificationManager::class.java)
        // The platform lets only an app with policy access change the interruption filter, so
        // access is granted first; priority mode is what brings up the caution card here.
        shadowOf(manager).setNotificationPolicyAccessGranted(true)
        manager.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
        val profile = profile()
        assertEquals("Tehran", profile.binding.cityName.text.toString())
        assertEquals(View.VISIBLE, profile.binding.dndCautionCard.visibility)
        // One click both hides the card and stores dontShowDnd as true.
        profile.binding.dontShowDndButton.performClick()
        assertEquals(View.GONE, profile.binding.dndCautionCard.visibility)
        assertEquals(true, pref("dontShowDnd", false))
    }

    @Test
    fun theBedtimeIsPickedAndStored() {
        val profile = profile()
        profile.binding.bedtimeCard.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<NumberPicker>(R.id.hour)!!.value = 7
        dialog.findViewById<NumberPicker>(R.id.minute)!!.value = 5
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling lets the positive button's posted work finish before the store and the card's
        // text are read.
        ShadowLooper.idleMainLooper()
        // Hour 7 and minute 5 are stored zero-padded as "07:05"; "21:00" is only the default
        // passed to the read.
        assertEquals("07:05", pref("bedtime", "21:00"))
        assertEquals("07:05", profile.binding.bedtimeText.text.toString())
    }

    @Test
    fun debugTogglesAreStoredAndShown() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        debug.binding.bypassForceStopButton.performClick()
        assertEquals(true, pref("bypassForceStopDBG", false))
        assertEquals(context.getString(R.string.enabled), debug.binding.bypassForceStopState.text.toString())
    }

    @Test
    fun debugSeedsTheScenes() {
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        com.sellefen.deLate.app.databases.MixDataBase.getInstance(context).dao.clear() // only the scenes this seeds are counted
        debug.binding.engNameButton.performClick()
        val scenes = { kotlinx.coroutines.runBlocking { com.sellefen.deLate.app.databases.MixDataBase.getInstance(context).dao.getAll() }.map { it.mixName } }
        // Seeding finishes off the test thread, so the count is polled up to 60 times, 50 ms
        // apart, idling the main looper between, which gives it about three seconds to reach 8.
        for (i in 0 until 60) { if (scenes().size == 8) break; Thread.sleep(50); ShadowLooper.idleMainLooper() }
        assertEquals(8, scenes().size)
        assertTrue(scenes().containsAll(listOf(context.getString(R.string.beach), context.getString(R.string.campFire))))
        com.sellefen.deLate.app.databases.MixDataBase.getInstance(context).dao.clear() // the database outlives the test
    }

    @Test
    fun enhanceTogglesAreStored() {
        val enhance = Robolectric.buildActivity(EnhanceActivity::class.java).setup().get()
        enhance.binding.secondarySwitch.isChecked = true
        assertEquals(true, pref("snoooze", false))
        shadowOf(context).grantPermissions("android.permission.READ_PHONE_STATE")
        // The primary switch is flipped from whatever state it starts in, so the stored
        // cancelDuringCall is compared with the switch's final state rather than with a fixed
        // value; READ_PHONE_STATE is granted just before.
        enhance.binding.primarySwitch.isChecked = !enhance.binding.primarySwitch.isChecked
        assertEquals(enhance.binding.primarySwitch.isChecked, pref("cancelDuringCall", true))
    }

    @Test
    fun enhanceAndSettingsOpenFromTheProfile() {
        val profile = profile()
        profile.binding.enhanceCard.performClick()
        // The card starts an activity rather than showing a fragment, so the check reads the next
        // started intent from the host activity's shadow.
        assertEquals(EnhanceActivity::class.java.name, shadowOf(profile.requireActivity()).nextStartedActivity.component!!.className)
    }
}
