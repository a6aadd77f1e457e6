/*
 * Robolectric tests that start the main activity, either through MainScreen.open or buildActivity
 * and with or without an intent action, and check which pager page, dialog or fragment results.
 * Other tests cover the crash-report and rating dialogs, the language and accent stored by the
 * onboarding screen, the string resources in both locales, and fragments left open when the
 * activity is recreated. Several tests write shared preferences or the alarms database first, and
 * those writes decide what the next screen built shows.
 */
package com.sellefen.deLate.app

import app.MainScreen
import app.data.Alarm
import android.view.View
import app.ui.AboutFragment
import app.ui.AlarmUtils
import app.ui.PanelFragment
import app.ui.SoundFragment
import com.sellefen.deLate.app.databases.DataBase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.Shadows
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/** The main screen: its five pages, the bottom navigation and the actions other parts open it with. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * An id of -1 is passed when the action refers to no stored record.
     */
    private fun open(action: String? = null, id: Int = -1): MainActivity = MainScreen.open(action, id = id)

    @Test
    fun plainStartShowsTheAlarmsPageAndTheTabsSwitchPages() {
        val activity = open()
        // The profile tab maps to page 4; the pager only changes currentItem once the looper has
        // run, hence the two seconds of idling.
        assertEquals(5, activity.binding.viewPager.adapter!!.itemCount)
        assertEquals(0, activity.binding.viewPager.currentItem)
        activity.binding.bottomNavigation.selectedItemId = R.id.profileFragment
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(4, activity.binding.viewPager.currentItem)
    }

    @Test
    fun actionsOpenTheirPages() {
        // Each action maps to a page index: timer 1, sleep 2, panel 3; upgrade instead shows a
        // fragment tagged premium.
        assertEquals(1, open("timer").binding.viewPager.currentItem)
        assertEquals(2, open("sleep").binding.viewPager.currentItem)
        assertEquals(3, open("panel").binding.viewPager.currentItem)
        assertNotNull(open("upgrade").supportFragmentManager.findFragmentByTag("premium"))
    }

    @Test
    fun editAlarmOpensTheEditorOnThatAlarm() {
        val dao = DataBase.getInstance(RuntimeEnvironment.getApplication()).dao
        val id = runBlocking {
            // insertAlarm returns the new row id as a Long; it is narrowed to the Int id the
            // intent carries.
            dao.insertAlarm(Alarm(0, "wake", arrayListOf(), "07:30", listOf(1), true, true, 3, 5, "", "", 10, false, false, 0, 0, false, false, "", "", 0, "", false, false, false)).toInt()
        }
        val activity = open("editAlarm", id)
        // The editor only appears after the alarm is loaded off the main thread, so the loop polls
        // up to 50 times, 50 ms apart, idling the looper each time.
        for (i in 0 until 50) {
            if (activity.supportFragmentManager.findFragmentByTag("editor") != null) break
            Thread.sleep(50); ShadowLooper.idleMainLooper()
        }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("editor"))
        assertEquals("wake", activity.editingAlarm!!.name)
    }

    @Test
    fun aCrashIsOfferedToSendAtTheNextStartAndLeavingAsksForARatingOnce() {
        val app = RuntimeEnvironment.getApplication()
        // The About screen's 21st tap ends the app on purpose; Android hands the throwable to the default handler.
        val about = AboutFragment().also { it.show(open().supportFragmentManager, "about"); ShadowLooper.idleMainLooper() }
        repeat(20) { about.binding.titleText.performClick() }
        // The click's exception surfaces in the test thread and is caught by assertThrows, so the
        // test passes it to the default handler itself.
        val thrown = assertThrows(Exception::class.java) { about.binding.titleText.performClick() }
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), thrown)
        val activity = open()
        // The next start finds the stored crash and asks whether to send it.
        val crash = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.crash_report_desc), crash.findViewById<TextView>(android.R.id.message)!!.text.toString())
        crash.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val chooser = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action) // the mail to send, the trace in its body
        // The trace travels in the data of the chooser's inner intent, and the crash preference is
        // emptied once it is offered.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString().contains(thrown.stackTraceToString()))
        assertEquals("", AlarmUtils.getPreference(app, "crash", ""))

        // Back asks for a rating first; declining stores askToRate as false and keeps the activity
        // open.
        activity.onBackPressedDispatcher.onBackPressed()
        val rate = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.rate_desc), rate.findViewById<TextView>(android.R.id.message)!!.text.toString())
        rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick() // No, thanks
        ShadowLooper.idleMainLooper()
        assertEquals(false, AlarmUtils.getPreference(app, "askToRate", true))
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed() // not asked again: Back leaves
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storedLanguageAndAccentApplyToEachScreen() {
        // The onboarding's فارسی button stores the language; the onboarding then shows Persian, right to left.
        Robolectric.buildActivity(Welcome::class.java).setup().get().binding.footerButton.performClick()
        val onboarding = Robolectric.buildActivity(Welcome::class.java).setup().get()
        assertEquals("خوش آمدید", onboarding.binding.title.text.toString())
        assertEquals(View.LAYOUT_DIRECTION_RTL, onboarding.window.decorView.layoutDirection)
        // With both flags stored as true, a third Welcome must still apply the stored language and
        // calendar.
        AlarmUtils.savePreference(RuntimeEnvironment.getApplication(), "firstRun", true)
        AlarmUtils.savePreference(RuntimeEnvironment.getApplication(), "defaultDataInserted", true)
        val welcome = Robolectric.buildActivity(Welcome::class.java).setup().get()
        assertEquals("fa", welcome.resources.configuration.locales[0].language)
        assertEquals("shamsi", alarm.PreferenceReader(welcome).calendarType()) // Persian users get the Shamsi calendar until they choose
        val colorPrimary = android.util.TypedValue()
        welcome.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, colorPrimary, true)
        assertEquals(0xFFA0612A.toInt(), colorPrimary.data) // "theme" 1, caramel, is the default accent
    }

    @Test
    fun noTextNamesTheProductOrItsMaker() {
        val app = RuntimeEnvironment.getApplication()
        // The words between the first and last parts of the package name are checked, for example
        // a.b.c.d yields b and c.
        val names = app.packageName.split('.').drop(1).dropLast(1) // the maker's and the product's words
        for (locale in listOf("en", "fa")) {
            val res = app.createConfigurationContext(android.content.res.Configuration(app.resources.configuration).apply { setLocale(java.util.Locale(locale)) }).resources
            // Every R.string field is resolved in each locale; a match fails with the locale,
            // field name and text in the message.
            for (field in R.string::class.java.fields) {
                val text = res.getString(field.getInt(null))
                assertFalse("$locale ${field.name}: $text", names.any { text.contains(it, ignoreCase = true) })
            }
        }
    }

    @Test
    fun pagesAndDialogsOpenWhenTheScreenIsMadeAgainCloseInsteadOfCrashing() {
        val app = RuntimeEnvironment.getApplication()
        fun recreatedWith(action: String, open: (MainActivity) -> Unit): List<String> {
            // The action goes in the starting intent, so the activity opens on the page the opener
            // needs.
            val screen = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).setAction(action)).setup()
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            open(screen.get())
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            // recreate destroys and rebuilds the activity; the fragments left are listed by class
            // name before the controller is torn down.
            screen.recreate() // a rotation
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
            return screen.get().supportFragmentManager.fragments.map { it.javaClass.simpleName }.also { screen.pause().stop().destroy() }
        }
        fun panel(activity: MainActivity) = activity.supportFragmentManager.fragments.filterIsInstance<PanelFragment>().single()
        val pages = mapOf<String, (MainActivity) -> Unit>(
            "CalendarFragment" to { panel(it).eventsCard!!.findViewById<View>(R.id.showMore).performClick() },
            "AddEventDialogFragment" to { panel(it).eventsCard!!.findViewById<View>(R.id.addEvent).performClick() },
            "DiaryFragment" to { panel(it).diaryCard!!.findViewById<View>(R.id.edit).performClick() },
            "DiariesFragment" to { panel(it).diaryCard!!.findViewById<View>(R.id.viewAll).performClick() },
            "TodoListFragment" to { panel(it).todoCard!!.findViewById<View>(R.id.showMoreTodo).performClick() },
        )
        // After recreation every case must leave only the alarms and panel fragments, so whatever
        // was opened is closed; the page name serves as the assertion message.
        for ((page, open) in pages) assertEquals(page, listOf("AlarmsFragment", "PanelFragment"), recreatedWith("panel", open))
        // The same check applies to the mixer opened from the sleep page's new-mix view.
        val mixer = recreatedWith("sleep") { it.supportFragmentManager.fragments.filterIsInstance<SoundFragment>().single().requireView().findViewById<View>(R.id.newMix).performClick() }
        assertFalse(mixer.contains("MixerDialogFragment"))
    }
}
