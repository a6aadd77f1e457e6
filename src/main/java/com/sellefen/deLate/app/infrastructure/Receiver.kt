/*
 * Handles alarm broadcasts. For the "recheck" action it asks the user whether they are still
 * awake, through a notification and RecheckActivity, and arms an exact alarm that re-sends "start"
 * to this receiver 100 seconds later. "recheckPassed" records the answer and cancels that pending
 * alarm. Every other action is forwarded to AlarmService as "start" or, for "dismiss", as
 * "dismiss". The forward is skipped when a start would duplicate a running alarm, or when an
 * ongoing phone call suppresses it.
 */
package com.sellefen.deLate.app.infrastructure

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telecom.TelecomManager
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.RecheckActivity
import app.ui.AlarmUtils

class Receiver:BroadcastReceiver() {
    companion object {
        const val DEFAULT_VALUE=0
    }
    /**
     * Assigned at the start of each onReceive call; the code below reads the method parameter
     * directly.
     */
    lateinit var  context:Context
    override fun onReceive(context: Context, intent: Intent?) {
        this.context=context
        // A missing "id" extra yields -2, which is passed on unchanged to the rescheduled "start"
        // broadcast and to AlarmService.
        val id = intent!!.getIntExtra("id", -2)
        Log.e("DBG", "onReceive: ${intent.action}")
        when(intent.action){
            "recheck"->{
                // Cleared here so that only the notification's yes action, which broadcasts
                // "recheckPassed", sets it back to true.
                AlarmUtils.savePref(context,"recheckPassed",false)
                // 1. Build a broadcast intent that re-triggers this receiver with the start action
                val triggerIntent = Intent(context, Receiver::class.java).apply {
                    action = "start"
                   // Nothing below forwards this extra to AlarmService; only "id" is copied into
                   // the service intent.
                   putExtra("recheck",true)
                    // Request code 666 with action "start" is what the "recheckPassed" branch
                    // rebuilds in order to cancel this alarm.
                    putExtra("id", id)
                }

// 2. Wrap it in a PendingIntent
                val triggerPendingIntent = PendingIntent.getBroadcast(
                    context,
                    666,
                    triggerIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )


                    // 1) Build the channel
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // createNotificationChannel with an existing ID keeps the stored importance,
                    // so the user's later changes to this channel persist across rechecks.
                    val channel = NotificationChannel("alarm_recheck", "Alarm Recheck", NotificationManager.IMPORTANCE_HIGH)
                    channel.description = "Channel for alarm recheck notifications"
                    channel.importance = NotificationManager.IMPORTANCE_HIGH
                    notificationManager.createNotificationChannel(channel)

                    // 2) Build the notification
                    val notification = NotificationCompat.Builder(context, "alarm_recheck")
                        .setContentTitle(context.getString(R.string.are_you_still_awake))
                        .setContentText(context.getString(R.string.Alarm_will_ring_again))
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setFullScreenIntent(
                            PendingIntent.getActivity(
                                context,
                                5641108,
                                Intent(context, RecheckActivity::class.java).apply {
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                },
                                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            ),
                            true  // high priority
                        )
                        .setSmallIcon(R.drawable.ic_alarm)
                        .setOngoing(true)
                        .setSilent(false)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .addAction(
                            R.drawable.dot,
                            context.getString(R.string.yes),
                            PendingIntent.getBroadcast(
                                context,
                                908,
                                Intent(context, Receiver::class.java).apply {
                                    // No id extra is put here, so the "recheckPassed" branch reads
                                    // -2. The cancel there still matches, because PendingIntent
                                    // matching ignores extras.
                                    this.action = "recheckPassed"
                                },
                                PendingIntent.FLAG_IMMUTABLE)
                        )
                        .build()

                    // 3) Post the notification
                    notificationManager.notify(880, notification)

                    // Starting the activity directly, in addition to the full-screen intent, needs
                    // FLAG_ACTIVITY_NEW_TASK because a receiver's context is not an activity.
                    context.startActivity(Intent(context,RecheckActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })

                AlarmUtils.vibrate(context,900L)
                // Epoch milliseconds at which the 100-second follow-up was armed.
                AlarmUtils.savePref(context,"recheckSetTimestamp",System.currentTimeMillis())
                try {
                    val am = context.getSystemService(AlarmManager::class.java)
                    // Fires 100_000 ms after now: a recheck at time T re-sends "start" at T + 100
                    // s unless "recheckPassed" cancels it first. Any exception from scheduling is
                    // swallowed, which leaves the notification without a follow-up.
                    am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+ 100_000L, triggerPendingIntent)

                } catch (_: Exception) {

                }
                return
            }
            "recheckPassed"->{
                AlarmUtils.savePref(context,"recheckPassed",true)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // 880 is the ID of the recheck notification posted in the branch above.
                notificationManager.cancel(880)

// 1. Build a broadcast intent that re-triggers this receiver with the start action
                val triggerIntent = Intent(context, Receiver::class.java).apply {
                    action = "start"
                    putExtra("id", id)
                }

// 2. Wrap it in a PendingIntent
                val triggerPendingIntent = PendingIntent.getBroadcast(
                    context,
                    666,
                    triggerIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE
                )
                // AlarmManager.cancel matches by Intent.filterEquals, which compares action and
                // component but not extras. So this rebuilt "start" intent with request code 666
                // finds the pending follow-up even without the "recheck" extra.
                context.getSystemService(AlarmManager::class.java).cancel(triggerPendingIntent)
                return
            }
        }
        // Any action other than "dismiss", including a null action, counts as a start; the
        // follow-up "start" from a recheck also lands here.
        val isStart = intent.action != "dismiss"
        val isAlarmServiceRunning = AlarmUtils.isServiceRunning(context, AlarmService::class.java)
        if (isAlarmServiceRunning && isStart) {
            val storedId = AlarmUtils.getPref(context, "ongoingAlarmId", -1)
            // While AlarmService is running, a start is ignored unless the stored ongoingAlarmId
            // is -2. When the preference is absent, the default -1 also ends the call here.
            if (storedId != -2) {
                return
            }
        }
        else {
            // This branch runs when the service is not running or the action is "dismiss", so an
            // ongoing call can also suppress a dismiss.
            val telecomManager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
            // All three conditions must hold: READ_PHONE_STATE is granted, the "cancelDuringCall"
            // preference is not false (it counts as true when unset), and TelecomManager reports a
            // call.
            val isInCall = AlarmUtils.hasPermission(context,Manifest.permission.READ_PHONE_STATE) && AlarmUtils.getPref(context, "cancelDuringCall", true) == true &&
                    telecomManager.isInCall
            if (isInCall) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = NotificationChannel("alarm_service", "Alarm Service", NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(channel)
                val notification = NotificationCompat.Builder(context, "alarm_service")
                    .setContentTitle(context.getString(R.string.alarm_cancelled_by_call))
                    .setSmallIcon(R.drawable.ic_alarm)
                    .build()
                // Posts a plain notice under ID 885 and returns, so AlarmService is not started
                // for this broadcast.
                notificationManager.notify(885, notification)
                return
            }
        }

        val intent2 = Intent(context, AlarmService::class.java).apply {
            putExtra("id", id)
            action = if (isStart) "start" else "dismiss"
        }
        // startForegroundService obliges AlarmService to call startForeground shortly after it
        // starts.
        ContextCompat.startForegroundService(context, intent2)
    }
}
