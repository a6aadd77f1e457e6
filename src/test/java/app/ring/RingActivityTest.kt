/*
 * Tests RingActivity as AlarmService launches it. ring() builds the service and gives it an alarm
 * with one challenge string, then calls startRinging. It binds the activity to that service
 * object, marks the service as running, and launches the activity from the intent the service
 * issued. Each test then drives the current challenge fragment with digits, text, sensor events,
 * touch gestures or QR frames. dismissed() reports whether the screen sent the "stop" action back
 * to the service. After each test the service's coroutine scope is cancelled and FreshAlarms.close
 * is called.
 */
package app.ring

import alarm.AlarmBinder
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import app.binding.AnswerInputBinding
import app.binding.KeypadBaseBinding
import app.challenge.CaptchaChallengeFragment
import app.challenge.MathChallengeFragment
import app.challenge.PatternChallengeFragment
import app.challenge.QrChallengeFragment
import app.alarms.FreshAlarms
import app.data.Alarm
import app.screens.PatternEvent
import app.data.Qr
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.RingActivity
import com.sellefen.deLate.app.alarms.createAlarm
import com.sellefen.deLate.app.databases.DataBase
import com.sellefen.deLate.app.databases.MoodDB
import com.sellefen.deLate.app.databases.QrDataBase
import com.sellefen.deLate.app.lock.PatternLockHolder
import app.ui.AlarmUtils
import com.sellefen.deLate.app.infrastructure.AlarmService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor

