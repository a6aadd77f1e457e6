/*
 * Runs the full-screen alarm ringing screen, shown over the lock screen with the system bars
 * hidden. When started with a previewAlarm extra, it decodes an Alarm from a delimited string and
 * plays the tone itself at a raised alarm-stream volume, which onDestroy restores. When started
 * with id -1 while AlarmService runs, it binds to that service through RingServiceConnection; in
 * any other case it closes at once. loadChallenge shows the alarm's challenges one at a time as
 * fragments, advanceAlarm walks alarmIndex through them, and after the last one dismissAlarm stops
 * the service and plays the closing animations. A snooze switches the screen to showSnoozedState,
 * after which isDismissed blocks further challenge and snooze actions.
 */
package com.sellefen.deLate.app

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import android.content.ServiceConnection
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.util.Log
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sellefen.deLate.app.alarms.createAlarm
import app.binding.AlarmRingBaseBinding
import app.challenge.CaptchaChallengeFragment
import app.challenge.LightChallengeFragment
import app.challenge.MathChallengeFragment
import app.challenge.PatternChallengeFragment
import app.challenge.QrChallengeFragment
import app.challenge.ShakeChallengeFragment
import app.challenge.StepChallengeFragment
import app.challenge.TouchChallengeFragment
import com.sellefen.deLate.app.countdown.ProgressRunnable
import app.data.Alarm
import com.sellefen.deLate.app.infrastructure.ActionReceiver
import com.sellefen.deLate.app.infrastructure.AlarmService
import com.sellefen.deLate.app.util.JsonHelper as LocaleWrapper
import com.sellefen.deLate.app.lock.PatternLockHolder
import alarm.PreferenceReader
import app.ui.resolveUri
import app.ui.AlarmUtils
import app.ui.AlarmViewModel
import app.ui.AnimatorCallback
import app.ui.ClickActionListener
import app.ui.FadeVolume
import app.ui.NoOpClickListener
import app.ui.RingActivityAction
import app.ui.RingAnimatorListener as RingActivityAnimatorListener
import app.ui.RingActivityClickListener
import app.ui.RingServiceConnection
import app.ui.RingViewModelSuspend
import app.ui.SwipeGestureListener
import com.sellefen.deLate.app.ui.clicks2.GestureTouchListener
import androidx.appcompat.app.AppCompatActivity as t_2
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import com.google.android.material.snackbar.Snackbar as n_2
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * alarm, service, mediaPlayer and binding are public lateinit fields. Reading alarm or service
 * before it is assigned throws UninitializedPropertyAccessException, so several methods below read
 * them inside try blocks and treat the exception as nothing to do.
 */
