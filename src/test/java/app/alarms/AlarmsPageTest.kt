package app.alarms

import app.MainScreen
import android.app.AlarmManager
import android.app.Application
import android.view.View
import android.widget.EditText
import app.data.Alarm
import app.todo.HomeFragment
import app.todo.HomePagerAdapter
import app.ui.AlarmUtils
import app.ui.AlarmsFragment
import app.ui.ChallengeFragment
import app.ui.ReloadHandler
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.databases.DataBase
import com.sellefen.deLate.app.infrastructure.Receiver
import com.sellefen.deLate.app.tools.RulerView
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** Issue 8: the alarms page of MainActivity and the alarm editor, as a user taps them. */
@RunWith(RobolectricTestRunner::class)
class AlarmsPageTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val dao get() = DataBase.getInstance(app).dao

    @After
    fun closeTheDatabase() = FreshAlarms.close(app)

    @Before
    fun setUp() {
        DataBase.instance = null
        FreshAlarms.forgetViewModels()
        AlarmUtils.savePreference(app, "hoursFormat", true)
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    private fun alarm(name: String = "wake", time: String = "07:30") = Alarm(
        0, name, arrayListOf(), time, listOf(), true, true, 3, 5, "content://tone", "Tone",
        7, false, false, 0, 0, false, false, "", "", 0, "", false, false, false
    )

    private fun save(a: Alarm): Int = runBlocking {
        if (dao.getAlarmById(1) == null) dao.insertAlarm(alarm("keep-out").copy(enabled = false))
        dao.insertAlarm(a).toInt()
    }

    private fun stored(id: Int) = runBlocking { dao.getAlarmById(id) }

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    private fun ringSet(id: Int) = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.any {
        val saved = shadowOf(it.operation).savedIntent
        saved.component?.className == Receiver::class.java.name && saved.getIntExtra("id", -9) == id
    }

    private fun open(): MainActivity = MainScreen.open()

    private fun page(activity: MainActivity) = (activity.binding.viewPager.adapter as HomePagerAdapter).pages[0] as AlarmsFragment

    /** The first row of the alarms list, once the list shows [count] rows. */
    private fun row(activity: MainActivity, count: Int = 1): HomeFragment {
        val list = page(activity).binding.alarmsList
        waitFor("$count rows") { list.adapter?.itemCount == count }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0) as HomeFragment
    }

    /** Opens the main screen and taps the first alarm row: the editor opens on that alarm. */
    private fun tapFirstRow(): Pair<MainActivity, ChallengeFragment> {
        val activity = open()
        row(activity).itemView.performClick()
        return activity to editor(activity)
    }

    private fun editor(activity: MainActivity): ChallengeFragment {
        waitFor("the editor") { activity.supportFragmentManager.findFragmentByTag("editor")?.isResumed == true }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return activity.supportFragmentManager.findFragmentByTag("editor") as ChallengeFragment
    }

    @Test
    fun theListShowsSavedAlarmsAndQuickAlarmsApart() {
        save(alarm())
        save(alarm(name = app.getString(R.string.quick_alarm), time = "09:00"))
        val activity = open()
        val shown = row(activity).binding
        assertEquals("wake", shown.alarmName.text.toString())
        assertEquals(AlarmUtils.formatTime(app, "07:30"), shown.timeLabel.text.toString())
        waitFor("the quick alarm") { page(activity).binding.quickAlarmsList.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, page(activity).binding.quickAlarmsCard.visibility)
    }

    @Test
    fun switchingAnAlarmOffCancelsItsRingAndOnSetsItAgain() {
        val id = save(alarm())
        stored(id)!!.schedule(app, false)
        assertTrue(ringSet(id))
        val activity = open()
        val shown = row(activity)
        assertTrue(shown.binding.toggle.isChecked)
        shown.binding.toggle.performClick()
        waitFor("the alarm to be off") { stored(id)?.enabled == false }
        assertTrue(!ringSet(id))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val off = row(activity) // the switched-off alarm stays on the page
        assertTrue(!off.binding.toggle.isChecked)
        off.binding.toggle.performClick()
        waitFor("the alarm to be on") { stored(id)?.enabled == true }
        waitFor("its ring") { ringSet(id) }
    }

    @Test
    fun deleteRemovesTheAlarmAndUndoBringsItBack() {
        val id = save(alarm())
        stored(id)!!.schedule(app, false)
        val activity = open()
        row(activity).binding.deleteButton.performClick()
        waitFor("the delete") { stored(id) == null }
        assertTrue(!ringSet(id))
        activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitFor("the undo") { stored(id) != null }
        waitFor("the ring to be set again") { ringSet(id) }
    }

    @Test
    fun swipingRightOpensTheEditorAndSwipingLeftDeletes() {
        val id = save(alarm())
        val activity = open()
        val holder = row(activity)
        val swipe = ReflectionHelpers.getField<androidx.recyclerview.widget.ItemTouchHelper.Callback>(
            page(activity).binding.alarmsList.getItemDecorationAt(0), "mCallback")
        swipe.onSwiped(holder, androidx.recyclerview.widget.ItemTouchHelper.RIGHT)
        assertEquals(id, editor(activity).alarm.alarmId)
        swipe.onSwiped(row(activity), androidx.recyclerview.widget.ItemTouchHelper.LEFT) // the redrawn row
        waitFor("the delete") { stored(id) == null }
    }

    @Test
    fun skipMarksTheNextRingAsSkipped() {
        val id = save(alarm())
        row(open()).binding.skipCard.performClick()
        waitFor("the skip") { stored(id)?.isPaused == true }
        assertEquals(app.getString(R.string.next_alarm_will_be_skipped), ShadowToast.getTextOfLatestToast())
    }

    /** Lays [root] out at 720 x 1440 as a phone would, draws it as the screen does and writes target/[name].png. */
    private fun shot(root: View, name: String) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1440)
        val bitmap = android.graphics.Bitmap.createBitmap(720, 1440, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        java.io.File("target").mkdirs()
        java.io.FileOutputStream("target/$name.png").use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as on a phone
    fun tapOpensTheEditorOnThatAlarmAndSaveStoresTheChange() {
        val id = save(alarm(time = "07:00")) // a full hour: minute 0 must stay in the picker's range
        val (activity, editor) = tapFirstRow()
        assertEquals(id, activity.editingAlarm!!.alarmId)
        shot(editor.requireDialog().window!!.decorView, "editor") // drawn as on screen, sliders and all
        assertEquals(app.getString(R.string.ring_in, editor.alarm.formatDuration(app)), editor.binding.ringTimeText.text.toString())
        (editor.binding.titleCardBinding.g as EditText).setText("gym")
        editor.binding.saveAlarmButton.performClick()
        waitFor("the change") { stored(id)?.name == "gym" }
        assertEquals("07:00", stored(id)!!.time)
        waitFor("the ring") { ringSet(id) }
    }

    @Test
    fun aWeekdayTappedInTheEditorIsSavedAsARepeatDay() {
        val id = save(alarm())
        val (_, editor) = tapFirstRow()
        val days = editor.binding.daysRecyclerView
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        days.layout(0, 0, 1080, 400)
        ShadowLooper.idleMainLooper()
        val third = days.findViewHolderForAdapterPosition(2)!!.itemView as android.widget.TextView
        assertEquals(AlarmUtils.dayName(app, 2, 1), third.text.toString()) // the third day of the week
        third.performClick()
        assertEquals(listOf(3), editor.alarm.repeats)
        editor.binding.saveAlarmButton.performClick()
        waitFor("the repeat day to be stored") { stored(id)!!.repeats == listOf(3) }
    }

    @Test
    fun aMathChallengeSetInItsSheetIsSavedWithTheAlarm() {
        val id = save(alarm())
        val (_, editor) = tapFirstRow()
        editor.binding.challengesCardBinding.addChallengeCard.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.math).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog()
        val shown = allViews(sheet.window!!.decorView).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), shown.none { it.contains("%") }) // each counter's label reads as words
        sheet.findViewById<View>(R.id.save_ch).performClick()
        editor.binding.saveAlarmButton.performClick()
        waitFor("the challenge to be stored") { stored(id)!!.challenges.any { it.startsWith("3&^&") } }
    }

    @Test
    fun theAddButtonOpensAnEmptyEditorWhoseSaveStoresAndSetsANewAlarm() {
        stored(save(alarm()))
        val activity = open()
        activity.binding.bannerCard.performClick()
        val editor = editor(activity)
        assertNull(activity.editingAlarm)
        editor.binding.hourPicker.value = 6
        editor.binding.minutePicker.value = 45
        ReloadHandler(editor, 2).onValueChange(editor.binding.minutePicker, 0, 45)
        editor.binding.saveAlarmButton.performClick()
        waitFor("the new alarm") { dao.getAll().any { it.time == "06:45" } }
        val id = dao.getAll().single { it.time == "06:45" }.alarmId
        waitFor("its ring") { ringSet(id) }
        waitFor("the editor to close") { activity.supportFragmentManager.findFragmentByTag("editor") == null }
        assertNotNull(stored(id))
    }

    @Test
    fun longPressOnTheAddButtonSetsAQuickAlarm() {
        stored(save(alarm()))
        val activity = open()
        activity.binding.bannerCard.performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RulerView>(R.id.ruler).setValue(30f)
        dialog.findViewById<View>(R.id.start).performClick()
        val quick = dao.getAll().single { it.name == app.getString(R.string.quick_alarm) }
        assertEquals(LocalTime.now().plusMinutes(30).format(DateTimeFormatter.ofPattern("HH:mm")), quick.time)
        assertTrue(ringSet(quick.alarmId))
        assertTrue(!dialog.isShowing)
        waitFor("the quick alarms card") { page(activity).binding.quickAlarmsList.adapter?.itemCount == 1 }
    }

    @Test
    fun aTouchChallengeAddedInTheEditorIsSavedWithTheAlarm() {
        val id = save(alarm())
        val (_, editor) = tapFirstRow()
        editor.binding.challengesCardBinding.addChallengeCard.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.touch).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the keyboard comes up a second later
        val count = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        count.findViewById<EditText>(R.id.input)!!.setText("30")
        count.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        editor.binding.saveAlarmButton.performClick()
        waitFor("the challenge to be stored") { stored(id)!!.challenges.any { it.startsWith("7&^&") } }
        assertEquals(30, AlarmUtils.parseChallenge(stored(id)!!.challenges.single()).minor)
    }

    @Test
    fun aSecondChallengeNeedsPremiumSoTheEditorShowsTheUpsell() {
        save(alarm().copy(challenges = arrayListOf("1&^&2&^&3&^&-1&^&5")))
        tapFirstRow().second.binding.challengesCardBinding.addChallengeCard.performClick()
        val upsell = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(app.getString(R.string.upgrade_to_add_multiple_challenges), upsell.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aRingtonePickedInTheEditorIsSavedWithTheAlarm() {
        val id = save(alarm())
        val (activity, editor) = tapFirstRow()
        editor.binding.root.findViewById<View>(R.id.ringtone).performClick()
        val popup = ShadowDialog.getLatestDialog()
        val chooser = activity.supportFragmentManager.findFragmentByTag("ringtoneChooser") as app.ringtone.RingtoneChooserFragment
        val appTones = chooser.recyclerViews[0]
        appTones.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        appTones.layout(0, 0, 1080, 1920)
        allViews(appTones.getChildAt(0)).first { it is android.widget.RadioButton }.performClick()
        ShadowLooper.idleMainLooper()
        allViews(popup.window!!.decorView).first { it is android.widget.Button && it.text == app.getString(android.R.string.ok) }.performClick()
        assertEquals(app.getString(R.string.sound_loud), editor.binding.soundCardBinding.ringtoneName.text.toString())
        editor.binding.saveAlarmButton.performClick()
        waitFor("the ringtone to be stored") { stored(id)!!.ringtoneName == app.getString(R.string.sound_loud) }
    }

    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else listOf()
}
