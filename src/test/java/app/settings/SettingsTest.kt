/*
 * Opens the settings fragment the way the app does, from the profile page's title image, then
 * drives its rows and dialogs and checks the preference AlarmUtils stores and what the screen
 * shows afterwards. Menu rows go through choose, which opens the row's popup and calls its item
 * listener directly. Slider dialogs go through drag, which lays the dialog out and sends a real
 * press and release. Views are used under the names the binding gives them; which setting each
 * drives is shown by the preference key checked after it. The main looper is idled after each step
 * whose effect is posted rather than immediate.
 */
package app.settings

import app.MainScreen
import android.app.Dialog
import android.view.MotionEvent
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import app.todo.HomePagerAdapter
import app.ui.AboutFragment
import app.ui.AlarmUtils
import app.ui.ProfileFragment
import app.ui.SettingsFragment
import com.google.android.material.slider.Slider
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu

/** The settings dialog, opened from the profile page as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context = RuntimeEnvironment.getApplication()
    private fun pref(key: String, default: Any) = AlarmUtils.getPreference(context, key, default)

    private fun profile(): Pair<MainActivity, ProfileFragment> {
        val activity = MainScreen.open(page = 4)
        // Both the activity and the fragment are returned, since some tests start activities or
        // find fragments through the activity.
        return activity to (activity.binding.viewPager.adapter as HomePagerAdapter).pages[4] as ProfileFragment
    }

    private fun settings(): Pair<MainActivity, SettingsFragment> {
        val (activity, profile) = profile()
        profile.binding.titleImage!!.performClick()
        // The title image's click commits a fragment transaction; idling lets it run, so
        // findFragmentByTag("setting") finds the fragment instead of null.
        ShadowLooper.idleMainLooper()
        return activity to activity.supportFragmentManager.findFragmentByTag("setting") as SettingsFragment
    }

    /** Clicks [view] and picks [item] in the popup menu it opens. */
    private fun choose(view: View, item: Int) {
        view.performClick()
        // 100 ms of looper time lets the click's posted work run before the newest popup is
        // fetched.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // Calling the listener with the item found by id does what a tap on that item would do,
        // without the popup having to be drawn.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        ShadowLooper.idleMainLooper()
    }

    /** Drags [slider] (in a shown dialog) to [fraction] of its track, as a finger does. */
    private fun drag(dialog: Dialog, slider: Slider, fraction: Float) {
        val root = dialog.window!!.decorView
        // Without a measure and layout the slider has zero width and the touch lands nowhere; the
        // decor view gets an exact 1000 px width and at most 1500 px of height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1000, root.measuredHeight)
        // The x position skips the padding on both sides of the track: with a 1000 px slider and
        // 50 px side padding, fraction 0.5 gives 50 + 900 × 0.5 = 500, the middle of the track.
        val x = slider.trackSidePadding + (slider.width - 2 * slider.trackSidePadding) * fraction
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, slider.height / 2f, 0))
        // A down and an up at the same x, 10 ms apart, make a tap at that point and end the
        // gesture.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, slider.height / 2f, 0))
    }

    @Test
    fun languageIsStoredAndTheScreenRestartsInIt() {
        val (activity, settings) = settings()
        // Picking fa stores the language and finishes the activity, which has queued an intent to
        // start itself again.
        choose(settings.binding.headerHolder.ruler, R.id.fa)
        assertEquals("fa", pref("language", "auto"))
        assertTrue(activity.isFinishing)
        // The new activity is built from that queued intent; its locale and its upgrade string
        // must both come out in Persian.
        val restarted = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("fa", restarted.resources.configuration.locales[0].language)
        assertEquals("ارتقا", restarted.getString(R.string.upgrade))
    }

    @Test
    fun calendarTypeThemeFirstWeekdayAndAutoDismissAreStored() {
        val (activity, settings) = settings()
        val general = settings.binding.headerHolder
        choose(general.minutesDisplay, R.id.shamsi)
        assertEquals("shamsi", pref("shamsi", "gregorian"))
        // With the shamsi calendar chosen and no first day picked yet in this test, AlarmUtils
        // reports Saturday.
        assertEquals(java.util.Calendar.SATURDAY, AlarmUtils.firstDayOfWeek(context)) // the Persian week starts on Saturday
        choose(general.volumeBar, R.id.monday)
        // Monday is stored as 1; the 7 passed is only the default read when nothing is stored.
        assertEquals(1, pref("firstDayOfWeek", 7))
        assertEquals(java.util.Calendar.MONDAY, AlarmUtils.firstDayOfWeek(context)) // unless another first day is chosen
        // dayName for column 0 now gives Monday's full name in the default locale, so the first
        // column follows the stored choice.
        assertEquals(java.time.DayOfWeek.MONDAY.getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.getDefault()), AlarmUtils.dayName(context, 0, 0))
        choose(settings.binding.contentHolder.autoDismissOption, R.id.autoDismiss15)
        assertEquals(15, pref("autoDismiss", 10))
        assertTrue(settings.binding.contentHolder.autoDismissOption.text.contains("15"))
        // After the dialog closes, the profile's first day label must equal the same dayName.
        settings.binding.icon.performClick() // closed, the profile's week starts on the chosen day
        ShadowLooper.idleMainLooper()
        val profile = (activity.binding.viewPager.adapter as HomePagerAdapter).pages[4] as ProfileFragment
        assertEquals(AlarmUtils.dayName(context, 0, 0), profile.binding.dayLabel1.text.toString())
    }

    @Test
    fun lightThemeIsStoredAndApplied() {
        val (_, settings) = settings()
        choose(settings.binding.headerHolder.startButton, R.id.light)
        // The choice is stored under nightMode and also applied at once through AppCompatDelegate,
        // and each assertion reads one of the two.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, pref("nightMode", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) // a process-wide setting: leave it as found
    }

    @Test
    fun anAccentColourIsStored() {
        val (_, settings) = settings()
        settings.binding.headerHolder.ringtoneName.performClick()
        // The accent row opens a dialog of colour views; clicking the mint view stores theme 6,
        // where 1 is only the default passed to the read.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mint).performClick()
        assertEquals(6, pref("theme", 1))
    }

    @Test
    fun switchesStoreTheirSettingAndSectionsExpand() {
        // Both are stored as true first, so the checks below can see the stored states shown and
        // then see them turned off.
        AlarmUtils.savePreference(context, "fahrenheit", true)
        AlarmUtils.savePreference(context, "hoursFormat", true)
        val (activity, settings) = settings()
        val alarmCard = settings.binding.contentHolder
        // replaceChallenge starts checked; the next line flips it, and the store must match the
        // new state either way.
        assertTrue(alarmCard.replaceChallenge.isChecked) // the challenges offer a replacement until it is turned off
        alarmCard.replaceChallenge.isChecked = !alarmCard.replaceChallenge.isChecked
        assertEquals(alarmCard.replaceChallenge.isChecked, pref("replace", false))
        alarmCard.quoteAfterAlarm.isChecked = false
        assertEquals(false, pref("quoteAfterAlarm", true))
        settings.binding.soundCardHolder.highlightWeekendsSwitch.isChecked = false
        assertEquals(false, pref("highlightWeekends", true))
        val general = settings.binding.headerHolder
        val panelCard = settings.binding.bottomSheet
        assertTrue(general.vibrateSwitch.isChecked && panelCard.fahrenheit.isChecked) // the stored states show
        // The vibrateSwitch view holds the 24-hour clock setting, stored under hoursFormat.
        general.vibrateSwitch.isChecked = false // the 24-hour clock
        assertEquals(false, pref("hoursFormat", true))
        panelCard.fahrenheit.isChecked = false
        assertEquals(false, pref("fahrenheit", true))
        panelCard.loadImages.isChecked = false
        assertEquals(false, pref("loadImages", true))
        panelCard.open.isChecked = false
        assertEquals(false, pref("openPanel", true))
        val calendarCard = settings.binding.soundCardHolder
        for ((header, body) in listOf(alarmCard.expand to alarmCard.container, calendarCard.expand to calendarCard.container,
                panelCard.expand to panelCard.container, general.ringtoneContainer to general.rootContainer)) {
            // Each header is clicked once and its body must flip from whatever visibility it began
            // with, so sections that start open and sections that start closed are both covered.
            val open = body.visibility == View.VISIBLE
            header.performClick()
            assertEquals(!open, body.visibility == View.VISIBLE)
        }
        settings.binding.titleText.performClick() // the system settings row
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun muteDurationIsStored() {
        val (_, settings) = settings()
        val row = settings.binding.contentHolder.muteChallengeOption
        row.performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // The last item of the mute popup is picked by position; the test only requires a nonzero
        // stored duration and row text other than R.string.disabled.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(popup.menu.size() - 1))
        assertNotEquals(0, pref("muteInChallenge", 0))
        assertNotEquals(context.getString(R.string.disabled), row.text.toString())
    }

    @Test
    fun weekendDaysAreStored() {
        val (_, settings) = settings()
        settings.binding.soundCardHolder.daysText.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 4 of the weekend list is checked, and the stored digits gain a 5 after the
        // default 67, giving "675".
        dialog.listView.performItemClick(dialog.listView, 4, 4)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("675", pref("weekends2", "67")) // Saturday and Sunday ("67") are the weekend until changed
    }

    @Test
    fun hijriOffsetPreviewsSavesAndReverts() {
        val (_, settings) = settings()
        val calendar = settings.binding.soundCardHolder
        assertEquals("-1", calendar.hijriOffsetText.text.toString()) // the offset until one is saved
        calendar.hijriOffset.performClick()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val preview = dialog.findViewById<TextView>(R.id.previewText)!!
        val today = preview.text.toString()
        // Dragging to the right end changes the preview before anything is saved; the positive
        // button then stores 2, the right end's value.
        drag(dialog, dialog.findViewById(R.id.slider)!!, 1f)
        assertNotEquals(today, preview.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, pref("hijriOffset3", -1))

        calendar.hijriOffset.performClick()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Moving the slider to the left end and then cancelling must leave hijriOffset3 at 2.
        drag(dialog, dialog.findViewById(R.id.slider)!!, 0f)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(2, pref("hijriOffset3", -1))
        calendar.hijriOffset.performClick()
        // When the dialog opens again, its slider starts from the saved 2, not from the left end
        // it was last dragged to.
        assertEquals(2f, (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<Slider>(R.id.slider)!!.value)
    }

    @Test
    fun prayerOffsetPreviewsAndSaves() {
        // A location and a city are stored so the preview has a city to name, and its text must
        // start with it.
        AlarmUtils.savePreference(context, "location", "35.69,51.39")
        AlarmUtils.savePreference(context, "cityName", "Tehran")
        val (_, settings) = settings()
        settings.binding.soundCardHolder.prayersOffsetText.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val preview = dialog.findViewById<TextView>(R.id.previewText)!!
        assertTrue(preview.text.startsWith("Tehran"))
        val before = preview.text.toString()
        // The middle of the track stores 0; 30 is only the default passed to the read.
        drag(dialog, dialog.findViewById(R.id.slider)!!, 0.5f)
        assertNotEquals(before, preview.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, pref("prayersOffset", 30))
    }

    @Test
    fun prayerOffsetIsSavedBeforeACityIsKnown() {
        val (_, settings) = settings()
        settings.binding.soundCardHolder.prayersOffsetText.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // With no location stored the dialog still saves; the right end of the track stores 180.
        drag(dialog, dialog.findViewById(R.id.slider)!!, 1f)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(180, pref("prayersOffset", 30))
    }

    @Test
    fun aboutOpensFromTheProfileAndItsLinksOpen() {
        val (activity, profile) = profile()
        profile.binding.aboutCard.performClick()
        ShadowLooper.idleMainLooper()
        val about = activity.supportFragmentManager.findFragmentByTag("about") as AboutFragment
        // The about fragment is found by its "about" tag once the looper has committed it, and its
        // version text must not be empty.
        assertFalse(about.binding.versionText.text.isNullOrEmpty())
        about.binding.storeButton.performClick()
        // The store button starts an ACTION_VIEW intent; its target is not checked here.
        assertEquals(android.content.Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }
}
