/*
 * Robolectric tests that open the main screen on its third page, reach the Sound fragment through
 * the pager adapter, and drive the mixer dialog, saved-mix cards, sleep-timer dialog and downloads
 * through clicks, drags and broadcasts on its views. The helpers build on each other: soundPage
 * opens the screen, openMixer clicks the new-mix view and lays out the mixer's list, and row and
 * mixCard reach a holder by scrolling and laying out again. Tiny files in the external sound
 * directory stand for downloaded sounds. Each test then checks the mixer's player pairs, the mix's
 * sound pairs or the mixes table, which is emptied after every test.
 */
package app.sound

import app.MainScreen
import android.app.DownloadManager
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.data.SoundMix
import app.todo.HomePagerAdapter
import app.todo.PremiumFragment
import app.todo.SoundMixViewHolder
import app.ui.MixerDialogFragment
import app.ui.SoundFragment
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.databases.MixDataBase
import com.sellefen.deLate.app.lock.PatternLockHolder
import com.sellefen.deLate.app.tools.RulerView
import java.io.File
import java.net.URL
import com.sellefen.deLate.servers.SoundServer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

/** The Sound page: mixer, saved mixes, sleep timer and downloads, driven from the page's own views. */
@RunWith(RobolectricTestRunner::class)
class SoundPageTest {
    /**
     * The Robolectric application, used for the database, preferences, files and system services
     * alike.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored list: every read runs a blocking getAll query, so waitFor can poll it
     * for rows written later by the app's own coroutines.
     */
    private val mixes get() = runBlocking { MixDataBase.getInstance(context).dao.getAll() }

