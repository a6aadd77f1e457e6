/*
 * Runs one alarm's ringing as a foreground service, steered by the action on each start command.
 * "start" updates counters, drops a repeat of the same alarm within two minutes and launches
 * startAlarm on a fresh IO scope. "dismiss" arrives when a snooze ends; startRinging then opens
 * the ringing screen, plays sound, schedules the auto-dismiss broadcast and posts the foreground
 * notification. snooze stops the loud player, sets a "dismiss" broadcast snoozeTime minutes ahead
 * and posts a snoozed notice. Helpers get this instance and share its alarm, players, scope and
 * flags, and onDestroy stores the id and time stamp that the duplicate check reads.
 */
package com.sellefen.deLate.app.infrastructure

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.Vibrator
import android.util.Log

import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.RingActivity
import com.yandex.metrica.YandexMetrica

import androidx.core.app.NotificationCompat.Action as o_2
import androidx.core.app.NotificationCompat.Builder as v_2

import kotlinx.coroutines.Job

import java.time.LocalTime
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import app.data.Alarm
import app.ui.AlarmUtils

import kotlinx.coroutines.Dispatchers

import alarm.AlarmBinder
import alarm.cancelAlarm
import alarm.AlarmServiceTask
import alarm.startAlarm
import alarm.FallbackErrorListener
import alarm.PreferenceReader
import alarm.startRingtone
import alarm.loopVibration
import alarm.raiseVolume

/**
 * Bound clients get an AlarmBinder wrapping this instance, and the helper functions read and write
 * these public fields directly.
 */
class AlarmService : Service() {
    /**
     * Assigned only in playAlarmSound. Before that, any read throws, which playAlarmSound and
     * onDestroy catch.
     */
    lateinit var mediaPlayer: MediaPlayer
    lateinit var notificationManager: NotificationManager
    lateinit var scope: CoroutineScope

    lateinit var alarm: Alarm
    /**
     * Taken from the "start" intent's id and used as the foreground notification id. onDestroy
     * skips cancelAlarm when it is 1.
     */
    @JvmField var currentAlarmId: Int = 0
    var volumeRaiseDuration = 0

    lateinit var audioAttributes: AudioAttributes


    lateinit var loudMediaPlayer: MediaPlayer
    /**
     * Set to true before the loud player is stopped, so it is true even if that player was never
     * created.
     */
    var loudPlayerStopped = false;


    private var dismissPending = false

    var snoozeAllowed: Boolean
        get() = silenced
        set(value) { silenced = value }
    var alarmRinging: Boolean
        get() = muted
        set(value) { muted = value }

    /**
     * Challenge mute (RingActivityAction): `muted` stops the volume ramp (read as alarmRinging),
     * `silenced` stops the vibration (read as snoozeAllowed); DelayedVolumeReset clears both.
     */
    @JvmField var muted = false
    @JvmField var silenced = false

    /** True while a challenge's mute time runs: set by RingActivityAction, cleared by MutedServiceJob. */
    var paused = false

    lateinit var audioManager: AudioManager


    @JvmField var vibrator: Vibrator? = null

    val channelId = "alarm_service"
    /**
     * Starts at 1 and grows by one per snooze. The snooze action is offered while it is at most
     * alarm.snoozeCount: with a limit of 2 it shows at 1 and 2 and is gone at 3.
     */
    private var snoozeCount = 1
    @JvmField val volumeStream = AudioManager.STREAM_ALARM

    /**
     * Overwritten on "start" with the alarm stream's volume, read before ringing raises that
     * stream to its maximum.
     */
    @JvmField var savedVolume: Int = 2
    private val audioUsage = AudioAttributes.USAGE_ALARM

    private val binder: IBinder = AlarmBinder(this)

    /**
     * Scheduling and cancelling both build the broadcast with this request code, ActionReceiver
     * and action "autoDismiss", so the cancel matches the scheduled PendingIntent.
     */
    @JvmField val autoDismissRequestCode = -30