class RingActivity : t_2() {
    private lateinit var fragmentManager: FragmentManager
    private lateinit var challengeFragment: Fragment
    @JvmField var serviceConnection: ServiceConnection? = null
    lateinit var mediaPlayer: MediaPlayer
    lateinit var alarm: Alarm
    lateinit var service: AlarmService
    /**
     * True only when the activity was started with a previewAlarm extra; the activity then owns
     * mediaPlayer, vibrator and the raised stream volume itself instead of going through the
     * service.
     */
    var isPreview = false
    private val streamType = AudioManager.STREAM_ALARM
    private val alarmPlayerUsage = AudioAttributes.USAGE_ALARM
    /**
     * -1 means the stream volume was never saved. Only the preview path saves it, and onDestroy
     * restores it only when it is 0 or more.
     */
    private var savedStreamVolume = -1
    /**
     * Set once the alarm has been snoozed (showSnoozedState). advanceAlarm and stopPlayback do
     * nothing while it is true.
     */
    var isDismissed = false
    /**
     * Index into alarm.challenges of the challenge now shown. advanceAlarm increments it and
     * loadChallenge reads it, so it must stay below challenges.size whenever loadChallenge runs.
     */
    private var alarmIndex = 0
    /**
     * Seconds of muting during a challenge, read from the muteInChallenge preference (30 by
     * default) and counted down by runCountdown.
     */
    @JvmField var muteDuration = 0
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    private var hasGameChallenge = false
    private var finishReceiver: ActionReceiver? = null
    private var lastSnoozeIndex = 0
    var stopRequested = false
    private var snoozeStat = 1
    /** How many times this alarm has been snoozed so far (the service's count), read by RingServiceConnection. */
    @JvmField var snoozeCount = 1
    private var vibrator: Vibrator? = null
    lateinit var binding: AlarmRingBaseBinding
    /**
     * Fires one burst of up to 20 pieces emitted over 50 ms from the bottom centre of confettiView
     * (relative position 0.5, 1.0), aimed at 270 degrees with a 90-degree spread; each piece lives
     * 1200 ms. advanceAlarm calls it after every challenge except the last.
     */
    fun startConfetti() {
        val shapes = listOf(nl.dionsegijn.konfetti.core.models.Shape.Square, nl.dionsegijn.konfetti.core.models.Shape.Circle)
        val emitter = nl.dionsegijn.konfetti.core.Rotation()
        val colors = listOf(16572810, 16740973, 16003181, 11832815)
        val party = nl.dionsegijn.konfetti.core.emitter.Emitter(50L).max(20)
        val e_ = nl.dionsegijn.konfetti.core.Position.Relative(0.5, 1.0)
        val parties = nl.dionsegijn.konfetti.core.Party(angle = 270, spread = 90, speed = 30f, maxSpeed = 40f, shapes = shapes, colors = colors, timeToLive = 1200L, position = e_, rotation = emitter, emitter = party)
        binding.confettiView.start(parties)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The preference locale is applied to the base context before any resource is read, so
        // every getString in this activity returns the chosen language; newBase is asserted
        // non-null.
        super.attachBaseContext(LocaleWrapper.wrap(newBase!!, PreferenceReader(newBase).readLocale()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only on a fresh start; after recreation the locale already comes from attachBaseContext.
        if (savedInstanceState == null) PreferenceReader(this).applyLocale()
        AlarmUtils.post(RingActivityAction(this, 0))
        // attachBaseContext already sets context to current language using PreferenceReader.readLocale
        super.onCreate(savedInstanceState)

        // Every view access below goes through binding, so nothing that touches it may run before
        // this line.
        binding = androidx.databinding.DataBindingUtil.setContentView<AlarmRingBaseBinding>(this@RingActivity, R.layout.activity_ringing)

        AlarmUtils.post(RingActivityAction(this, 1))
        binding.pulsator.start()
        ViewModelProvider(this)[AlarmViewModel::class.java]
        // Snooze count passed by the caller, 1 when absent; snoozeCount starts with the same
        // value.
        snoozeStat = intent.getIntExtra("snoozeStat", 1)
        snoozeCount = snoozeStat
        fragmentManager = supportFragmentManager
        val mainHandler = Handler(Looper.getMainLooper())
        AlarmUtils.loadAnimation(this, binding.animationView)
        AlarmUtils.loadAnimation(this, binding.alarmDismiss)
        binding.alarmDismiss.repeatCount = ValueAnimator.INFINITE
        binding.alarmDismiss.playAnimation()
        // Show the ringing screen full screen and over the lock screen
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // API 27 and later use setShowWhenLocked; older versions need the window flag for the same
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        }
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                // Keep nav bar and status bar hidden
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        )
        // On API 30 and later the bars are also hidden through the insets controller, and the
        // light-status-bar appearance is cleared (value 0 under that mask), so status icons draw
        // light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            )
            window.decorView.windowInsetsController?.hide(WindowInsets.Type.systemBars())
        }

