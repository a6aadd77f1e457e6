/*
 * Runs countdown timers, a pomodoro controller and a stopwatch in one foreground service that
 * keeps a notification for each active timer. Notification buttons and other callers send actions
 * to onStartCommand, which wraps timer actions in TimerRef objects for dispatchAction.
 * dispatchAction changes the TimerEntry, then updateTimerNotification redraws or removes that
 * timer's notification and calls timerChangeListener. The "start" action schedules a one-second
 * TimerTickTask and, if the list is empty, restores the timers that onDestroy serialized into the
 * "testing" preference. Binding and unbinding toggle bound, which decides whether the foreground
 * notification offers an exit button and whether the service stops itself.
 */
package com.sellefen.deLate.app.timersstuff

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.lock.PatternLockHolder
import com.sellefen.deLate.app.util.JsonHelper
import app.timer.ForegroundHelper
import app.timer.LapEvent
import app.timer.PauseResumeEvent
import timing.PlayerErrorListener
import app.timer.PomodoroController
import app.timer.ResetEvent
import app.timer.StopwatchController
import app.timer.StopwatchResetEvent
import timing.TimerBinder
import app.timer.TimerIdleAction as TimerCancelAction
import app.timer.TimerEntry
import app.timer.TimerPauseAction
import app.timer.TimerRef
import app.timer.TimerResetAction
import app.timer.TimerResumeAction
import app.timer.TimerStartAction
import app.timer.TimerStopAction
import app.timer.TimerTickTask
import app.timer.ToggleEvent
import app.ui.AlarmUtils
import java.util.Timer

