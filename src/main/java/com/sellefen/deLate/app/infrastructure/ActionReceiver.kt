/*
 * Routes broadcast intents by their action string: widget taps open screens or refresh widgets, a
 * bedtime reminder is posted, AlarmService is restarted after a force stop, and a hosting activity
 * can be closed. Each recognised action is handled and then returns. Any other action, and
 * FINISH_ACTIVITY when no activity was passed in, is forwarded to AlarmService as a started
 * service with the same action. Settings and alarm state are read through getPreference.
 */
package com.sellefen.deLate.app.infrastructure

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.WeatherActivity
import alarm.updateAlarmWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.formatTime
import app.ui.getPreference
import app.ui.isServiceRunning
import app.ui.markBedtimeNotified
import app.ui.updateWidget
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/**
 * The activity is optional and is used only by FINISH_ACTIVITY; a receiver built without one
 * forwards that action to AlarmService instead.
 */
class ActionReceiver(
    private val activity: Activity? = null
) : BroadcastReceiver() {
    /**
     * These fields are set only inside onReceive, so they must not be read before the first
     * broadcast arrives.
     */
    lateinit var serviceIntent: Intent
    lateinit var context: Context

    override fun onReceive(
        _context: Context, intent: Intent
    ) {
        context = _context
        Log.e("TAG", "onReceive: ${intent.action}")
        // A receiver context has no task of its own, so the activity needs a new one.
        if (intent.action == "weather") {
            _context.startActivity(Intent(_context, WeatherActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        if (intent.action == "updateWidget") {
            val widgetType = intent.getStringExtra("widgetType")
            // A missing widgetType becomes an empty string rather than null.
            _context.updateWidget(widgetType ?: "")
            return
        }
        if (intent.action == "switchAlarmEnabledWidget") {
            val appWidetId = intent.getIntExtra("appWidgetId", -1)
            // The alarm-widget update is queued on the main dispatcher, so the clock refresh below
            // does not wait for it; appWidgetId is -1 when the extra is absent.
            CoroutineScope(Dispatchers.Main).launch {
                updateAlarmWidget(_context.applicationContext, intent, appWidetId)
            }
            _context.updateWidget("clock")
            return
        }
        if (intent.action == "openAlarmEditWidget") {
            val editIntent = Intent(_context, MainActivity::class.java)
            editIntent.action = "editAlarm"
            editIntent.putExtra("id", intent.getIntExtra("alarmId", -1))
            editIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            _context.startActivity(editIntent)
            return
        }



        if (intent.action == "bedtime") {
            // The default of true treats an unset preference as enabled.
            if (context.getPreference("bedtimeEnabled", true) != true) return
            val bedtime = context.getPreference("bedtime", "21:00") as String
            // The result is negative once bedtime has passed, so abs covers both sides: at 20:57
            // with bedtime 21:00 it is 3, and at 21:05 it is -5; both trigger the reminder.
            val timeUntil = LocalTime.now().until(
                LocalTime.of(
                    bedtime.substringBefore(':').toInt(),
                    bedtime.substringAfter(':').toInt()
                ), ChronoUnit.MINUTES
            )
            // Only remind when bedtime is within a few minutes of now
            if (abs(timeUntil) <= 6) {
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Creating a channel whose id already exists does not add a duplicate, so this can
                // run on every reminder.
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        "bedtime",
                        "Bedtime reminder",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )

                val builder = NotificationCompat.Builder(context, "bedtime").apply {
                    setContentTitle(context.getString(R.string.its_bedtime))
                    setContentText(
                        context.getString(
                            R.string.bedtime_starts_in,
                            context.formatTime(context.getPreference("bedtime", "21:00") as String)
                        )
                    )
                    setSmallIcon(R.drawable.ic_sleep)
                    setAutoCancel(true)
                    // Tapping the notification opens MainActivity with the "sleep" action, using
                    // request code 908.
                    setContentIntent(
                        PendingIntent.getActivity(
                            context,
                            908,
                            Intent(context, MainActivity::class.java).apply {
                                action = "sleep"
                            },
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }
                // The fixed id 881 replaces any earlier bedtime notification instead of stacking;
                // 880 is the wake-up recheck prompt.
                notificationManager.notify(881, builder.build())
                // Called only after the notification has been posted.
                context.markBedtimeNotified()
            }
            return
        }
        // This matches any action that contains the substring, not only an exact match.
        if (intent.action!!.contains("bypassForceStop")) {
            if (_context.getPreference("bypassForceStopDBG", false) as Boolean) return
            // -2 is the default when no alarm is ongoing, so the service is restarted only for an
            // alarm that was ringing and only when the service is not already running.
            if (!_context.isServiceRunning(AlarmService::class.java) && _context.getPreference("ongoingAlarmId", -2) != -2) {
                // This local variable shadows the serviceIntent field, which stays unassigned on
                // this path.
                val serviceIntent = Intent(context, AlarmService::class.java)
                serviceIntent.putExtra("id", context.getPreference("lastRingedId", -2) as Int)
                serviceIntent.action = "start"
                ContextCompat.startForegroundService(context, serviceIntent)
            }
            return
        }
        if (intent.action == "FINISH_ACTIVITY") {
            if (activity != null) {
                activity.finish()
                return
            }
        }
        // Fallback for every action not handled above.
        serviceIntent = Intent(_context, AlarmService::class.java)
        serviceIntent.action = intent.action
        _context.startService(serviceIntent)
    }
}