    @Before
    fun sounds() {
        // Every data source reports a 60-second length and no preparation delay, so the shadow
        // players the mixer creates have media info for any sound and can prepare and report
        // isPlaying.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    /** The mixes database outlives a test (it is held open by its class): leave it empty. */
    @After
    fun noMixesLeft() = MixDataBase.getInstance(context).dao.clear()

    /** A sound on the device, as after its download. */
    private fun downloaded(vararg names: String) = names.forEach {
        // One zero byte is enough, since only the existence of name.mp3 in the sound directory is
        // needed; the parent directories are created first because the external files directory
        // may not exist yet.
        File(context.getExternalFilesDir("sound"), "$it.mp3").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(0)) }
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), running queued main-looper work
     * between checks so results posted back from background threads land; the last check's result
     * is returned for the caller to assert.
     */
    private fun waitFor(what: () -> Boolean): Boolean {
        for (i in 0 until 100) { if (what()) return true; Thread.sleep(50); ShadowLooper.idleMainLooper() }
        return what()
    }

    /**
     * Nothing is measured or drawn on its own under Robolectric, so the list gets a fixed 1080 by
     * 2000 pixel layout; only then does it create and bind holders and give the sliders a width.
     */
    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
    }

    /**
     * Index 2 is the Sound page; the fragment comes from the pager adapter's pages list, not from
     * a fragment manager lookup.
     */
    private fun soundPage(): Pair<MainActivity, SoundFragment> {
        val activity = MainScreen.open(page = 2)
        return activity to (activity.binding.viewPager.adapter as HomePagerAdapter).pages[2] as SoundFragment
    }

    /**
     * Clicking newMix shows the mixer under the tag "mixer" once the looper runs; its list is laid
     * out right away so rows exist before row is called.
     */
    private fun openMixer(): Pair<MainActivity, MixerDialogFragment> {
        val (activity, page) = soundPage()
        page.requireView().findViewById<View>(R.id.newMix).performClick()
        ShadowLooper.idleMainLooper()
        val mixer = activity.supportFragmentManager.findFragmentByTag("mixer") as MixerDialogFragment
        layout(mixer.binding.recyclerView)
        return activity to mixer
    }

    /**
     * The position is the sound's index in AlarmUtils.sounds, taken to match the adapter order; an
     * unknown name gives -1, no holder is found and the non-null cast throws.
     */
    private fun row(mixer: MixerDialogFragment, name: String): PremiumFragment =
        holder(mixer.binding.recyclerView, app.ui.AlarmUtils.sounds.indexOfFirst { it.name == name }) as PremiumFragment

    /** The row at [position], scrolled into view. */
    private fun holder(list: RecyclerView, position: Int): RecyclerView.ViewHolder? {
        // The scroll only takes effect on the next layout pass, so the list is laid out again
        // after it; the first pass makes sure the list has a size to scroll in.
        layout(list)
        list.scrollToPosition(position)
        layout(list)
        return list.findViewHolderForAdapterPosition(position)
    }

    /** The saved-mix card named [name] on the Sound page, once the list has loaded. */
    private fun mixCard(page: SoundFragment, name: String): SoundMixViewHolder {
        // The position is worked out again on every call because the adapter and its items fill in
        // asynchronously; while either is still missing it yields -1.
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val position = { (list.adapter as app.todo.MixedListAdapter?)?.items?.indexOfFirst { (it as SoundMix).mixName == name } ?: -1 }
        assertTrue(waitFor { position() >= 0 })
        return holder(list, position()) as SoundMixViewHolder
    }

    /** Drags a laid-out [slider] to three tenths of its track, as a finger would. */
    private fun drag(slider: View) {
        // The press point within the track: for a 1080-pixel slider with 20 pixels of padding on
        // each side, x = 20 + 1040 × 0.3 = 332.
        val x = slider.paddingLeft + (slider.width - slider.paddingLeft - slider.paddingRight) * 0.3f
        // A down and an up at the same point, 10 ms apart and vertically centred; the test relies
        // on this tap alone setting the slider's value, with no move events.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, slider.height / 2f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, slider.height / 2f, 0))
    }

    /**
     * Reads the standard message view of the dialog shown last; it throws if no dialog has been
     * shown yet.
     */
    private fun message() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    /**
     * The mix is inserted straight through the DAO with id 0 and every sound at volume 1, then
     * read back by name so the returned mix carries the id the database gave it.
     */
    private fun saveMix(name: String, vararg sounds: String): SoundMix = runBlocking {
        MixDataBase.getInstance(context).dao.insertScene(SoundMix(0, ArrayList(sounds.map { it to 1f }), R.drawable.bg_rain, name, "bg_rain"))
        mixes.last { it.mixName == name }
    }

    @Test
    fun tappingASoundPlaysItAndItsSliderSetsItsVolume() {
        downloaded("ocean")
        val (_, mixer) = openMixer()
        val ocean = row(mixer, "ocean")
        ocean.itemView.performClick()
        // mediaPlayers holds name-to-player pairs; single fails if the tap started no ocean player
        // or more than one.
        val player = mixer.mediaPlayers.single { it.first == "ocean" }.second
        assertTrue(player.isPlaying)
        assertEquals(View.VISIBLE, ocean.binding.volumeSlider.visibility)
        assertTrue((mixer.mix.sounds.single() as Pair<*, *>).second as Float > 0f) // a tapped sound is heard
        val slider = ocean.binding.volumeSlider
        layout(mixer.binding.recyclerView) // the shown slider is laid out before it can be dragged
        drag(slider)
        // A slider value of about 3 must be stored as 0.3 in the mix's pair for that sound.
        assertEquals(slider.value / 10, (mixer.mix.sounds.single() as Pair<*, *>).second as Float, 0.001f)
        assertTrue(slider.value > 1f && slider.value < 10f) // the slider counts tenths of the volume, 0 to 10
        ocean.itemView.performClick() // a second tap takes it out again
        assertFalse(player.isPlaying)
        assertTrue(mixer.mix.sounds.isEmpty())
    }

    @Test
    fun aRowShownAgainForAnotherSoundMovesOnlyThatSoundsVolume() {
        downloaded("ocean", "seagull")
        val (_, mixer) = openMixer()
        row(mixer, "ocean").itemView.performClick()
        row(mixer, "seagull").itemView.performClick()
        fun volume(name: String) = mixer.mix.sounds.map { it as Pair<*, *> }.single { it.first == name }.second as Float
        val ocean = volume("ocean")
        // the list scrolls: the ocean row is bound again to the seagull, and its slider is dragged
        val holder = row(mixer, "ocean")
        // Binding the ocean holder at the seagull's position imitates a recycled row; the drag
        // must then change only the seagull's pair, and the ocean volume read before must stay the
        // same.
        mixer.binding.recyclerView.adapter!!.onBindViewHolder(holder, app.ui.AlarmUtils.sounds.indexOfFirst { it.name == "seagull" })
        val slider = holder.binding.volumeSlider
        layout(mixer.binding.recyclerView)
        drag(slider)
        assertEquals(slider.value / 10, volume("seagull"), 0.001f)
        assertEquals(ocean, volume("ocean"), 0.001f)
    }

    @Test
    fun premiumSoundsAndASixthSoundAskForPremium() {
        // Seven files, so that snow can be tapped first and all six sounds of the loop after it
        // have files on the device.
        downloaded("ocean", "seagull", "nature_rain", "nature_wind", "cafe", "crowd", "snow")
        val (_, mixer) = openMixer()
        row(mixer, "snow").itemView.performClick()
        // Tapping snow without premium starts no player and shows the upgrade-to-use message
        // instead.
        assertTrue(mixer.mediaPlayers.isEmpty())
        assertEquals(context.getString(R.string.upgrade_to_use_ps), message())
        ShadowDialog.getLatestDialog().dismiss()
        // Six taps give only five players: crowd, the sixth, is refused with a different upgrade
        // message and never joins the mix.
        for (name in listOf("ocean", "seagull", "nature_rain", "nature_wind", "cafe", "crowd")) row(mixer, name).itemView.performClick()
        assertEquals(5, mixer.mediaPlayers.size)
        assertFalse(mixer.mix.sounds.any { (it as Pair<*, *>).first == "crowd" })
        assertEquals(context.getString(R.string.upgrade_and_mix_more_sounds), message())
    }

    @Test
    fun withPremiumSetByTheTestAPremiumSoundPlays() {
        // The premium flag is stored before the mixer opens, so the snow row's click already sees
        // it.
        PatternLockHolder(context, 22).setPremium(true)
        downloaded("snow")
        val (_, mixer) = openMixer()
        row(mixer, "snow").itemView.performClick()
        assertTrue(mixer.mediaPlayers.single().second.isPlaying)
    }

    @Test
    fun aNewMixIsSavedUnderItsName() {
        downloaded("ocean")
        val (activity, mixer) = openMixer()
        row(mixer, "ocean").itemView.performClick()
        mixer.binding.actionButton.performClick()
        // The action button asks for a name in an AlertDialog; its positive button saves the mix
        // under the EditText's text.
        val nameDialog = ShadowDialog.getLatestDialog() as AlertDialog
        nameDialog.findViewById<EditText>(R.id.text)!!.setText("Night")
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { mixes.any { it.mixName == "Night" } })
        assertEquals(listOf("ocean"), mixes.single { it.mixName == "Night" }.sounds.map { (it as Pair<*, *>).first })
        // Runs main-looper work due within the next two seconds before the page's new-mix view is
        // clicked again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        ((activity.binding.viewPager.adapter as HomePagerAdapter).pages[2] as SoundFragment).requireView().findViewById<View>(R.id.newMix).performClick() // the next new mix starts empty
        ShadowLooper.idleMainLooper()
        val next = activity.supportFragmentManager.findFragmentByTag("mixer") as MixerDialogFragment
        assertTrue(next.mix.sounds.isEmpty())
        assertTrue(next.mediaPlayers.isEmpty())
    }

    @Test
    fun aSavedMixIsEditedInTheMixer() {
        downloaded("ocean", "seagull")
        saveMix("Shore", "ocean")
        val (activity, page) = soundPage()
        // The edit button opens the same mixer tag, already playing the saved sounds; saving must
        // update Shore in place, so single still finds one row and its sound count goes to two.
        mixCard(page, "Shore").binding.editButton.performClick()
        ShadowLooper.idleMainLooper()
        val mixer = activity.supportFragmentManager.findFragmentByTag("mixer") as MixerDialogFragment
        assertTrue(mixer.mediaPlayers.single { it.first == "ocean" }.second.isPlaying)
        row(mixer, "seagull").itemView.performClick()
        mixer.binding.actionButton.performClick()
        assertTrue(waitFor { mixes.single { it.mixName == "Shore" }.sounds.size == 2 })
    }

    @Test
    fun aSavedMixPlaysAndTheSleepTimerStopsIt() {
        downloaded("ocean")
        saveMix("Beach", "ocean")
        val (activity, page) = soundPage()
        // Tapping the card itself plays the mix through the activity's player instead of opening
        // the mixer.
        mixCard(page, "Beach").itemView.performClick()
        assertTrue(activity.player.started)
        assertTrue(activity.player.players.single().isPlaying)
        assertEquals("Beach", (activity.binding.playerPanel.g as TextView).text.toString())

        (activity.binding.playerPanel.d as View).performClick() // the now-playing button pauses
        assertFalse(activity.player.started)
        (activity.binding.playerPanel.d as View).performClick() // and plays the mix again
        assertTrue(activity.player.players.single().isPlaying)

        (activity.binding.playerPanel.e as View).performClick()
        val timer = ShadowDialog.getLatestDialog()
        val ruler = timer.findViewById<RulerView>(R.id.ruler)
        // A value of 30 checks the minutes text; the value is then set to 0 so the countdown ends
        // within the test.
        ruler.setValue(30f)
        assertEquals(context.getString(R.string.minutes, 30), timer.findViewById<TextView>(R.id.minutesDisplay).text.toString())
        ruler.setValue(0f) // 0 minutes: the countdown ends at once (a real Timer counts the seconds)
        val left = activity.binding.playerPanel.f as TextView // the time left, counted down each second
        val shown = ArrayList<String>()
        left.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) { shown += s.toString() }
        })
        timer.findViewById<View>(R.id.start).performClick()
        // The countdown ticks on a real timer thread, so wall-clock time has to pass before the
        // updates it posts are run by advancing the looper.
        Thread.sleep(2500)
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        // Exactly one text change, 0:00, shows that the 0-minute timer finished at its first tick.
        assertEquals(listOf("0:00"), shown)
        assertEquals(View.GONE, left.visibility) // ended: the timer button is back
        assertEquals(View.VISIBLE, (activity.binding.playerPanel.e as View).visibility)
        assertFalse(activity.player.started)
        assertTrue(activity.player.players.isEmpty())
    }

    @Test
    fun aSleepTimerIsSetAgainAfterTheMixWasPausedDuringOne() {
        downloaded("ocean")
        saveMix("Beach", "ocean")
        val (activity, page) = soundPage()
        mixCard(page, "Beach").itemView.performClick()
        // Two rounds: after a pause and a replay during a running timer, the timer button must be
        // visible again and a second timer must start.
        for (round in 1..2) {
            assertEquals(View.VISIBLE, (activity.binding.playerPanel.e as View).visibility)
            (activity.binding.playerPanel.e as View).performClick()
            val timer = ShadowDialog.getLatestDialog()
            timer.findViewById<RulerView>(R.id.ruler).setValue(30f)
            timer.findViewById<View>(R.id.start).performClick()
            assertTrue(activity.player.isRunning)
            (activity.binding.playerPanel.d as View).performClick() // paused, and played again
            (activity.binding.playerPanel.d as View).performClick()
        }
    }

    @Test
    fun aMixWithASoundNotDownloadedAsksToDownloadIt() {
        // No file is written for nature_rain, so playing this mix has to stop at a prompt to
        // download it.
        saveMix("Rain", "nature_rain")
        val (activity, page) = soundPage()
        mixCard(page, "Rain").itemView.performClick()
        assertFalse(activity.player.started)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Either a list in the dialog or a positive button is accepted as the download prompt.
        assertNotNull(dialog.findViewById<RecyclerView>(R.id.recyclerView) ?: dialog.getButton(AlertDialog.BUTTON_POSITIVE))
    }

    @Test
    fun aDeletedMixComesBackWithUndo() {
        saveMix("Cafe", "cafe")
        val (activity, page) = soundPage()
        // The card's delete view removes the row at once; the snackbar's action view then has to
        // put it back.
        mixCard(page, "Cafe").itemView.findViewById<View>(R.id.delete).performClick()
        assertTrue(waitFor { mixes.none { it.mixName == "Cafe" } })
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        assertTrue(waitFor { mixes.any { it.mixName == "Cafe" } })
    }

    @Test
    fun aMissingSoundIsDownloadedFromTheSoundServer() = SoundServer().use { server ->
        app.ui.AlarmUtils.savePreference(context, "server https://ringtones.example/", server.address())
        // The server preference points at the local SoundServer, so the download request is
        // addressed to it.
        val (_, mixer) = openMixer()
        val rain = row(mixer, "nature_rain")
        assertEquals(View.VISIBLE, rain.binding.downloadButton.visibility)
        rain.itemView.performClick()
        assertEquals(context.getString(R.string.downloading), rain.binding.nameText.text.toString())
        val manager = context.getSystemService(DownloadManager::class.java)
        // Request ids 0 to 3 are searched for the one the tap enqueued; first throws if none of
        // them holds a request.
        val id = (0L..3L).first { shadowOf(manager).getRequest(it) != null }
        val request = shadowOf(shadowOf(manager).getRequest(id))
        assertEquals(server.address() + "sound/nature_rain.mp3", request.uri.toString())
        // The download manager's part: fetch the address into the request's file, then announce it.
        URL(request.uri.toString()).openStream().use { File(request.destination.path!!).writeBytes(it.readBytes()) }
        // The request is marked successful and the completion broadcast carries its id, so the app
        // can match it to the sound it asked for.
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL)
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        ShadowLooper.idleMainLooper()
        // A fresh holder is fetched after the broadcast: its download button is gone, and a tap
        // now plays the file.
        assertEquals(View.GONE, row(mixer, "nature_rain").binding.downloadButton.visibility)
        row(mixer, "nature_rain").itemView.performClick()
        assertTrue(mixer.mediaPlayers.single { it.first == "nature_rain" }.second.isPlaying)
    }
}