        // A preview is one string with fields separated by "&^^&": 0 name, 1 challenge list in
        // brackets, 2 tone URI, 3 volume as a float, 4 vibrate flag, 5 gentle-volume flag. Fewer
        // than six fields throws an index error here.
        val preview = intent.getStringExtra("previewAlarm")
        if (preview != null) {
            val split = preview.split("&^^&")
            // Brackets are stripped and the rest split on commas, so "[0,1]" gives "0" and "1",
            // while "[]" gives a single empty string, which loadChallenge and setupAlarmViews
            // treat as no challenges.
            val challengesListTemp = split[1].replace("[", "").replace("]", "")
            val newList = ArrayList<String>()
            val challengesArray = challengesListTemp.split(',')
            for (s in challengesArray) {
                newList.add(s)
            }
            val a = createAlarm(this)
            a.name = split[0]
            a.challenges = newList
            a.vibrate = (split[4] == "true")
            // The float is rounded, so "7.6" becomes volume 8, later played at 8 / 10 = 0.8.
            val intVolume = split[3].toFloat()
            a.volume = intVolume.roundToInt()
            a.gentleVolume = (split[5] == "true")
            alarm = a
            isPreview = true
            val tone = split[2]
            val alarmUri = tone
            vibrator = AlarmUtils.getVibrator(this)
            // The alarm stream's current level is kept in savedStreamVolume before the stream is
            // raised to its maximum without a sound or vibration; onDestroy puts the old level
            // back.
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            val maxVolume = audioManager.getStreamMaxVolume(streamType)
            savedStreamVolume = audioManager.getStreamVolume(streamType)
            audioManager.setStreamVolume(streamType, maxVolume, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
            // With sound available, MediaPlayer.create prepares the resolved URI. Otherwise a
            // player is built by hand with alarm usage and enforced audibility, then prepared
            // synchronously from the unresolved URI.
            if (AlarmUtils.isSoundAvailable(applicationContext)) {
                mediaPlayer = MediaPlayer.create(applicationContext, resolveUri(applicationContext, Uri.parse(alarmUri)))
                mediaPlayer.isLooping = true
                mediaPlayer.setVolume(alarm.volume / 10f, alarm.volume / 10f)
            } else {
                mediaPlayer = MediaPlayer()
                mediaPlayer.isLooping = true
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(alarmPlayerUsage)
                    .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
                mediaPlayer.setAudioAttributes(audioAttributes)
                mediaPlayer.setVolume(alarm.volume / 10f, alarm.volume / 10f)
                mediaPlayer.setDataSource(applicationContext, Uri.parse(alarmUri))
                mediaPlayer.prepare()
            }
            AlarmUtils.configureAudio(this, audioManager)
            mediaPlayer.start()
            val scope = CoroutineScope(Dispatchers.IO)
            val volume = alarm.volume / 10f
            // Playback starts silent. Without gentle volume it jumps straight to the target; with
            // it, FadeVolume runs on an IO coroutine, given 240, 500 and the target divided by 240
            // (0.8 gives about 0.0033, and 240 of those add up to 0.8).
            mediaPlayer.setVolume(0f, 0f)
            if (!alarm.gentleVolume) {
                mediaPlayer.setVolume(volume, volume)
            } else {
                scope.launch(block = FadeVolume(240L, 500L, mediaPlayer, volume / 240L, null))
            }
            // Preview views are set up and the first challenge loaded here, as there is no service
            // to bind.
            setupAlarmViews(this)
            loadChallenge(false)
        } else if (intent.getIntExtra("id", -2) == -1 &&
            AlarmUtils.isServiceRunning(this, AlarmService::class.java)
        ) {
            // A live alarm needs id -1 and a running AlarmService; a missing id reads as -2 and
            // closes the screen. Binding uses RingServiceConnection with code 0. closeRinging does
            // not end this call, so the setup below still runs.
            bindService(Intent(this, AlarmService::class.java), RingServiceConnection(this, 0), BIND_AUTO_CREATE)
        } else closeRinging()
        // Users cannot drag the bottom sheet; dismissAlarm expands it and showSnoozedState hides
        // it in code. The callback below is empty.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            },
        )
        // Swipes on lockScreenView go through a GestureDetector built with SwipeGestureListener
        // code 1.
        val gestureDetector = GestureDetector(this, SwipeGestureListener(this, 1))
        val lockScreenView = findViewById<View>(R.id.lockScreenView)
        lockScreenView.setOnTouchListener(GestureTouchListener(gestureDetector, 1))

        binding.closeIcon.setOnClickListener(RingActivityClickListener(this, 0))