/** The ringing screen as AlarmService opens it, and each challenge solved (or not) on it. */
@RunWith(RobolectricTestRunner::class)
class RingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Sensors added through this shadow are the ones a challenge can register with, and events
     * sent through it reach those listeners.
     */
    private val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
    private lateinit var service: AlarmService

    /**
     * Advances the main looper clock by ms, 100 by default, running everything posted up to then.
     */
    private fun idle(ms: Long = 100) = ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)

    /** AlarmService has loaded [challenge]'s alarm and rings it: startRinging opens the ringing screen. */
    private fun ring(challenge: String, setup: Alarm.() -> Unit = {}): RingActivity {
        // Every MediaPlayer reports a 60 s track, so the ringtone can be prepared for any source.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        service = Robolectric.buildService(AlarmService::class.java).create().get()
        service.audioManager = app.getSystemService(AudioManager::class.java)
        service.scope = CoroutineScope(Dispatchers.IO) // as the "start" command makes it
        // setup runs last, so a test's changes override the id, name and challenge set here.
        service.alarm = createAlarm(app).apply { alarmId = 5; name = "Wake up"; challenges = arrayListOf(challenge); setup() }
        service.startRinging()
        val component = ComponentName(app, AlarmService::class.java)
        // bindService on this component now yields AlarmBinder(service), so the activity works
        // with this same service object.
        shadowOf(app).setComponentNameAndServiceForBindService(component, AlarmBinder(service))
        // Listing the component as a running service lets the activity find AlarmService running.
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setServices(listOf(ActivityManager.RunningServiceInfo().apply { this.service = component }))
        // The intent comes from the service's shadow, so the activity starts with exactly the
        // extras startRinging put in it; 500 ms of idling lets the first challenge attach.
        val activity = Robolectric.buildActivity(RingActivity::class.java, shadowOf(service).nextStartedActivity).setup().get()
        idle(500)
        return activity
    }

    @After
    fun stopRinging() {
        // The guard covers tests that never call ring(), such as the preview test.
        if (::service.isInitialized) service.scope.cancel()
        FreshAlarms.close(app)
    }

    /** Whether the screen has told AlarmService to stop (the alarm is dismissed); the started services are drained. */
    private fun dismissed(): Boolean = generateSequence { shadowOf(app).nextStartedService }.toList().any { it.action == "stop" }

    /**
     * A fragment of another type throws ClassCastException and fails the test.
     */
    private inline fun <reified T> RingActivity.challenge(): T =
        supportFragmentManager.findFragmentById(R.id.challenge_container) as T

    /**
     * Call before ring(), so the sensor already exists when the challenge starts.
     */
    private fun sensor(type: Int): Sensor = ShadowSensor.newInstance(type).also { sensors.addSensor(it) }

    private fun feed(sensor: Sensor, vararg values: Float) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values)
            .setTimestamp(SystemClock.elapsedRealtimeNanos()).build())
        idle(200)
    }

    @Test
    fun showsTheRingingAlarmAndItsSnoozeCount() {
        val ring = ring("3&^&0&^&1&^&-1&^&")
        assertEquals("Wake up", ring.binding.alarmName.text.toString())
        assertEquals("1 / 3", ring.binding.snoozeStat.text.toString())
        assertTrue(ring.binding.clock.text.isNotEmpty())
    }

    @Test
    fun snoozeButtonSnoozesTheAlarmAndClosesTheScreen() {
        val ring = ring("3&^&0&^&1&^&-1&^&")
        ring.binding.snoozeButton.performClick()
        idle()
        assertTrue(service.snoozing)
        val alarms = shadowOf(app.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms
        // The snooze must schedule an alarm more than 4 minutes ahead.
        assertTrue(alarms.any { it.triggerAtTime > System.currentTimeMillis() + 4 * 60_000 })
        assertTrue(ring.isFinishing)
    }

    private fun typeAnswer(math: MathChallengeFragment, answer: String) {
        val b: KeypadBaseBinding = math.binding
        val keys = listOf(b.digit0Button, b.digit1Button, b.digit2Button, b.digit3Button, b.digit4Button,
            b.digit5Button, b.digit6Button, b.digit7Button, b.digit8Button, b.digit9Button)
        // A digit char minus '0' is its key index, so "12" clicks key 1 then key 2.
        answer.forEach { keys[it - '0'].performClick() }
        b.submitButton.performClick()
        idle()
    }

    @Test
    fun mathRightSumDismissesWrongSumKeepsRinging() {
        val ring = ring("3&^&0&^&1&^&-1&^&")
        val math = ring.challenge<MathChallengeFragment>()
        // The problem reads "a + b"; destructuring fails if the split does not yield two numbers.
        val (a, b) = math.binding.problemText.text.split(" + ").map { it.trim().toInt() }
        typeAnswer(math, "${a + b + 1}")
        assertFalse(dismissed())
        math.binding.backSpaceButton.performClick()
        math.binding.backSpaceButton.performClick()
        typeAnswer(math, "${a + b}")
        assertTrue(dismissed())
    }

    @Test
    fun typingTheCustomTextDismisses() {
        val ring = ring("2&^&0&^&1&^&-1&^&CUSTOM&good morning")
        val captcha: AnswerInputBinding = ring.challenge<CaptchaChallengeFragment>().binding
        assertEquals("good morning", captcha.problemText.text.toString())
        // One letter short is refused; only the exact custom text dismisses.
        captcha.answerInput.setText("good mornin")
        captcha.sendButton.performClick()
        assertFalse(dismissed())
        captcha.answerInput.setText("good morning")
        captcha.sendButton.performClick()
        idle()
        assertTrue(dismissed())
    }

    @Test
    fun enoughShakesDismiss() {
        val accelerometer = sensor(Sensor.TYPE_ACCELEROMETER)
        ring("1&^&0&^&1&^&-1&^&")
        // one shake counts per 150 ms of the wall clock
        repeat(10) { Thread.sleep(160); feed(accelerometer, 20f, 5f, 9.8f) }
        // Ten shakes leave it ringing and the eleventh dismisses; each sleep keeps shakes more
        // than 150 ms apart.
        assertFalse(dismissed())
        Thread.sleep(160)
        feed(accelerometer, 20f, 5f, 9.8f)
        assertTrue(dismissed())
    }

    @Test
    fun enoughStepsDismiss() {
        val detector = sensor(Sensor.TYPE_STEP_DETECTOR)
        ring("4&^&5&^&1&^&-1&^&")
        // Five step events leave the alarm ringing and the sixth dismisses.
        repeat(5) { feed(detector, 1f) }
        assertFalse(dismissed())
        feed(detector, 1f)
        assertTrue(dismissed())
    }

    @Test
    fun enoughLightDismisses() {
        val light = sensor(Sensor.TYPE_LIGHT)
        ring("5&^&50&^&1&^&-1&^&")
        // A reading of 20 leaves it ringing, and 80 dismisses.
        feed(light, 20f)
        assertFalse(dismissed())
        feed(light, 80f)
        assertTrue(dismissed())
    }

    @Test
    fun enoughTouchesDismiss() {
        val ring = ring("7&^&3&^&1&^&-1&^&")
        val target = ring.findViewById<View>(R.id.x)
        // Two taps on the R.id.x view leave it ringing, and the third dismisses.
        repeat(2) { target.performClick(); idle(200) }
        assertFalse(dismissed())
        target.performClick()
        idle(200)
        assertTrue(dismissed())
    }

    private fun draw(view: View, cells: List<Int>) {
        val t = SystemClock.uptimeMillis()
        fun at(action: Int, cell: Int) = MotionEvent.obtain(t, t, action,
            view.width * (((cell - 1) % 3) + 0.5f) / 3, view.height * (((cell - 1) / 3) + 0.5f) / 3, 0)
        // A down on the first cell, a move to each further cell and an up on the last make one
        // stroke.
        view.dispatchTouchEvent(at(MotionEvent.ACTION_DOWN, cells.first()))
        cells.drop(1).forEach { view.dispatchTouchEvent(at(MotionEvent.ACTION_MOVE, it)) }
        view.dispatchTouchEvent(at(MotionEvent.ACTION_UP, cells.last()))
        idle()
    }

    @Test
    fun theStoredPatternDismissesAnotherDoesNot() {
        // The editor keeps the drawing as the lock view reports it; the alarm goes through the database.
        val drawn = "6&^&3&^&1&^&-1&^&" + PatternEvent(arrayListOf(1, 2, 3)).text
        // The alarm is stored and read back, so the pattern challenge (first) and the touch
        // challenge (second) come in the form the database returns.
        val stored = runBlocking {
            val dao = DataBase.getInstance(app).dao
            dao.getAlarmById(dao.insertAlarm(createAlarm(app).apply { challenges = arrayListOf(drawn, "7&^&1&^&1&^&-1&^&") }).toInt())!!
        }
        val ring = ring(drawn) { challenges = stored.challenges }
        val lock = ring.challenge<PatternChallengeFragment>().binding.patternLock.lockView
        // An explicit 300 x 300 layout gives draw() the width and height it divides into cells.
        lock.layout(0, 0, 300, 300)
        draw(lock, listOf(1, 5, 9))
        assertFalse(dismissed())
        draw(lock, listOf(1, 2, 3))
        // The right pattern moves on to the touch challenge instead of dismissing.
        assertTrue(ring.challenge<androidx.fragment.app.Fragment>() is app.challenge.TouchChallengeFragment) // on to the next one
    }

    @Test
    fun aPreviewOfTwoChallengesGoesFromTheFirstToTheSecond() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val alarm = createAlarm(app).apply { challenges = arrayListOf("3&^&0&^&1&^&-1&^&", "7&^&3&^&1&^&-1&^&") }
        // the extra as the editor's preview button writes it
        val extra = "${alarm.name}&^^&${alarm.challenges}&^^&${alarm.ringtoneUri}&^^&7.0&^^&${alarm.vibrate}&^^&${alarm.gentleVolume}"
        // No service is created or bound here; the screen takes its alarm from this extra alone.
        val ring = Robolectric.buildActivity(RingActivity::class.java, android.content.Intent(app, RingActivity::class.java).putExtra("previewAlarm", extra)).setup().get()
        idle(500)
        val math = ring.challenge<MathChallengeFragment>()
        typeAnswer(math, math.binding.problemText.text.split(" + ").sumOf { it.trim().toInt() }.toString())
        idle(500)
        assertTrue(ring.challenge<androidx.fragment.app.Fragment>() is app.challenge.TouchChallengeFragment)
    }

    @Test
    fun scanningTheAlarmsQrCodeDismisses() {
        // The inserted row's id becomes the fourth field of the challenge string.
        val id = runBlocking { QrDataBase.getInstance(app).dao.insert(Qr(0, "door", "WAKE-UP-42")).toInt() }
        val ring = ring("0&^&0&^&0&^&$id&^&")
        val qr = ring.challenge<QrChallengeFragment>()
        val deadline = System.nanoTime() + 5_000_000_000
        // Polls up to 5 s until the fragment has put text in answerInput, before send is tapped.
        while (qr.binding.answerInput.text.isEmpty() && System.nanoTime() < deadline) { Thread.sleep(20); idle(20) }
        qr.binding.sendButton.performClick()
        idle()
        // decodeFrame returns true when it reads the bitmap; a wrong code is read but must not
        // dismiss.
        assertTrue(qr.codeScanner.decodeFrame(frame("SOMETHING-ELSE")))
        idle()
        assertFalse(dismissed())
        qr.binding.sendButton.performClick()
        idle()
        assertTrue(qr.codeScanner.decodeFrame(frame("WAKE-UP-42")))
        idle()
        assertTrue(dismissed())
    }

    private fun frame(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        // Index it maps to x = it % 200 and y = it / 200; set modules become opaque black and the
        // rest opaque white.
        val pixels = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) -0x1000000 else -1 }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888)
    }

    @Test
    fun premiumSnoozeCanBeLengthenedByOneAndFiveMinutes() {
        PatternLockHolder(app, 22).setPremium(true) // the test's own call
        val ring = ring("7&^&3&^&1&^&-1&^&") { mutableSnoozeTime = true }
        ring.binding.snoozeEditIcon.performClick()
        ring.binding.snoozePlus1Button.performClick()
        ring.binding.snoozePlus5Button.performClick()
        // 11 after +1 and +5 means the created alarm starts with a 5-minute snooze.
        assertEquals(11, service.alarm.snoozeTime)
        assertEquals(ring.getString(R.string.snooze_for_min, 11), ring.binding.snoozeButton.text.toString())
    }

    @Test
    fun aSolvedRoundMutesTheAlarmUntilTheMuteTimeIsOver() {
        AlarmUtils.savePreference(app, "muteInChallenge", 1)
        val ring = ring("3&^&0&^&2&^&-1&^&")
        val math = ring.challenge<MathChallengeFragment>()
        // With mute time 1, solving one of the two rounds shows "2/2" and leaves the service muted
        // and silenced.
        typeAnswer(math, math.binding.problemText.text.split(" + ").sumOf { it.trim().toInt() }.toString())
        assertEquals("2/2", ring.binding.repeat.text.toString())
        assertTrue(service.muted && service.silenced)
        // The 1.5 s sleep outlasts the stored mute time, so both flags must be off while the alarm
        // still rings.
        Thread.sleep(1500)
        assertFalse(service.muted || service.silenced)
        assertFalse(dismissed())
    }

    @Test
    fun dismissingWritesTheWakeTimeToTheDiaryAndOpensThePanel() {
        val ring = ring("7&^&1&^&1&^&-1&^&")
        ring.findViewById<View>(R.id.x).performClick()
        assertTrue(dismissed())
        val today = java.time.LocalDate.now().toString()
        val deadline = System.nanoTime() + 5_000_000_000
        var alarmAt: String? = null
        // Polls up to 5 s until today's diary entry holds the time the clock shows.
        while (alarmAt != ring.binding.clock.text.toString() && System.nanoTime() < deadline) {
            idle(20); alarmAt = runBlocking { MoodDB.getInstance(app).dao.getByDate(today)?.alarmAt }
        }
        assertEquals(ring.binding.clock.text.toString(), alarmAt)
        // Seven seconds of looper time let the delayed opening of the panel run.
        idle(7000)
        assertEquals("panel", shadowOf(ring).nextStartedActivity.action)
        assertTrue(ring.isFinishing)
    }

    @Test
    fun theServicesFinishBroadcastClosesTheScreen() {
        val ring = ring("3&^&0&^&1&^&-1&^&")
        // Setting the package aims the broadcast at the app's own receiver.
        app.sendBroadcast(Intent("FINISH_ACTIVITY").setPackage(app.packageName))
        idle()
        assertTrue(ring.isFinishing)
    }

    @Test
    fun withNoSnoozesAllowedOnlyDismissIsOffered() {
        val ring = ring("3&^&0&^&1&^&-1&^&") { snoozeCount = 0 }
        // With snoozeCount 0, snooze is hidden and dismiss stays visible.
        assertEquals(View.GONE, ring.binding.snoozeButton.visibility)
        assertEquals(View.VISIBLE, ring.binding.dismissButton.visibility)
    }

    @Test
    fun skippingTheQrChallengeReplacesItWithShaking() {
        sensor(Sensor.TYPE_ACCELEROMETER)
        val ring = ring("0&^&0&^&0&^&1&^&")
        // Tapping the message text skips the QR challenge; the accelerometer added above lets the
        // shake challenge replace it.
        ring.challenge<QrChallengeFragment>().binding.messageText.performClick()
        idle()
        assertTrue(ring.challenge<androidx.fragment.app.Fragment>() is app.challenge.ShakeChallengeFragment)
        assertFalse(dismissed())
    }

    /** Lays the screen out at 720 x 1440 as a phone would and writes it to target/[name].png. */
    private fun shot(activity: RingActivity, name: String) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1440)
        val bitmap = Bitmap.createBitmap(720, 1440, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        java.io.File("target").mkdirs()
        // The path is relative to the test's working directory.
        java.io.FileOutputStream("target/$name.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Window coordinates make views under different parents comparable.
     */
    private fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text and shapes are measured and drawn as on a phone
    fun theClockTheNameAndTheSnoozeButtonStandOneUnderAnother() {
        val ring = ring("3&^&0&^&1&^&-1&^&")
        shot(ring, "ring")
        val (clock, name, snooze) = listOf(ring.binding.clock, ring.binding.alarmName, ring.binding.snoozeButton).map { box(it) }
        // On failure, the message prints the three rects.
        assertTrue("$clock $name $snooze", clock.bottom <= name.top && name.bottom <= snooze.top && !snooze.isEmpty)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun swipingUpOpensTheChallengeSheet() {
        val ring = ring("3&^&0&^&1&^&-1&^&")
        val screen = ring.findViewById<View>(R.id.lockScreenView)
        val t = SystemClock.uptimeMillis()
        // A drag on the lock screen view from y 800 to y 200, with events 20 ms apart.
        listOf(MotionEvent.ACTION_DOWN to 800f, MotionEvent.ACTION_MOVE to 500f, MotionEvent.ACTION_UP to 200f).forEachIndexed { i, (action, y) ->
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, action, 100f, y, 0))
        }
        idle(1000) // the sheet slides up
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, ring.bottomSheetBehavior.state)
        shot(ring, "ring-sheet")
    }
}
