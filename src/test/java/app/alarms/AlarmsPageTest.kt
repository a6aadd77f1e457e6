/*
 * Drives MainActivity's alarms page and the alarm editor under Robolectric by tapping views as a
 * user would. MainScreen.open starts the activity, row finds the alarms list's first holder, and
 * tapFirstRow or the add button opens the ChallengeFragment tagged "editor". Results are read back
 * from the DataBase dao, from Receiver alarms in the shadow AlarmManager, and from the latest
 * dialog or toast. Each test starts from reset singletons and a fixed hoursFormat preference.
 * Lists are laid out by hand at fixed sizes so their rows exist to be clicked.
 */
package app.alarms

import app.MainScreen
import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.recyclerview.widget.RecyclerView
import app.data.CompositeKey
import app.ringtone.RingtoneChooserFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sellefen.deLate.app.databases.QrDataBase
import com.sellefen.deLate.app.lock.PatternLockHolder
import com.sellefen.deLate.servers.SoundServer
import java.io.File
import java.net.URL
import org.robolectric.fakes.RoboCursor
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

/** The alarms page of MainActivity and the alarm editor, as a user taps them. */
@RunWith(RobolectricTestRunner::class)
class AlarmsPageTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Rereads DataBase.getInstance on each use, so after the reset in setUp it never returns an
     * earlier test's dao.
     */
    private val dao get() = DataBase.getInstance(app).dao

    @After
    fun closeTheDatabase() = FreshAlarms.close(app)

    @Before
    fun setUp() {
        DataBase.instance = null
        // View models are forgotten along with the database, so the page does not start from state
        // the previous test left.
        FreshAlarms.forgetViewModels()
        // Fixing hoursFormat to true makes every test format times under the same setting,
        // whatever an earlier test stored.
        AlarmUtils.savePreference(app, "hoursFormat", true)
        // Every data source gets 60 s of media info and no delay, so any tone the editor or
        // chooser plays can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    /**
     * A fixed 07:30 with no repeats, so labels and stored times can be compared with literals.
     */
    private fun alarm(name: String = "wake", time: String = "07:30") = Alarm(
        0, name, arrayListOf(), time, listOf(), true, true, 3, 5, "content://tone", "Tone",
        7, false, false, 0, 0, false, false, "", "", 0, "", false, false, false
    )

    /**
     * The disabled "keep-out" row takes id 1 when it is free, so tested alarms never get that id.
     */
    private fun save(a: Alarm): Int = runBlocking {
        if (dao.getAlarmById(1) == null) dao.insertAlarm(alarm("keep-out").copy(enabled = false))
        dao.insertAlarm(a).toInt()
    }

    private fun stored(id: Int) = runBlocking { dao.getAlarmById(id) }

    /**
     * Each round advances the main looper by 100 ms and runs what falls due, so postDelayed work
     * and animations move on too. The deadline is 10 s of wall time, with 20 ms sleeps between
     * checks.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }

    /**
     * True when any Receiver alarm for [id] is set; intents without the extra read as -9.
     */
    private fun ringSet(id: Int) = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.any {
        val saved = shadowOf(it.operation).savedIntent
        saved.component?.className == Receiver::class.java.name && saved.getIntExtra("id", -9) == id
    }

    private fun open(): MainActivity = MainScreen.open()

    /**
     * The view pager adapter's first page is the alarms page, read straight from its pages list.
     */
    private fun page(activity: MainActivity) = (activity.binding.viewPager.adapter as HomePagerAdapter).pages[0] as AlarmsFragment

    /** The first row of the alarms list, once the list shows [count] rows. */
    private fun row(activity: MainActivity, count: Int = 1): HomeFragment {
        // Waits until the adapter reports exactly [count] rows, then lays the list out at 1080 by
        // 1920 so the holder at position 0 is bound.
        val list = page(activity).binding.alarmsList
        waitFor("$count rows") { list.adapter?.itemCount == count }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0) as HomeFragment
    }

    /** Opens the main screen and taps the first alarm row: the editor opens on that alarm. */
    private fun tapFirstRow(): Pair<MainActivity, ChallengeFragment> {
        val activity = open()
        // Clicking the row's item view opens the editor, which editor() then waits for.
        row(activity).itemView.performClick()
        return activity to editor(activity)
    }

    private fun editor(activity: MainActivity): ChallengeFragment {
        // Waits for the fragment tagged "editor" to be resumed. It then runs one second of looper
        // time so the editor's delayed setup finishes before it is returned.
        waitFor("the editor") { activity.supportFragmentManager.findFragmentByTag("editor")?.isResumed == true }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return activity.supportFragmentManager.findFragmentByTag("editor") as ChallengeFragment
    }

    @Test
    fun theListShowsSavedAlarmsAndQuickAlarmsApart() {
        save(alarm())
        // The quick alarm is named by the quick_alarm string. row() waits for exactly one row, so
        // the main list must hold only "wake" while the quick alarm goes to its own card.
        save(alarm(name = app.getString(R.string.quick_alarm), time = "09:00"))
        val activity = open()
        val shown = row(activity).binding
        assertEquals("wake", shown.alarmName.text.toString())
        // Compared with formatTime's output rather than a literal, so the label check follows the
        // hoursFormat setting.
        assertEquals(AlarmUtils.formatTime(app, "07:30"), shown.timeLabel.text.toString())
        waitFor("the quick alarm") { page(activity).binding.quickAlarmsList.adapter?.itemCount == 1 }
        assertEquals(View.VISIBLE, page(activity).binding.quickAlarmsCard.visibility)
    }

    @Test
    fun switchingAnAlarmOffCancelsItsRingAndOnSetsItAgain() {
        val id = save(alarm())
        // Scheduled before the page opens, so the toggle's effect on the ring can be seen.
        stored(id)!!.schedule(app, false)
        assertTrue(ringSet(id))
        val activity = open()
        val shown = row(activity)
        assertTrue(shown.binding.toggle.isChecked)
        shown.binding.toggle.performClick()
        waitFor("the alarm to be off") { stored(id)?.enabled == false }
        assertTrue(!ringSet(id))
        // One second of looper time lets the list redraw before the row is fetched again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val off = row(activity) // the switched-off alarm stays on the page
        assertTrue(!off.binding.toggle.isChecked)
        // Switching on must both re-enable the row and set its ring again.
        off.binding.toggle.performClick()
        waitFor("the alarm to be on") { stored(id)?.enabled == true }
        waitFor("its ring") { ringSet(id) }
    }

    @Test
    fun deleteRemovesTheAlarmAndUndoBringsItBack() {
        val id = save(alarm())
        stored(id)!!.schedule(app, false)
        val activity = open()
        // After the delete, undo is reached through the Snackbar action, found by Material's id in
        // the window's view tree. Restoring must bring back the same id and set its ring again.
        row(activity).binding.deleteButton.performClick()
        waitFor("the delete") { stored(id) == null }
        assertTrue(!ringSet(id))
        waitFor("the snackbar") { activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitFor("the undo") { stored(id) != null }
        waitFor("the ring to be set again") { ringSet(id) }
    }

    @Test
    fun swipingRightOpensTheEditorAndSwipingLeftDeletes() {
        val id = save(alarm())
        val activity = open()
        val holder = row(activity)
        // The list's ItemTouchHelper is its first item decoration. Its private mCallback field is
        // read by reflection so onSwiped can be called with a direction instead of a dragged
        // gesture.
        val swipe = ReflectionHelpers.getField<androidx.recyclerview.widget.ItemTouchHelper.Callback>(
            page(activity).binding.alarmsList.getItemDecorationAt(0), "mCallback")
        // A right swipe must open the editor on the swiped alarm.
        swipe.onSwiped(holder, androidx.recyclerview.widget.ItemTouchHelper.RIGHT)
        assertEquals(id, editor(activity).alarm.alarmId)
        swipe.onSwiped(row(activity), androidx.recyclerview.widget.ItemTouchHelper.LEFT) // the redrawn row
        waitFor("the delete") { stored(id) == null }
    }

    @Test
    fun aRowShownAgainForAnotherAlarmNoLongerStrikesTheTimeOfTheSkippedOne() {
        // The isPaused copy is the skipped alarm; "later" at 08:30 is the second row, and
        // row(activity, 2) waits for both.
        save(alarm().copy(isPaused = true))
        save(alarm(name = "later", time = "08:30"))
        val activity = open()
        val holder = row(activity, 2)
        val adapter = page(activity).binding.alarmsList.adapter!!
        // the list scrolls: the row is bound again, first to the skipped alarm, then to the other one
        fun bind(name: String) = (0..1).first { adapter.onBindViewHolder(holder, it); holder.binding.alarmName.text.toString() == name }
        // bind tries positions 0 and 1 and stops at the first whose bound name matches, so the
        // result does not depend on row order. The holder stays bound to that alarm.
        bind("wake")
        assertTrue(holder.binding.timeLabel.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG != 0)
        bind("later")
        // The same holder, rebound to an alarm that is not skipped, must have the strike-through
        // flag cleared again.
        assertEquals(0, holder.binding.timeLabel.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG)
    }

    @Test
    fun skipMarksTheNextRingAsSkipped() {
        val id = save(alarm())
        // The skip card must mark the row isPaused and show the next_alarm_will_be_skipped toast.
        row(open()).binding.skipCard.performClick()
        waitFor("the skip") { stored(id)?.isPaused == true }
        assertEquals(app.getString(R.string.next_alarm_will_be_skipped), ShadowToast.getTextOfLatestToast())
    }

    /** Lays [root] out at 720 x 1440 as a phone would, draws it as the screen does and writes target/[name].png. */
    private fun shot(root: View, name: String) {
        // An exact 720 by 1440 measure and layout make the view fill the bitmap that draw paints.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1440)
        val bitmap = android.graphics.Bitmap.createBitmap(720, 1440, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // The target directory is made when missing. The file of the same name is overwritten each
        // run, and PNG compression ignores the quality of 100.
        java.io.File("target").mkdirs()
        java.io.FileOutputStream("target/$name.png").use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as on a phone
    fun tapOpensTheEditorOnThatAlarmAndSaveStoresTheChange() {
        val id = save(alarm(time = "07:00")) // a full hour: minute 0 must stay in the picker's range
        val (activity, editor) = tapFirstRow()
        // editingAlarm must hold the tapped alarm, matched by id.
        assertEquals(id, activity.editingAlarm!!.alarmId)
        shot(editor.requireDialog().window!!.decorView, "editor") // drawn as on screen, sliders and all
        // The ring-in line must equal ring_in filled with the alarm's formatDuration.
        assertEquals(app.getString(R.string.ring_in, editor.alarm.formatDuration(app)), editor.binding.ringTimeText.text.toString())
        (editor.binding.titleCardBinding.g as EditText).setText("gym")
        editor.binding.featuresCardBinding.holidaySwitch.performClick() // "Mute on holidays"
        // Saving must store the new name and muteInHolidays, keep 07:00 and set the ring.
        editor.binding.saveAlarmButton.performClick()
        waitFor("the change") { stored(id)?.name == "gym" }
        assertEquals("07:00", stored(id)!!.time)
        assertTrue(stored(id)!!.muteInHolidays)
        waitFor("the ring") { ringSet(id) }
    }

    @Test
    fun aWeekdayTappedInTheEditorIsSavedAsARepeatDay() {
        val id = save(alarm())
        val (_, editor) = tapFirstRow()
        val days = editor.binding.daysRecyclerView
        // The weekday list is laid out at 1080 by 400 and the looper idled, so its holders exist.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        days.layout(0, 0, 1080, 400)
        ShadowLooper.idleMainLooper()
        // Position 2 is the third day, labelled dayName(app, 2, 1). Tapping it stores 3, so
        // position p is kept as repeat day p + 1.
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
        // Adding a challenge opens a chooser dialog whose math option opens the math sheet. After
        // idling, the latest dialog is that sheet.
        editor.binding.challengesCardBinding.addChallengeCard.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.math).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog()
        // Texts of every TextView in the sheet's window tree; the whole list is printed if the
        // check fails.
        val shown = allViews(sheet.window!!.decorView).filterIsInstance<android.widget.TextView>().map { it.text.toString() }
        assertTrue(shown.toString(), shown.none { it.contains("%") }) // each counter's label reads as words
        sheet.findViewById<View>(R.id.save_ch).performClick()
        editor.binding.saveAlarmButton.performClick()
        // The stored challenge string must start with "3&^&" once the sheet and the editor are
        // both saved.
        waitFor("the challenge to be stored") { stored(id)!!.challenges.any { it.startsWith("3&^&") } }
    }

    @Test
    fun theAddButtonOpensAnEmptyEditorWhoseSaveStoresAndSetsANewAlarm() {
        // An alarm exists before the page opens, so the new one is told apart below by its 06:45
        // time.
        stored(save(alarm()))
        val activity = open()
        activity.binding.bannerCard.performClick()
        val editor = editor(activity)
        // A null editingAlarm marks the editor as working on a new alarm.
        assertNull(activity.editingAlarm)
        assertTrue(editor.binding.soundCardBinding.soundSwitch.isChecked) // a new alarm vibrates
        editor.binding.hourPicker.value = 6
        editor.binding.minutePicker.value = 45
        // Setting a NumberPicker's value in code does not call its OnValueChangeListener, so the
        // editor's ReloadHandler is called by hand with the new minute.
        ReloadHandler(editor, 2).onValueChange(editor.binding.minutePicker, 0, 45)
        editor.binding.saveAlarmButton.performClick()
        waitFor("the new alarm") { dao.getAll().any { it.time == "06:45" } }
        // single requires exactly one row at 06:45, so the save must not have stored it twice.
        val id = dao.getAll().single { it.time == "06:45" }.alarmId
        assertTrue(stored(id)!!.vibrate)
        waitFor("its ring") { ringSet(id) }
        // The editor closes once the new alarm is saved: no fragment tagged "editor" remains.
        waitFor("the editor to close") { activity.supportFragmentManager.findFragmentByTag("editor") == null }
        assertNotNull(stored(id))
    }

    @Test
    fun longPressOnTheAddButtonSetsAQuickAlarm() {
        stored(save(alarm()))
        val activity = open()
        // A long press opens the quick-alarm dialog. With the ruler at 30, the quick alarm is due
        // now plus 30 minutes, so 14:50 when started at 14:20.
        activity.binding.bannerCard.performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RulerView>(R.id.ruler).setValue(30f)
        dialog.findViewById<View>(R.id.start).performClick()
        // The row and its ring are read at once, without waitFor, right after start is clicked.
        val quick = dao.getAll().single { it.name == app.getString(R.string.quick_alarm) }
        assertEquals(LocalTime.now().plusMinutes(30).format(DateTimeFormatter.ofPattern("HH:mm")), quick.time)
        assertTrue(ringSet(quick.alarmId))
        assertTrue(!dialog.isShowing)
        // The quick alarms card on the page must then list the new quick alarm.
        waitFor("the quick alarms card") { page(activity).binding.quickAlarmsList.adapter?.itemCount == 1 }
    }

    /** The editor's new challenge: touch, with [touches] typed in its count dialog and saved. */
    private fun addTouchChallenge(editor: ChallengeFragment, touches: String) {
        editor.binding.challengesCardBinding.addChallengeCard.performClick()
        // The touch option opens a count dialog, which becomes the latest dialog once the looper
        // runs.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.touch).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the keyboard comes up a second later
        val count = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // The typed count is taken when the positive button is clicked.
        count.findViewById<EditText>(R.id.input)!!.setText(touches)
        count.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun aTouchChallengeAddedInTheEditorIsSavedWithTheAlarm() {
        val id = save(alarm())
        val (_, editor) = tapFirstRow()
        addTouchChallenge(editor, "30")
        editor.binding.saveAlarmButton.performClick()
        // The stored challenge must start with "7&^&", and parseChallenge's minor field must give
        // back the 30 typed.
        waitFor("the challenge to be stored") { stored(id)!!.challenges.any { it.startsWith("7&^&") } }
        assertEquals(30, AlarmUtils.parseChallenge(stored(id)!!.challenges.single()).minor)
    }

    @Test
    fun aTouchCountPastTheWholeNumbersIsRefusedAsInvalid() {
        save(alarm())
        val (_, editor) = tapFirstRow()
        // 99 999 999 999 is above Int.MAX_VALUE (2 147 483 647). The entry must be refused with
        // the invalid_input toast, and no touch challenge may be added.
        addTouchChallenge(editor, "99999999999")
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.invalid_input), ShadowToast.getTextOfLatestToast())
        assertTrue(editor.alarm.challenges.none { it.startsWith("7&^&") })
    }

    @Test
    fun aSecondChallengeNeedsPremiumSoTheEditorShowsTheUpsell() {
        // The alarm already stores one challenge, so adding another must open the upgrade dialog,
        // whose message is read from android.R.id.message.
        save(alarm().copy(challenges = arrayListOf("1&^&2&^&3&^&-1&^&5")))
        tapFirstRow().second.binding.challengesCardBinding.addChallengeCard.performClick()
        val upsell = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(app.getString(R.string.upgrade_to_add_multiple_challenges), upsell.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun anAppRingtoneListedByTheSoundServerIsDownloadedPickedAndSaved() = SoundServer().use { server ->
        AlarmUtils.savePreference(app, "server https://ringtones.example/", server.address())
        // The SoundServer's address is saved as a preference before anything else, so the
        // chooser's retry loads its list from this server; use closes the server at the end.
        val id = save(alarm())
        val (activity, editor) = tapFirstRow()
        // The ringtone view opens the chooser tagged "ringtoneChooser". Its first load has no list
        // and shows ringtoneFetchError.
        editor.binding.root.findViewById<View>(R.id.ringtone).performClick()
        fun chooser() = activity.supportFragmentManager.findFragmentByTag("ringtoneChooser") as RingtoneChooserFragment
        val first = chooser()
        assertEquals(app.getString(R.string.ringtoneFetchError), first.binding.d.text.toString())
        first.binding.e.performClick() // "Try again": the list comes from the sounds server
        // A successful retry puts a new chooser fragment in place, so the wait needs a different
        // instance whose first section has 3 entries.
        waitFor("the downloaded list") { chooser() !== first && chooser().sections[0].size == 3 }
        val appTones = chooser().recyclerViews[0]
        // Lays out the app-tones list each time it is called and returns its second child, the
        // morning birds row. It is called again after the download because the row may have been
        // redrawn.
        fun morning(): View {
            appTones.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            appTones.layout(0, 0, 1080, 1920)
            return appTones.getChildAt(1)
        }
        morning().findViewById<View>(R.id.play).performClick() // not on the device yet: download it
        val manager = shadowOf(app.getSystemService(DownloadManager::class.java))
        // Download ids 0 to 3 are tried; the first with a request is the one the play click
        // queued.
        val download = (0L..3L).first { manager.getRequest(it) != null }
        val request = shadowOf(manager.getRequest(download))
        // The requested address must be the server address followed by
        // "ringtone/morning_birds.mp3".
        assertEquals(server.address() + "ringtone/morning_birds.mp3", request.uri.toString())
        // The download manager's part: fetch the address into the request's file, then announce it.
        URL(request.uri.toString()).openStream().use { File(request.destination.path!!).writeBytes(it.readBytes()) }
        // Status successful plus ACTION_DOWNLOAD_COMPLETE with the download's id make the app
        // treat the file as ready.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL)
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, download))
        ShadowLooper.idleMainLooper()
        // Selecting the row's radio opens a confirmation dialog, whose OK button is found by its
        // text in the window tree.
        morning().findViewById<View>(R.id.radio).performClick()
        allViews(ShadowDialog.getLatestDialog().window!!.decorView).first { it is android.widget.Button && it.text == app.getString(android.R.string.ok) }.performClick()
        assertEquals("Morning birds", editor.binding.soundCardBinding.ringtoneName.text.toString())
        editor.binding.saveAlarmButton.performClick()
        waitFor("the ringtone to be stored") { stored(id)!!.ringtoneName == "Morning birds" }
        // The stored uri must be the file uri of morning_birds.mp3 in the app's external
        // "ringtone" files directory.
        assertEquals(Uri.fromFile(File(app.getExternalFilesDir("ringtone"), "morning_birds.mp3")).toString(), stored(id)!!.ringtoneUri)
    }

    @Test
    fun anAudioFilePickedAsRingtoneIsSavedWithTheAlarm() {
        val id = save(alarm())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val picked = Uri.parse("content://media.example/audio/7") // the picker's answer, named as its provider would
        // Queries on the picked uri get one row with DISPLAY_NAME "wake.mp3", which the editor
        // must show as the ringtone name.
        shadowOf(app.contentResolver).setCursor(picked, RoboCursor().apply {
            setColumnNames(listOf(OpenableColumns.DISPLAY_NAME)); setResults(arrayOf(arrayOf<Any>("wake.mp3")))
        })
        val (activity, editor) = tapFirstRow()
        editor.binding.root.findViewById<View>(R.id.ringtone).performClick()
        // The ringtone dialog's pick_file button is found by its text among all views in its
        // window.
        allViews(ShadowDialog.getLatestDialog().window!!.decorView).first { it is android.widget.Button && it.text == app.getString(R.string.pick_file) }.performClick()
        // The picker must be started for a result with ACTION_GET_CONTENT. receiveResult then
        // returns RESULT_OK with the picked uri as data.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals("wake.mp3", editor.binding.soundCardBinding.ringtoneName.text.toString())
        editor.binding.saveAlarmButton.performClick()
        // The stored ringtoneUri must be the picked uri's text.
        waitFor("the picked file to be stored") { stored(id)!!.ringtoneUri == picked.toString() }
    }

    @Test
    fun aSentenceAddedToTheEmptyCustomListIsSaved() {
        save(alarm())
        val (_, editor) = tapFirstRow()
        editor.binding.challengesCardBinding.addChallengeCard.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.type).performClick()
        val types = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView
        types.performItemClick(types.adapter.getView(3, null, types), 3, 3) // "Random saved sentence": none yet
        val list = editor.sentencesView
        // The empty custom list shows its background view; the add button opens an input dialog
        // whose positive button saves the sentence.
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.background).visibility)
        list.findViewById<View>(R.id.add).performClick()
        val input = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        input.findViewById<EditText>(R.id.text)!!.setText("Rise and shine")
        input.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Sentences are read back through PatternLockHolder, and afterwards the list must hide its
        // background and hold one row.
        assertEquals(listOf("Rise and shine"), PatternLockHolder(app, 18).getSentences())
        assertEquals(View.GONE, list.findViewById<View>(R.id.background).visibility)
        assertEquals(1, list.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun aScannedQrCodeIsNamedSavedListedDeletableAndPickedForTheQrChallenge() {
        // The QR database singleton is cleared so no codes from an earlier test are listed.
        QrDataBase.instance = null
        val id = save(alarm())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (_, editor) = tapFirstRow()
        editor.binding.challengesCardBinding.addChallengeCard.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.qr).performClick()
        // Waits until the latest dialog's list shows [codes] rows, then lays it out at 1080 by
        // 1920 so its children can be clicked.
        fun chooser(codes: Int): RecyclerView {
            waitFor("the QR chooser with $codes codes") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount == codes }
            return ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView).apply {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
        }
        fun scan(value: String, name: String) {
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.newQR).performClick()
            // Encodes [value] as a 200 by 200 QR matrix.
            val matrix = QRCodeWriter().encode(value, BarcodeFormat.QR_CODE, 200, 200) // the code the camera sees
            // Pixels go row by row: index i maps to x = i % 200 and y = i / 200, so 401 gives x 1,
            // y 2. Dark modules are opaque black (-0x1000000) and light ones opaque white (-1).
            // decodeFrame must return true, meaning the code was read.
            assertTrue(editor.codeScanner.decodeFrame(IntArray(200 * 200) { if (matrix[it % 200, it / 200]) -0x1000000 else -1 }, 200, 200))
            ShadowLooper.idleMainLooper()
            // After a read, the latest dialog asks for a name, saved with its positive button.
            val naming = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            naming.findViewById<EditText>(R.id.text)!!.setText(name)
            naming.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        fun codes() = runBlocking { QrDataBase.getInstance(app).dao.getAllQrs() }
        // The chooser starts empty and gains one row per scan, up to three.
        chooser(0)
        scan("DESK-42", "desk")
        chooser(1)
        scan("DOOR-7", "door")
        chooser(2)
        scan("GATE-1", "gate")
        // Deleting the third row, "gate", must leave desk and door in that order, by name and
        // value.
        chooser(3).getChildAt(2).findViewById<View>(R.id.delete).performClick()
        waitFor("the delete") { codes().size == 2 }
        assertEquals(listOf("desk" to "DESK-42", "door" to "DOOR-7"), codes().map { it.qrName to it.qrValue })
        val list = chooser(2)
        // Both remaining codes are checked, and the switch set below picks one of them at random.
        list.getChildAt(0).findViewById<View>(R.id.checkbox).performClick()
        list.getChildAt(1).findViewById<View>(R.id.checkbox).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.widget.CompoundButton>(R.id.multipleSelectionSwitch).isChecked = true // one at random
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.save).performClick()
        editor.binding.saveAlarmButton.performClick()
        // The ids of the remaining codes joined with "/nextIndex/" after "RND"; ids 1 and 2 give
        // "RND1/nextIndex/2".
        val picked = "RND" + codes().joinToString("/nextIndex/") { it.qrId.toString() }
        // The alarm's only stored challenge must be the CompositeKey built from that string.
        waitFor("the QR challenge to be stored") { stored(id)!!.challenges == listOf(CompositeKey(0, 0, 0, -1, picked).toString()) }
    }

    /**
     * Returns [v] first, then all its descendants depth-first in child order, so first { } picks
     * the earliest match in tree order.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else listOf()
}