        // Back is consumed. On API 33 and later an empty callback is registered at default
        // priority; on older versions the enabled callback finishes only a preview.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isPreview) finish()
                    }
                },
            )
        }
    }

    /**
     * Only a preview owns the player, vibrator and raised stream volume, so only then are they
     * released and the saved level restored; exceptions from release are ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isPreview) {
            try {
                mediaPlayer.release()
            } catch (_: Exception) {}
            vibrator?.cancel()
            if (savedStreamVolume >= 0) {
                (getSystemService(AUDIO_SERVICE) as AudioManager).setStreamVolume(streamType, savedStreamVolume, 0)
            }
        }
    }

    /**
     * Volume keys act as a quick snooze only when PatternLockHolder(this, 22).isEnabled is true
     * and the alarm allows quickSnooze; the key is then consumed. Every other case goes to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
            && PatternLockHolder(this, 22).isEnabled
        ) {
            if (alarm.quickSnooze) {
                stopPlayback()
                true
            } else super.onKeyDown(keyCode, event)
        } else super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        finishReceiver?.let { unregisterReceiver(it) }
        finishReceiver = null
    }

    override fun onResume() {
        super.onResume()
        // The FINISH_ACTIVITY receiver lives only while the activity is resumed: it is registered
        // here and unregistered in onPause, so it is never registered twice. RECEIVER_NOT_EXPORTED
        // limits it to broadcasts from this app.
        val receiver = ActionReceiver(this)
        val filter = IntentFilter("FINISH_ACTIVITY")
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        finishReceiver = receiver
        // Until the connection assigns service, reading it throws and the catch skips the check,
        // so a resumed screen shows the snoozed state only once it is bound.
        try {
            // Check if the service is in snooze mode
            val isSnoozing = service.snoozing
            if (isSnoozing) {
                showSnoozedState()
            }
        } catch (_: Exception) {
        }
    }

    fun loadMuteDuration() {
        // The stored preference is cast to Int, so a value of any other type throws
        // ClassCastException.
        muteDuration = AlarmUtils.readPreference(applicationContext, "muteInChallenge", 30) as Int
        AlarmUtils.post(RingActivityAction(this, 2))
    }
    /**
     * With animate, the button fades out over 300 ms and back over 300 ms (one REVERSE repeat),
     * and AnimatorCallback receives the new text; nothing happens when the text is unchanged.
     * Without animate the text is set at once. A preview shows the exit-preview label, a real
     * alarm the snooze minutes.
     */
    fun updateSnoozeLabel(animate: Boolean) {
        if (animate) {
            val snoozeButtonTemp = binding.snoozeButton
            val text = if (isPreview) {
                getString(R.string.exit_preview)
            } else {
                getString(R.string.snooze_for_min, alarm.snoozeTime)
            }
            if (snoozeButtonTemp.text != text) {
                val animator = ObjectAnimator.ofFloat(snoozeButtonTemp, "alpha", 1f, 0f)
                animator.setDuration(300L)
                animator.repeatCount = 1
                animator.repeatMode = ObjectAnimator.REVERSE
                animator.addListener(AnimatorCallback(1, snoozeButtonTemp, text))
                animator.startDelay = 0
                animator.start()
            }
        } else {
            // Update label instantly (no animation)
            val text = if (isPreview) {
                getString(R.string.exit_preview)
            } else {
                getString(R.string.snooze_for_min, alarm.snoozeTime)
            }
            binding.snoozeButton.text = text
        }
    }
    /**
     * A preview releases its player and dispatches a back press. A live alarm that has not been
     * snoozed binds again with RingServiceConnection code 1. After showSnoozedState it does
     * nothing.
     */
    fun stopPlayback() {
        if (isPreview) {
            try {
                mediaPlayer.release()
            } catch (_: Exception) {}
            onBackPressedDispatcher.onBackPressed()
        } else if (!isDismissed) {
            bindService(Intent(this, AlarmService::class.java), RingServiceConnection(this, 1), BIND_AUTO_CREATE)
        }
    }
    /**
     * advanceAlarm calls this once the last challenge is done. The stop intent goes to
     * AlarmService first. A live alarm then sets ongoingAlarmId to -2, launches
     * RingViewModelSuspend and releases the service's player inside try, so an unbound service
     * does not stop the closing animations below.
     */
    private fun dismissAlarm() {
        val intent = Intent(this, AlarmService::class.java)
        intent.action = "stop" // Ensure the service stops
        startService(intent)
        if (isPreview) {
            mediaPlayer.release()
        } else {
            AlarmUtils.savePreference(this, "ongoingAlarmId", -2)
            lifecycleScope.launch(block = RingViewModelSuspend(this, null))
            try {
                service.vibrator?.cancel()
                service.mediaPlayer.release()
                service.snoozeAllowed = true
                AlarmUtils.post(RingActivityAction(this, 3))
            } catch (_: Exception) {}
        }
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isHideable = false
        // The challenge fades over 500 ms, while the animation container slides back to
        // translationY 0 and the pulsator fades from 0.7, both over 1400 ms.
        ObjectAnimator.ofFloat(binding.challengeContainer, "alpha", 1f, 0f).setDuration(ANIMATOR_DURATION).start()
        ObjectAnimator.ofFloat(binding.animationContainer, "translationY", binding.animationContainer.translationY, 0f).setDuration(
            1400L,
        ).start()
        ObjectAnimator.ofFloat(binding.pulsator, "alpha", 0.7f, 0f).setDuration(1400L).start()

        // animationView shrinks to 0 and grows back (one REVERSE repeat), 800 ms each way and 1600
        // ms in all. The listeners are attached only to the Y animation, since both run together.
        val scaleUpAnimX = ObjectAnimator.ofFloat(binding.animationView, "scaleX", 1f, 0f)
            .setDuration(SCALE_ANIM_DURATION)
        scaleUpAnimX.repeatMode = ValueAnimator.REVERSE
        scaleUpAnimX.repeatCount = 1
        scaleUpAnimX.start()
        val scaleUpAnimY = ObjectAnimator.ofFloat(binding.animationView, "scaleY", 1f, 0f)
            .setDuration(SCALE_ANIM_DURATION)
        scaleUpAnimY.repeatMode = ValueAnimator.REVERSE
        scaleUpAnimY.repeatCount = 1
        scaleUpAnimY.start()
        scaleUpAnimY.addListener(RingActivityAnimatorListener(this, 1))
        scaleUpAnimY.addListener(RingActivityAnimatorListener(this, 0))
        if (!isPreview) {
            // Alarm id 1 shows no next-repeat message.
            if (alarm.alarmId != 1) {
                val min = alarm.minutesUntilNext(this, true)
                // Minutes to the next ring become whole days, rounded up when 23 or more hours
                // remain. 2820 minutes gives 1 day and 23 hours, so 2 (the day after tomorrow);
                // 500 minutes gives 0 days and 8 hours, so 0, shown with the disabled text.
                val d = min / 1440 // 1440 = minutes in a day
                val hours = (min % 1440) / 60
                val days = if (hours >= 23) d + 1 else d
                val daysText = when (days) {
                    0 -> getString(R.string.disabled)
                    1 -> getString(R.string.tomorrow)
                    2 -> getString(R.string.the_day_after_tomorrow)
                    else -> getString(R.string.next_x_days, days)
                }
                val msg = getString(R.string.next_repeat, daysText)
                val snackbar = n_2.make(binding.challengeContainer, msg, -1)
                snackbar.show()
            }
        }
    }

    /**
     * Called when a challenge ends; the mute duration is reloaded first. skip reloads the current
     * index as a replacement, which is a shake challenge. Otherwise the index moves on: with two
     * challenges, finishing the first sets it to 1 and loads the second with confetti, and
     * finishing the second sets it to 2 and dismisses.
     */
    fun advanceAlarm(skip: Boolean) {
        if (isDismissed) return
        loadMuteDuration()
        if (skip) {
            // Replace the challenge container with the new fragment
            loadChallenge(true)
        } else {
            alarmIndex++
            if (alarmIndex >= alarm.challenges.size) {
                dismissAlarm()
            } else {
                loadChallenge(false)
                startConfetti()
            }
        }
    }
    fun showSnoozedState() {
        // Marks the alarm as handled for this screen, so advanceAlarm and stopPlayback ignore
        // later calls, then hides all snooze controls and the bottom sheet.
        isDismissed = true
        binding.snoozeResetIcon.visibility = View.GONE
        binding.snoozeEditIcon.visibility = View.GONE
        binding.snoozePlus1Button.visibility = View.GONE
        binding.snoozePlus5Button.visibility = View.GONE
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.bottomSheet.visibility = View.GONE
        fadeView(binding.alarmName, false)
        fadeView(binding.alarmDismiss, false)
        fadeView(binding.swipeTip, false)
        fadeView(binding.swipeTip, false)
        fadeView(binding.snoozed, true)
        fadeView(binding.soundAgainIn, true)
        fadeView(binding.snoozeStat, false)

        // Calculate the wake-up time
        val currentTime = LocalTime.now()
        // The shown time is now plus snoozeTime minutes, wrapping at midnight: at 23:58 with 5
        // minutes it shows 00:03.
        val futureTime = currentTime.plusMinutes(alarm.snoozeTime.toLong())
        val wakeUpTime = futureTime.format(DateTimeFormatter.ofPattern("HH:mm"))

        // Format the wake-up time for display
        val formattedWakeUpTime = AlarmUtils.formatWakeTime(this, wakeUpTime)
        val wakeUpMessage = getString(R.string.snoozed_notif_text, formattedWakeUpTime)
        binding.soundAgainIn.text = wakeUpMessage
        binding.pulsator.stop()
        ObjectAnimator.ofFloat(binding.animationView, "alpha", 1f, 0f).apply {
            duration = 500 // Set animation duration
            addListener(RingActivityAnimatorListener(this@RingActivity, 2))
            start()
        }
        // The snooze button now reads dismiss, and its click goes to NoOpClickListener code 0.
        val x = getString(R.string.dismiss)
        binding.snoozeButton.text = x
        binding.snoozeButton.setOnClickListener(NoOpClickListener(0))
    }
    /**
     * Shows the alarm's name and snooze controls once the service has handed the alarm over
     * (RingServiceConnection); [preview] is false there, as isPreview already says.
     */
    fun setupViews(@Suppress("UNUSED_PARAMETER") preview: Boolean) = setupAlarmViews(this)

    /** Starts the alarm's challenges on the ringing screen: the first one, or a replacement. */
    fun startRinging(replace: Boolean) = loadChallenge(replace)

    /** Leaves the ringing screen (RingServiceConnection, after the service snoozed the alarm). */
    fun closeRing() = closeRinging()

    /**
     * A preview goes back and releases its own player, each step guarded. A live alarm opens
     * MainActivity with action panel when the openPanel preference (true by default) is set, then
     * finishes.
     */
    fun closeRinging() {
        if (isPreview) {
            try {
                @Suppress("DEPRECATION")
                onBackPressed()
            } catch (_: Exception) {}
            try {
                mediaPlayer.release()
            } catch (_: Exception) {}
        } else {
            val temp = AlarmUtils.readPreference(this, "openPanel", true) as Boolean
            if (temp) {
                val i = Intent(this, MainActivity::class.java)
                i.action = "panel"
                startActivity(i)
            }
            finish()
        }
    }

    private fun loadChallenge(replace: Boolean) {
        // If alarm was never assigned, reading it throws; the activity then finishes instead of
        // loading anything.
        val currentAlarm = try {
            alarm
        } catch (_: Exception) {
            finish()
            return
        }
        // A challenge list of one empty string means no challenges: the swipe-up tip is shown, the
        // top bar is hidden and no fragment loads.
        if (currentAlarm.challenges == listOf("")) {
            binding.swipeTip.text = getString(R.string.swipe_up)
            binding.topBar.visibility = View.GONE
            return
        }
        // major selects the fragment, minor is passed as difficulty and patch as repeats.
        val key = AlarmUtils.parseKey(alarm.challenges[alarmIndex])
        val args = Bundle()
        // Captcha (2) and math (3) challenges show a counter starting at 1 out of patch, for
        // example "1 / 3".
        val repeatText = if (key.major in listOf(3, 2)) {
            "1 / ${key.patch}"
        } else ""
        binding.repeat.text = repeatText
        args.putInt("difficulty", key.minor)
        // For a QR challenge (major 0), the qr argument is build when build is not -1; otherwise
        // the label decides. A label starting with RND picks one of its /nextIndex/-separated
        // numbers at random, so RND3/nextIndex/7 gives 3 or 7. Any other label sets patch to its
        // part count minus one and qr to -1, so a three-part label means 2 repeats.
        if (key.major == 0) (
            key.build.takeIf { it != -1 } ?: run {
                val value = key.label.removePrefix("RND")
                val parts = value.split("/nextIndex/")
                if (key.label.startsWith("RND")) {
                    parts.random().toInt()
                } else {
                    key.patch = parts.size - 1
                    args.putString("custom", parts.joinToString("/nextIndex/"))
                    -1
                }
            }).let { args.putInt("qr", it) }
        // Runs after the QR branch, so a patch changed there reaches the fragment; custom is set
        // to the full label here.
        args.putInt("repeats", key.patch)
        args.putString("custom", key.label)
        args.putBoolean("replace", replace)
        // A replacement always uses a shake challenge, whatever the original type; unknown types
        // also fall back to it.
        challengeFragment = if (replace) {
            ShakeChallengeFragment()
        } else {
            when (key.major) {
                0 -> QrChallengeFragment()
                1 -> ShakeChallengeFragment()
                2 -> CaptchaChallengeFragment()
                3 -> MathChallengeFragment()
                4 -> StepChallengeFragment()
                5 -> LightChallengeFragment()
                // game challenge
                6 -> {
                    hasGameChallenge = true
                    PatternChallengeFragment()
                }
                7 -> TouchChallengeFragment()
                else -> ShakeChallengeFragment()
            }
        }
        // Replace the challenge fragment, allowing state loss once the state is saved
        try {
            challengeFragment.arguments = args
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.challenge_container, challengeFragment, null)
            // After onSaveInstanceState a plain commit throws IllegalStateException, so in that
            // case the transaction is committed allowing state loss; any other failure is only
            // logged.
            if (fragmentManager.isStateSaved) {
                transaction.commitAllowingStateLoss()
            } else transaction.commit()
        } catch (e: Exception) {
            Log.e(
                "TAG",
                "doChallenges: ${e.message}",
            )
        }
        Log.e("TAG", "doChallenges: ${key.major}")
    }

    companion object {
        const val DEFAULT_CODE = 0
        /** Read (and ignored) by the ring screen's Java callbacks before each action. */
        const val DEFAULT_VALUE = 0
        const val DEFAULT_STATE = 0

        /** Shows the time the alarm rang at in the clock (also the wake time written to the diary). */
        @JvmStatic
        fun updateClock(activity: RingActivity) {
            activity.binding.clock.text = AlarmUtils.formatWakeTime(activity, LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")))
        }

        /** The mute countdown as Java resumes it (RingActivityContinuation): runCountdown. */
        @JvmStatic
        suspend fun runPending(activity: RingActivity) = runCountdown(activity)
        private const val SCALE_ANIM_DURATION = 800L

        private const val ANIMATOR_DURATION = 500L

        /**
         * Only alpha is animated, over 400 ms from 0 to 1 or from 1 to 0; the view's visibility
         * property is left as it was.
         */
        private fun fadeView(view: View, visible: Boolean) {
            val startOpacity = if (visible) 0f else 1f
            val endOpacity = if (visible) 1f else 0f

            val fadeAnimator = ObjectAnimator.ofFloat(
                view,
                "alpha", // property to change
                startOpacity, // starting value
                endOpacity, // ending value
            )

            fadeAnimator.duration = 400 // fade duration in milliseconds

            // Start the animation
            fadeAnimator.start()
        }

        /**
         * Fills the name, snooze button and label from activity.alarm, which must already be
         * assigned. The snooze-time edit icon appears only when PatternLockHolder code 22 is
         * enabled, the screen is not a preview and the alarm has mutableSnoozeTime;
         * ClickActionListener gets the current snooze minutes.
         */
        private fun setupAlarmViews(activity: RingActivity) {
            val challenges = activity.alarm

            // Swap swipe tip based on challenge presence
            if (challenges.challenges == listOf("")) {
                activity.binding.swipeTip.text = activity.getString(R.string.swipe_up)
            }

            activity.binding.alarmName.text = activity.alarm.name
            activity.binding.snoozeButton.setOnClickListener(RingActivityClickListener(activity, 1))

            if (PatternLockHolder(
                    activity.applicationContext,
                    22,
                ).isEnabled &&
                !activity.isPreview &&
                challenges.mutableSnoozeTime
            ) {
                val snoozeMinutes = challenges.snoozeTime
                activity.binding.snoozeEditIcon.visibility = View.VISIBLE
                activity.binding.snoozeEditIcon.setOnClickListener(ClickActionListener(snoozeMinutes, 0, activity))
            }
            activity.updateSnoozeLabel(false)
        }

        /**
         * Counts from muteDuration down to 0 inclusive, one step a second, so 30 gives 31 updates
         * over about 31 s; each label update is posted to the UI thread as a ProgressRunnable. It
         * suspends through delay, so it must run in a coroutine. Afterwards the label is cleared,
         * and a preview posts action 4.
         */
        suspend fun runCountdown(activity: RingActivity) {
            val documentFile = activity.muteDuration
            for (downCount in documentFile downTo 0) {
                activity.runOnUiThread(ProgressRunnable(downCount, 3, activity))
                delay(1000)
            }
            activity.binding.muteCountDown.text = ""

            if (activity.isPreview) {
                AlarmUtils.post(RingActivityAction(activity, 4))
            }
        }
    }
}