class TimerService : Service() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set true by the first "start" and false in onDestroy; while it is false, timer notifications
     * show the paused text.
     */
    var running = false
    /**
     * Guards the single scheduleAtFixedRate call so repeated starts do not add a second tick task;
     * it also tells onDestroy whether the Timer needs cancelling.
     */
    var timerScheduled = false
    lateinit var notificationManager: NotificationManager
    lateinit var contentIntent: PendingIntent
    @JvmField var mediaPlayer: MediaPlayer? = null
    /**
     * Replaces any previous player; onCreate calls it before the notification manager is assigned.
     */
    fun setupMediaPlayer() {
        mediaPlayer?.apply {
            release()
        }
        mediaPlayer = MediaPlayer().apply {
            try {
                // Tries the ringtone stored in "timerRingtoneUriCONF", whose default is the system
                // alarm sound URI.
                setDataSource(applicationContext,
                    Uri.parse(AlarmUtils.getPref(applicationContext, "timerRingtoneUriCONF",
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString()).toString()))
            } catch (e: Exception) {
                // reset returns the player to its idle state so setDataSource can be called again
                // after the failed attempt, this time with the default alarm URI.
                reset()
                setDataSource(applicationContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM))
            }
            // Alarm usage plays through the alarm volume stream; these attributes are applied
            // before prepare.
            setAudioAttributes(AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build())
            setOnErrorListener(
                PlayerErrorListener(
                    this@TimerService
                )
            )
            isLooping = true
            // prepare is synchronous, so the looping player is ready to start at once and repeats
            // until it is stopped.
            prepare()
        }
    }

    /**
     * Fixed ID of the foreground notification, kept apart from the per-timer IDs, which are
     * timerId + 1000.
     */
    val foregroundNotificationId = 900006
    @JvmField val timers = arrayListOf<TimerEntry>()
    /**
     * A single java.util.Timer; once onDestroy cancels it, it cannot schedule tasks again.
     */
    val timer = Timer()

    // Store the index of the last removed timer
    var lastRemovedIndex = -1

    val pomodoroController = PomodoroController()
    val stopwatchController = StopwatchController()

    /**
     * Called after every onStartCommand and on unbind, so the exit button follows the current
     * value of bound.
     */
    fun updateForegroundNotification() {
        val exitIntent = Intent(this, TimerService::class.java).apply { action="exit" }
        val notification = NotificationCompat.Builder(this, "TIMER_FG")
            .setContentTitle(getString(R.string.timer_task_running))
            .setSmallIcon(R.drawable.ic_wakee)
            .apply{
                // The exit action reaches onStartCommand as "exit" and stops the service; it is
                // offered only while no client is bound.
                if(!bound)
                    addAction(R.drawable.ic_close, getString(R.string.pauseAllAndExit),
                        PendingIntent.getForegroundService(applicationContext, 69, exitIntent, PendingIntent.FLAG_IMMUTABLE))
            }
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .setSilent(true)
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .build()

        // Below API 33 startForeground is called directly; from 33 on, promotion goes through
        // ForegroundHelper.
        if (Build.VERSION.SDK_INT < 33) {
            startForeground(foregroundNotificationId, notification)
        } else {
            ForegroundHelper.promoteToForeground(
                this,
                foregroundNotificationId,
                notification
            )
        }
    }

    /**
     * Mutates the referenced TimerEntry according to the action's type, then refreshes that
     * timer's notification. Unknown subtypes return without any update.
     */
    fun dispatchAction(action: TimerRef){
        val t = action.timer
        when (action) {
            is TimerResumeAction -> t.enabled = true
            is TimerPauseAction -> t.enabled = false
            is TimerResetAction -> t.duration += action.unitSeconds
            is TimerStopAction -> { t.enabled = false; t.elapsed = 0 }
            is TimerStartAction -> {
                // indexOf gives -1 when the entry is absent. After the removal,
                // updateTimerNotification no longer finds the entry and cancels its notification.
                lastRemovedIndex = timers.indexOf(t)
                timers.remove(t)
            }
            is TimerCancelAction -> {
                // Pausing goes through the normal path, which re-posts the notification when
                // elapsed is non-zero. The cancel below runs afterwards, so the notification ends
                // up removed.
                dispatchAction(
                    TimerPauseAction(
                        t
                    )
                )
                PomodoroController.updateNotification(pomodoroController, true, 2)
                stopwatchController.updateNotification(true)
                notificationManager.cancel(t.timerId + 1000)
                return
            }
            else -> return
        }

        // Reached by every case except the cancel branch and unknown types.
        updateTimerNotification(t)
    }

    /**
     * Shows a notification only for an entry still in timers that is enabled or has non-zero
     * elapsed; otherwise it cancels ID timerId + 1000. The listener is called in both cases.
     */
    fun updateTimerNotification(entry: TimerEntry){
        // Only show notifications for timers that are running or have progress
        if (entry in timers && (entry.enabled || entry.elapsed != 0)) {

            // One Intent carries timerId for all buttons, and each button sets its own action on
            // it.
            val intent = Intent(this, TimerService::class.java).apply {
                putExtra("timerId",entry.timerId)
            }
            // Request codes are timerId*10 plus 1, 2 or 3; for example, timer 4 uses 41 for
            // pause/resume, 42 for reset and 43 for +1:00. Because PendingIntent matching ignores
            // extras, these codes keep one timer's "pause" from reusing another's.
            val pauseAction = if (!entry.enabled) {
                NotificationCompat.Action(R.drawable.ic_play,
                    getString(R.string.resume),
                    PendingIntent.getForegroundService(
                        applicationContext,
                        entry.timerId*10+1,
                        intent.apply { action = "resume" },
                        PendingIntent.FLAG_IMMUTABLE,
                    ))
            } else {
                NotificationCompat.Action(R.drawable.ic_pause,
                    getString(R.string.pause),
                    PendingIntent.getForegroundService(
                        applicationContext,
                        entry.timerId*10+1,
                        intent.apply { action = "pause" },
                        PendingIntent.FLAG_IMMUTABLE,
                    ))
            }

            // A paused timer offers reset, sent as "reset" and handled with TimerStopAction. A
            // running one offers +1:00, sent as "addMinute" and handled with TimerResetAction.
            val actionButton2 = if(!entry.enabled){
                NotificationCompat.Action(R.drawable.ic_retry, getString(R.string.reset),
                    PendingIntent.getForegroundService(
                        applicationContext,
                        entry.timerId*10+2,
                        intent.apply { action = "reset" },
                        PendingIntent.FLAG_IMMUTABLE,
                    ))
            }
            else {
                NotificationCompat.Action(R.drawable.ic_snooze, "+1:00",
                    PendingIntent.getForegroundService(
                        applicationContext,
                        entry.timerId*10+3,
                        intent.apply{ action = "addMinute" },
                        PendingIntent.FLAG_IMMUTABLE,
                    ))
            }

            // Remaining seconds go negative once elapsed passes duration: duration 300 with
            // elapsed 320 gives -20. The value is formatted using the "timerOvertimeCONF" flag,
            // which defaults to true.
            val remaining = (entry.duration - entry.elapsed).let { AlarmUtils.formatSeconds(it,AlarmUtils.getPref(this,"timerOvertimeCONF", true)==true) }
            val statusText = when {
                !running -> getString(R.string.paused)
                // The time-up label is chosen when the formatted text starts with "-" or equals
                // "0:00"; its trailing space separates it from the time in the title.
                remaining.startsWith("-") || remaining == "0:00" -> getString(R.string.timerup) + " "
                else -> ""
            }

            // Build the notification:
            val notificationBuilder = NotificationCompat.Builder(this, "TIMER_SERVICE")
                .setContentTitle(statusText + if(remaining != "0:00" || AlarmUtils.getPref(applicationContext,"timerOvertimeCONF", true)==true) remaining else "")
                .setSilent(true)
                .setContentText(getString(R.string.timer_for_minutes, AlarmUtils.formatSeconds(entry.duration,true)))
                .setSmallIcon(R.drawable.ic_timer)
                .setOngoing(true)
                .addAction(pauseAction)
                .addAction(actionButton2)
                .setProgress(entry.duration, entry.elapsed, false)

                .setContentIntent(contentIntent)

            // Per-timer notification ID; for example, timerId 3 posts as 1003, and the cancel
            // calls use the same arithmetic.
            notificationManager.notify(entry.timerId + 1000, notificationBuilder.build())

        }
        else
            notificationManager.cancel(entry.timerId + 1000)
        // Runs whether the notification was posted or cancelled; the default listener does
        // nothing.
        timerChangeListener(entry)
    }

    /**
     * Starts true and is set again in onBind; onUnbind clears it.
     */
    var bound = true
    val binder = TimerBinder(
        this
    )
    /**
     * Assigned from outside the service; called after each timer notification update.
     */
    var timerChangeListener: (TimerEntry) -> Unit = {}

    override fun onBind(intent: Intent?): IBinder {
        bound=true
        return binder
    }
    override fun onCreate() {
        super.onCreate()

        val notificationIntent = Intent(applicationContext, MainActivity::class.java).apply { action="timer" }
        // Must exist before any notification is built, because timer and foreground notifications
        // use it to open MainActivity with action "timer".
        contentIntent = PendingIntent.getActivities(
            applicationContext, 45655545,
            arrayOf(notificationIntent),
            PendingIntent.FLAG_IMMUTABLE
        )
        setupMediaPlayer()
        // Create notification channel for timer service
        notificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Per-timer notifications are posted on "TIMER_SERVICE" with high importance.
        val timer_channel = NotificationChannel(
            "TIMER_SERVICE",
            "Timer Service",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Showing timer tasks in notifications."
            importance = NotificationManager.IMPORTANCE_HIGH
        }
        notificationManager.createNotificationChannel(timer_channel)

        val service_channel = NotificationChannel(
            "TIMER_FG",
            "Timer Foreground Service",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "keeps timers running while the app is closed"
            // Set before createNotificationChannel, this overrides the constructor's HIGH, so a
            // newly created foreground channel gets MIN.
            importance = NotificationManager.IMPORTANCE_MIN
        }
        notificationManager.createNotificationChannel(service_channel)
        Log.d("TIMER_SERVICE", "Service created")
    }
    override fun onDestroy() {
        Log.e("TIMER_SERVICE", "destroyed")
        Log.e("TIMER_SERVICE", "removeForegrounds")
        // Each TimerCancelAction pauses its timer and removes its notification; the entries stay
        // in timers so they can be serialized below.
        for (timer in timers) dispatchAction(TimerCancelAction(timer))
        pomodoroController.reset()

        stopwatchController.reset()

        stopForeground(STOP_FOREGROUND_REMOVE)

        stopSelf()

        var cache =""
        for(timer in timers)
            // Each entry's toString is followed by "/nextIndex/", so timers A and B give
            // "A/nextIndex/B/nextIndex/"; "start" splits this text and reads it back with
            // JsonHelper.parseTimer.
            cache+= timer.toString() + "/nextIndex/"

        Log.e("TIMER_SERVICE", "cached timers: $cache")
        // "testing" is the preference that "start" reads back when it finds timers empty.
        AlarmUtils.savePref(applicationContext,"testing",cache)
        if(timerScheduled)
            timer.cancel()
        running = false
        // Stops and releases the player before dropping the reference, which frees its native
        // resources.
        if (mediaPlayer != null) {
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
        }
        mediaPlayer = null
        super.onDestroy()
    }

    /**
     * Returns START_STICKY, so a restart after the process is killed may deliver a null intent. In
     * that case neither when matches and only the foreground notification is refreshed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.d("TIMER_SERVICE", "Service Started with action ${intent?.action}")
        // Pomodoro and stopwatch actions are routed here. Their names do not overlap the timer
        // actions below, so at most one branch of the two whens runs.
        when(intent?.action){
            "pomoPauseResume"->{ pomodoroController.onEvent(ToggleEvent.INSTANCE) }

            "pomoReset"->{ pomodoroController.onEvent(ResetEvent.INSTANCE) }
            "swPauseResume"->{ stopwatchController.onEvent(PauseResumeEvent.INSTANCE) }
            "swLap"->{ stopwatchController.onEvent(LapEvent.INSTANCE) }
            "swReset"->{ stopwatchController.onEvent(StopwatchResetEvent.INSTANCE) }
        }
        when(intent?.action ){
            "start" -> {
                if (!running) {
                    if (timers.isEmpty()) {
                        // When the preference is missing, the fallback is one serialized default
                        // TimerEntry with the separator appended, so the list gets a single timer.
                        val cached = AlarmUtils.getPref(applicationContext,"testing",TimerEntry(
                            false, 0, 300, getString(R.string.Timer), 0).toString() + "/nextIndex/") as String
                        for (entry in cached.split("/nextIndex/")) {
                            // Splitting text that ends with the separator yields a trailing empty
                            // piece, which stops the loop; entries that fail to parse are skipped.
                            if (entry.isEmpty()) break
                            try{ timers.add(JsonHelper.parseTimer(entry)) } catch(e:Exception){}
                        }
                    }
                    running = true // set running status
                    if(!timerScheduled) {
                        // Ticks begin one second after the first "start" and repeat every 1000 ms
                        // at a fixed rate.
                        timerScheduled = true
                        // Start timer updates every sec
                        timer.scheduleAtFixedRate(
                            TimerTickTask(this, 1),
                            1000,
                            1000
                        )
                    }
                }
            }
            "exit" -> {
                // stopSelf(startId) stops the service only if no later start request has arrived
                // since this one.
                stopSelf(startId)
            }
            "pause" -> {
                // These actions, like "addMinute", do nothing when no timer has a matching
                // timerId.
                timers.find { it.timerId==intent.getIntExtra("timerId",-1) }?.let { dispatchAction(TimerPauseAction(it)) }
            }
            "resume" -> {
                timers.find { it.timerId==intent.getIntExtra("timerId",-1) }?.let { dispatchAction(TimerResumeAction(it)) }
            }
            "reset" -> {
                // The reset button maps to TimerStopAction, which disables the timer and sets
                // elapsed to 0.
                timers.find { it.timerId==intent.getIntExtra("timerId",-1) }?.let { dispatchAction(TimerStopAction(it)) }
            }
            "addMinute" -> {
                Log.e("TIMER_SERVICE", "onStartCommand: ${intent.getIntExtra("timerId",-1)}" )
                Log.e("TIMER_SERVICE", "onStartCommand: ${timers}" )
                val timer = timers.find { it.timerId==intent.getIntExtra("timerId",-1) }
                // The +1:00 button maps to TimerResetAction, which adds the action's unitSeconds
                // to duration.
                if (timer!=null) { dispatchAction(TimerResetAction(timer)) }
            }
        }
        // Runs for every action, including unknown and null ones.
        updateForegroundNotification()
        return START_STICKY
    }
    /**
     * After a client unbinds, the service stops itself when no timer is enabled and the stopwatch
     * is idle. A running pomodoro is reset first, with a notice, unless PatternLockHolder reports
     * it unlocked, in which case the service keeps running.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        Log.e("TIMER_SERVICE", "unbind")
        bound = false
        // With bound now false, the refreshed foreground notification includes the exit action.
        updateForegroundNotification()

        if (!timers.any { it.enabled } && !stopwatchController.isRunning) {
            if (pomodoroController.isRunning) {
                // An unlocked holder returns before stopSelf, which leaves both the pomodoro and
                // the service running.
                if (PatternLockHolder(applicationContext, 22).isUnlocked()) {
                    return super.onUnbind(intent)
                }
                pomodoroController.reset()
                // Posted with the tag "TIMER_SERVICE", so cancelling it needs that tag together
                // with ID 5649456. Its action opens MainActivity with action "upgrade".
                notificationManager.notify("TIMER_SERVICE", 5649456,
                    NotificationCompat.Builder(applicationContext, "TIMER_SERVICE")
                        .setContentTitle(getString(R.string.pomodoro_task_paused))
                        .setContentText(getString(R.string.pomodoro_background))
                        .setSmallIcon(R.drawable.pomodoro)
                        .setSilent(false)
                        .addAction(R.drawable.ic_wakee, getString(R.string.upgrade), PendingIntent.getActivity(applicationContext, 456545, Intent(applicationContext, MainActivity::class.java).apply { action = "upgrade"
                        }, PendingIntent.FLAG_IMMUTABLE))
                        .build())
            }
            // Also reached directly when the pomodoro is not running.
            stopSelf()
        }
    return super.onUnbind(intent)
    }
}