    /**
     * Request code is the alarm id. The action takes part in PendingIntent matching, so "snooze"
     * and "dismiss" intents for one alarm stay separate, while a repeat of the same action only
     * updates its extras.
     */
    private fun createActionIntent(action: String): PendingIntent {
        val actionIntent = Intent(applicationContext, ActionReceiver::class.java)
        actionIntent.action = action
        actionIntent.putExtra("id", alarm.alarmId)
        return PendingIntent.getBroadcast(
            applicationContext,
            alarm.alarmId,
            actionIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun onBind(intent: Intent): IBinder? {
        return binder
    }

    /**
     * notificationManager must be set here because buildNotification and snooze use it without
     * checking.
     */
    override fun onCreate() {
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        super.onCreate()
    }

    /**
     * If alarm was never assigned, saving its id throws and only super.onDestroy runs, skipping
     * all teardown below.
     */
    override fun onDestroy() {
        Log.e("TAG", "onDestroy: -----------------------------")
        AlarmUtils.logAlarm(applicationContext, "Service Destroyed", 0, "")
        try {
            AlarmUtils.saveData(this, "lastAlarmId", alarm.alarmId)
        } catch (e: UninitializedPropertyAccessException) {
            super.onDestroy()
            return
        }
        if (currentAlarmId != 1) {
            try {
                // Runs on a new IO scope not tied to scope, so cancelling scope further down does
                // not stop it.
                CoroutineScope(Dispatchers.IO).launch {
                    cancelAlarm(this@AlarmService)
                }
            } catch (_: Exception) {
            }
        }
        // Read by the duplicate check in the "start" branch. -2 marks that no alarm is ongoing.
        AlarmUtils.saveData(this, "lastAlarmTimeStamp", System.currentTimeMillis())
        AlarmUtils.saveData(this, "ongoingAlarmId", -2)

        AlarmUtils.runTask(AlarmServiceTask(this, 3))
        try {
            mediaPlayer.release()
        } catch (e: Exception) {

        }
        try {
            scope.cancel()
        } catch (e: Exception) {
            Log.e("AS2", e.message.toString())
        }

        AlarmUtils.runTask(AlarmServiceTask(this, 4))
        stopLoudMediaPlayer(false)

        // Removes a pending auto-dismiss so it cannot fire after the service is gone.
        scheduleAutoDismiss(true)

        AlarmUtils.runTask(AlarmServiceTask(this, 5))
        super.onDestroy()
    }

    var snoozing: Boolean = false


    /**
     * Raises the whole alarm stream to its maximum. FLAG_REMOVE_SOUND_AND_VIBRATE suppresses the
     * feedback sound and vibration of the change, and loudness then depends on each player's own 0
     * to 1 volume.
     */
    fun setVolumeToMax() {
        val maxVolume = audioManager.getStreamMaxVolume(volumeStream)
        audioManager.setStreamVolume(
            volumeStream,
            maxVolume,
            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
        )
    }

    /**
     * Returns quietly when alarm is unset, since reading an uninitialized lateinit throws.
     * Otherwise it opens the ring screen first, then marks the alarm ongoing, starts sound, starts
     * the loud ringtone if enabled, schedules auto-dismiss and enters the foreground.
     */
    fun startRinging() {
        try {
            alarm.toString()
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        val intent = Intent(applicationContext, RingActivity::class.java)
        intent.putExtra("id", -1)
        intent.putExtra("snoozeStat", snoozeCount)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        snoozing = false

        AlarmUtils.saveData(applicationContext, "ongoingAlarmId", alarm.alarmId)
        val alarmUri = Uri.parse(alarm.ringtoneUri)

        playAlarmSound(alarmUri)
        if (alarm.loudEnabled) {
            audioAttributes = AudioAttributes.Builder().setUsage(audioUsage)
                .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            // The loud ringtone runs in a coroutine on scope, so it stops when onDestroy cancels
            // scope.
            scope.launch {
                startRingtone(this@AlarmService)
            }
        }

        scheduleAutoDismiss(false)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            startForeground(currentAlarmId, buildNotification(false))
        else startForeground(
            currentAlarmId, buildNotification(false),
            -1
        )

    }

    /**
     * Returns early when the current player is already playing. If no player exists yet, the
     * exception is logged and setup goes on.
     */
    fun playAlarmSound(alarmUri: Uri) {
        try {
            if (mediaPlayer.isPlaying) return
        } catch (e: Exception) {
            Log.e("TAG", "151: ${e.message}")
        }

        audioAttributes = AudioAttributes.Builder().setUsage(audioUsage)
            .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()

        AlarmUtils.setAlarmStreamAsSonificationStream(this, audioManager)
        setVolumeToMax()

        scope.launch {

            loopVibration(this@AlarmService)
        }
        // The vibrator is fetched only for vibrating alarms, but the next line uses whatever the
        // field holds. Its waveform has no delay, 1000 ms on, 1000 ms off, and repeats from index
        // 0.
        if (alarm.vibrate)
            vibrator = AlarmUtils.getVibrator(applicationContext)
        vibrator?.vibrate(android.os.VibrationEffect.createWaveform(longArrayOf(0, 1000, 1000), 0))
        // Players start muted; the volume is raised below
        mediaPlayer = if (AlarmUtils.useDefaultPlayer(applicationContext)) {
            MediaPlayer.create(applicationContext, AlarmUtils.resolveUri(applicationContext, alarmUri)).apply {
                isLooping = true
                setVolume(0f, 0f)
            }
        } else {
            MediaPlayer().apply {
                isLooping = true
                setVolume(0f, 0f)
                setAudioAttributes(audioAttributes)
                AlarmUtils.setSoundDataSource(this, applicationContext, alarmUri)
                prepare()
            }

        }

        // Errors during playback go to FallbackErrorListener along with the same uri.
        mediaPlayer.setOnErrorListener(FallbackErrorListener(this, alarmUri))
        mediaPlayer.start()
        mediaPlayer.setVolume(0f, 0f)

        AlarmUtils.logAlarm(applicationContext, "Volume Raise", -1, "00")

        // A volume of 0 leaves the player silent.
        if (alarm.volume != 0) {
            if (!alarm.gentleVolume) {
                // The alarm volume is divided by ten, so a volume of 7 plays at 0.7 on both
                // channels.
                mediaPlayer.setVolume(alarm.volume / 10f, alarm.volume / 10f)
                AlarmUtils.logAlarm(applicationContext, "Volume Raise", -1, "1")


            } else {
                // 120000 ms over 240 steps gives raiseVolume a 500 ms interval. For a volume of 10
                // each step is 10 / 240, about 0.042.
                val raiseDuration = 120000L

                val maxSteps = 240L

                var volumeStep = alarm.volume.toFloat()
                volumeStep /= maxSteps
                Log.e(
                    "TAG",
                    "raiseMediaPlayerVolume: duration = $raiseDuration , steps = $maxSteps , volumeStep $volumeStep"
                )

                scope.launch {

                    raiseVolume(
                        maxSteps,
                        this@AlarmService,
                        raiseDuration / maxSteps,
                        volumeStep
                    )
                }
            }
        }
    }

    /**
     * Any exception, such as a loud player that was never created or was already released, is
     * swallowed. With restartMediaPlayer true, the normal player restarts at maximum stream
     * volume.
     */
    private fun stopLoudMediaPlayer(restartMediaPlayer: Boolean) {
        try {
            loudPlayerStopped = true
            loudMediaPlayer.stop()
            loudMediaPlayer.release()
            if (restartMediaPlayer) {
                val alarmUri = Uri.parse(alarm.ringtoneUri)
                playAlarmSound(alarmUri)
                setVolumeToMax()
            }
        } catch (_: java.lang.Exception) {
        }
    }

    @SuppressLint("MissingPermission")
    private fun scheduleAutoDismiss(cancel: Boolean) {
        try {

            val alarmManager = applicationContext.getSystemService(
                AlarmManager::class.java
            )

            if (cancel) {
                alarmManager.cancel(
                    PendingIntent.getBroadcast(
                        applicationContext,
                        autoDismissRequestCode,
                        Intent(applicationContext, ActionReceiver::class.java).apply {
                            action = "autoDismiss"
                        },
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )

                return
            }
            val delay = PreferenceReader(applicationContext).autoDismissDelay()
            Log.e("TAG", "scheduleAutoDismiss: " + delay)

            if (delay != -1) {
                val triggerMillis = System.currentTimeMillis() + delay
                val pendingIntent = PendingIntent.getBroadcast(
                    applicationContext,
                    autoDismissRequestCode,  // Request code
                    Intent(applicationContext, ActionReceiver::class.java).apply {
                        action = "autoDismiss"
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE  // Flags
                )

                // Exact and allowed in Doze, so the broadcast fires on time even while the device
                // is idle.
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,  // RTC (Real Time Clock) wakeup alarm type
                    triggerMillis,
                    pendingIntent
                )
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Registers the channel on every call. Without an alarm it returns a silent placeholder so
     * startForeground still gets a notification.
     */
    fun buildNotification(ongoing: Boolean): Notification {
        val channel =
            NotificationChannel(
                channelId,
                "Alarm Service", NotificationManager.IMPORTANCE_HIGH
            )
        channel.description = "Make sure to enable this for receiving alarms."
        channel.importance = NotificationManager.IMPORTANCE_HIGH
        notificationManager.createNotificationChannel(channel)
        try {
            alarm.toString()
        } catch (
            e: Exception
        ) {
            return v_2(
                this,
                channelId
            )
                .apply {
                    setContentTitle("")
                    setOngoing(
                        false
                    )
                    setSilent(true)
                    setSmallIcon(R.drawable.ic_alarm)
                }.build()
        }
        val appContext = applicationContext
        val actionIntent = Intent(applicationContext, RingActivity::class.java)
        actionIntent.putExtra("id", -1)
        actionIntent.putExtra("snoozeStat", snoozeCount)
        actionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Request code 0 with FLAG_CANCEL_CURRENT replaces the earlier activity PendingIntent, so
        // its snoozeStat extra holds the current snoozeCount.
        val activityFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        val activityIntent = PendingIntent.getActivity(appContext, 0, actionIntent, activityFlags)

        val notification = v_2(
            this,
            channelId

        )
            .apply {
                setContentTitle(alarm.name)
                setOngoing(
                    true
                )
                setSmallIcon(R.drawable.ic_alarm)
                setContentIntent(activityIntent)

                // The ongoing variant is low priority and silent. The ringing variant is high
                // priority and adds a full-screen intent to show the ring screen.
                if (ongoing) {
                    setPriority(Notification.PRIORITY_LOW)
                    setSilent(true)
                } else {
                    setPriority(Notification.PRIORITY_HIGH)
                    setFullScreenIntent(activityIntent, true)
                }
                setContentText(getString(R.string.tap_on_snooze_or_dismiss))
                // Snooze is offered only within the alarm's snooze limit and while the stored
                // "snoooze" value is false.
                if (snoozeCount <= alarm.snoozeCount && AlarmUtils.readData(
                        this@AlarmService,
                        "snoooze",
                        false
                    ) == false
                ) {
                    addAction(
                        R.drawable.ic_sleep,
                        this@AlarmService.getString(R.string.snooze),
                        createActionIntent("snooze")
                    )
                }
                // Dismiss opens the ring screen through activityIntent rather than sending a
                // broadcast.
                addAction(
                    R.drawable.ic_sleep,
                    this@AlarmService.getString(R.string.dismiss),
                    activityIntent
                )

            }.build()

        return notification

    }

    /**
     * Every command first fetches audioManager, since later branches and helpers use it. A null
     * intent, as on a sticky restart, stops the service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e("DBG", "onStartCommand: ${intent?.action}")
        AlarmUtils.logAlarm(
            applicationContext,
            "Service Command",
            intent?.getIntExtra("id", -1) ?: -1,
            intent?.action.toString()
        )
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (intent == null) {

            AlarmUtils.logAlarm(applicationContext, "Service Stopped", -1, "NULL INTENT")
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        } else {
            when {

                // If alarm is unset, the service is stopped, and startRinging below then returns
                // early.
                intent.action!! == "dismiss" -> {
                    try {
                        alarm.toString()
                    } catch (_: UninitializedPropertyAccessException) {
                        AlarmUtils.logAlarm(
                            applicationContext,
                            "CRASH",
                            intent.getIntExtra("id", 0),
                            "Uninitialized Alarm OBJ 291"
                        )
                        stopForeground(STOP_FOREGROUND_REMOVE)
                        stopSelf()
                    }
                    // Reading an uninitialized lateinit scope throws, so a new IO scope is
                    // created. One whose job was cancelled is replaced just below.
                    try {
                        scope.toString()
                    } catch (e: Exception) {
                        scope = CoroutineScope(Dispatchers.IO)
                    }
                    // Replace the scope when its job is no longer active
                    val s = scope.coroutineContext[Job] as Job?
                    if (s != null) {
                        if (!s.isActive) {
                            scope = CoroutineScope(Dispatchers.IO)
                        }
                    }


                    // Dismiss here is the snoozed alarm firing again. Its pending snooze alarm is
                    // cancelled, then ringing restarts.
                    Alarm.cancelDismissAlarm(applicationContext)
                    startRinging()

                }
                intent.action!! == "autoDismiss" -> {
                    try {

                        // Shown under id -8, apart from the foreground notification, so it stays
                        // after stopForeground removes that one.
                        val notif = v_2(
                            applicationContext,
                            channelId
                        ).apply {
                            setContentTitle("${getString(R.string.alarm_expires)} :${alarm.name}")
                            setContentText(
                                getString(
                                    R.string.alarm_expires_after,
                                    PreferenceReader(applicationContext).autoDismissDelayText()
                                )
                            )

                            setSmallIcon(R.drawable.ic_error)
                        }.build()
                        notificationManager.notify(-8, notif)

                    } catch (_: Exception) {
                    }
                    AlarmUtils.logAlarm(
                        applicationContext,
                        "Auto Dismiss",
                        intent.getIntExtra("id", 0),
                        PreferenceReader(applicationContext).autoDismissDelayText()
                    )
                    // The broadcast is limited to this package, so only its own receivers close
                    // the ring screen.
                    sendBroadcast(Intent("FINISH_ACTIVITY").setPackage(packageName))
                    AlarmUtils.saveData(this, "ongoingAlarmId", -2)
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf()
                }

                // The analytics event and the "ringed_alarms" counter are updated before the
                // duplicate check, so a dropped duplicate still counts.
                intent.action!! == "start" -> {
                    savedVolume = audioManager.getStreamVolume(volumeStream)
                    val value = applicationContext.let {
                        AlarmUtils.readData(it, "ringed_alarms", 0)
                    }
                    applicationContext.let {
                        AlarmUtils.saveData(it, "ringed_alarms", ((value as Number).toInt() + 1))
                    }
                    YandexMetrica.reportEvent("usecase", " \"ring\":1}")

                    val activeAlarmId = intent.getIntExtra("id", 0)
                    currentAlarmId = activeAlarmId
                    // onDestroy stores lastAlarmId. For the same id ended 90000 ms ago, the branch
                    // returns START_NOT_STICKY without going foreground. With no stored time stamp
                    // the default is now, so the difference is near 0 and the start is dropped
                    // too.
                    val lastAlarmId = AlarmUtils.readData(this, "lastAlarmId", -1)
                    // Ignore a repeated start of the same alarm within two minutes
                    if (lastAlarmId is Int && activeAlarmId == lastAlarmId) {
                        val now = System.currentTimeMillis()
                        val lastAlarmTimeStamp = AlarmUtils.readData(
                            this, "lastAlarmTimeStamp", System.currentTimeMillis()
                        ) as Long
                        if (now - lastAlarmTimeStamp <= 120000) {
                            return START_NOT_STICKY
                        }
                    }

                    AlarmUtils.logAlarm(
                        applicationContext,
                        "Cancelled",
                        intent.getIntExtra("id", -1),
                        "Duplicate passed"
                    )
                    AlarmUtils.saveData(applicationContext, "lastRingedId", currentAlarmId)
                    // Start the alarm
                    scope = CoroutineScope(Dispatchers.IO)
                    // startAlarm gets the intent and runs on the new scope that startRinging and
                    // playAlarmSound later launch into.
                    scope.launch {
                        startAlarm(this@AlarmService, intent)
                    }
                }

                intent.action!! == "snooze" -> {
                    snooze()
                    sendBroadcast(Intent("FINISH_ACTIVITY").setPackage(packageName))
                    // The snoozed notice shares the foreground notification's id, so it stays up.
                    return START_STICKY
                }

                intent.action!! == "diNotify" -> {
                    buildNotification(true)
                }

                else -> {
                    // An unknown action stops the service.
                    AlarmUtils.runTask(AlarmServiceTask(this, 6))
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf()
                }
            }
        }
        // Every branch that does not return early posts the ringing notification under
        // currentAlarmId.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
            startForeground(currentAlarmId, buildNotification(false))
        else startForeground(
            currentAlarmId, buildNotification(false),
            -1
        )

        return START_STICKY
    }


    /**
     * The ringing screen's snooze button (RingActivity.stopPlayback, through RingServiceConnection 1):
     * the alarm is snoozed, as the notification's snooze action does.
     */
    fun stopAlarm() = snooze()

    /**
     * Order matters: auto-dismiss is cancelled and the loud player stopped before the wake-up is
     * scheduled. A SecurityException from exact scheduling is swallowed, so no wake-up is set but
     * the snoozed notice still appears.
     */
    private fun snooze() {
        snoozeCount++

        snoozing = true
        scheduleAutoDismiss(true)
        AlarmUtils.runTask(AlarmServiceTask(this, 0))
        AlarmUtils.runTask(AlarmServiceTask(this, 1))
        AlarmUtils.runTask(AlarmServiceTask(this, 2))
        val extractTime = alarm.snoozeTime.toString()

        AlarmUtils.logAlarm(applicationContext, "SNOOZED", alarm.alarmId, extractTime)
        stopLoudMediaPlayer(false)

        val alarm = this.alarm
        val context = applicationContext
        val androidAlarmManager =
            context.getSystemService(AlarmManager::class.java)
        Intent(context, Receiver::class.java)

        try {

            // snoozeTime is in minutes: 5 gives 300000 ms after now.
            val triggerMillis = System.currentTimeMillis() + alarm.snoozeTime * 60 * 1000
            // Fixed request code -1 with FLAG_UPDATE_CURRENT, so each snooze replaces the previous
            // pending wake-up and updates its id extra.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                -1,  // Request code
                Intent(context, Receiver::class.java).let {
                    it.putExtra("id", alarm.alarmId)
                    it.action = "dismiss"
                    it
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE  // Flags
            )

            androidAlarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,  // RTC (Real Time Clock) wakeup alarm type
                triggerMillis,
                pendingIntent
            )
        } catch (e: SecurityException) {
        }

        val channel =
            v_2(
                this,
                channelId
            )
                .apply {
                    setContentTitle(getString(R.string.alarm_snoozed))
                    // The shown time is the current clock plus snoozeTime, formatted HH:mm before
                    // AlarmUtils.formatTime adapts it.
                    setContentText(
                        getString(
                            R.string.snoozed_notif_text,
                            AlarmUtils.formatTime(
                                applicationContext,
                                LocalTime.now().plusMinutes(alarm.snoozeTime.toLong())
                                    .format(DateTimeFormatter.ofPattern("HH:mm"))
                            )
                        )
                    )
                    setSilent(true)
                    setSmallIcon(R.drawable.ic_snooze)
                    setOngoing(
                        true
                    )

                    // Dismissing from the snoozed notice sends a "dismiss" broadcast to
                    // ActionReceiver with the alarm id.
                    addAction(
                        o_2(
                            R.drawable.ic_alarm,
                            getString(R.string.dismiss),
                            createActionIntent("dismiss")
                        )
                    )
                }.build()


        notificationManager.notify(alarm.alarmId, channel)

    }
    companion object {
        const val NO_FLAGS = 0
    }
}
