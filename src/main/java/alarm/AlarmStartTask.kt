/*
 * Decides whether the alarm the service was started for should ring or be dropped. The alarm is
 * loaded into service.alarm by service.currentAlarmId, and later service code reads it from there.
 * Each guard is checked in turn: missing row, paused, more than two hours off its time, holiday
 * mute, wrong weekday, and a recheck already passed. A failing guard logs a reason through
 * AlarmUtils.logAlarm on an IO coroutine and to Logcat, then stops the foreground service. Only
 * when every guard passes is service.startRinging called, and the service is left running.
 */
package alarm

import android.app.Service.STOP_FOREGROUND_REMOVE
import android.content.Intent
import android.util.Log

import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.databases.DataBase
import com.sellefen.deLate.app.infrastructure.AlarmService

import androidx.core.app.NotificationCompat

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

import app.data.DaoRepository
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.AlarmUtils
import app.ui.dayOfWeekIndex
import app.ui.failure
import app.ui.readPreference
import app.ui.toYearMonth

suspend fun startAlarm(
    service: AlarmService,
    intent: Intent
) {
    val application = service.application
    val dao = DataBase.getInstance(application).dao
    // A missing row takes the elvis branch: it logs with id -1, stops the service and returns
    // without assigning service.alarm.
    service.alarm = dao.getAlarmById(service.currentAlarmId) ?: run {
        CoroutineScope(Dispatchers.IO).launch {
            AlarmUtils.logAlarm(
                service.applicationContext,
                "Service Stopped",
                -1,
                "NULL ALARM"
            )
        }
        Log.e("Alarm Action", "Service Stopped: NULL ALARM")
        service.stopForeground(STOP_FOREGROUND_REMOVE)
        service.stopSelf()
        return
    }
    run {
        // The init text joins scheduled time, current time, volume and note, e.g. "07:00~07:01 - 5
        // - gym".
        val text =
            service.alarm.time + "~" + LocalTime.now().format(
                DateTimeFormatter.ofPattern(
                    "HH:mm"
                )
            ) + " - " + service.alarm.volume + " - " + service.alarm.note
        // These first log calls use the intent's "id" extra (default 0), while later cancels log
        // service.alarm.alarmId.
        CoroutineScope(Dispatchers.IO).launch {
            AlarmUtils.logAlarm(service.applicationContext, "Alarm Init", intent.getIntExtra("id", 0), text)
        }
        Log.e("Alarm Action", "Alarm Init: $text")
    }
    // A paused alarm is skipped once. The user gets a silent notification keyed by the alarm id,
    // and the stored alarm is rewritten with isPaused false, so its next occurrence is not
    // skipped.
    if (service.alarm.isPaused) {
        run {
            val text = "Unpaused"
            CoroutineScope(Dispatchers.IO).launch {
                AlarmUtils.logAlarm(service.applicationContext, "Cancelled", intent.getIntExtra("id", 0), text)
            }
            Log.e("Alarm Action", "Cancelled: $text")
        }
        val builder = NotificationCompat.Builder(service, service.channelId).apply {
            setContentTitle(service.getString(R.string.alarm_skipped))
            setContentText(service.getString(R.string.skipped_notif_text))
            setSilent(true)
            setSmallIcon(R.drawable.ic_skip)
        }
        service.notificationManager.notify(service.alarm.alarmId, builder.build())
        val repository = DaoRepository(DataBase.getInstance(service.application).dao)
        // The save runs in its own IO scope, which is not tied to the service's lifetime.
        CoroutineScope(Dispatchers.IO).launch {
            saveAlarmState(repository, service)
        }
        service.stopForeground(STOP_FOREGROUND_REMOVE)
        service.stopSelf()
        return
    }

    // alarm.time must be "HH:mm" with numeric parts, or toInt throws. The gap is taken in minutes
    // across midnight, so anything under two hours apart passes; 07:00 against 08:59 gives 119 and
    // rings.
    if (
        abs(
            LocalTime.now().until(
                LocalTime.of(
                    service.alarm.time.substringBefore(':').toInt(),
                    service.alarm.time.substringAfter(':').toInt()
                ),
                ChronoUnit.MINUTES
            )
        ).let { minOf(it, 24 * 60 - it) } >= 120
    ) {
        run {
            val text = "Time mismatch"
            CoroutineScope(Dispatchers.IO).launch {
                AlarmUtils.logAlarm(service.applicationContext, "Cancelled", service.alarm.alarmId, text)
            }
            Log.e("Alarm Action", "Cancelled: $text")
        }
        // The notification rebuild is wrapped in failure so a fault there still reaches
        // stopForeground.
        failure {
            service.buildNotification(false)
        }
        service.stopForeground(STOP_FOREGROUND_REMOVE)
        service.stopSelf()
        return
    }

    // Past the time guard, the branches below choose between ringing and a silent cancel.
    val notificationManager = service.notificationManager
    notificationManager.cancel(880)
    // Holiday check
    if (PreferenceReader(service.applicationContext).getCalendarType() == "shamsi" && service.alarm.muteInHolidays && toYearMonth(
            service,
            LocalDate.now()
        ).contains(service.getString(R.string.holiday))
    ) {
        // The holiday mute needs the "shamsi" calendar setting and alarm.muteInHolidays. A holiday
        // is detected when the localised holiday word appears in toYearMonth's text for today.
        run {
            val text = "Holiday"
            CoroutineScope(Dispatchers.IO).launch {
                AlarmUtils.logAlarm(service.applicationContext, "Cancelled", service.alarm.alarmId, text)
            }
            Log.e("Alarm Action", "Cancelled: $text")
        }
        // The notice names the muted alarm and shows today's toYearMonth text as its body.
        service.notificationManager.notify(
            -15, NotificationCompat.Builder(
                service.applicationContext,
                service.channelId
            ).apply {
                setSmallIcon(R.drawable.ic_alarm)
                setSilent(true)
                setContentTitle(service.getString(R.string.muted_holiday, service.alarm.name))
                setContentText(toYearMonth(service, LocalDate.now()))
            }.build()
        )
    } else
    // Repeat Days check
        if (!service.alarm.repeats.contains(dayOfWeekIndex(service.applicationContext, LocalDate.now().dayOfWeek.value)) && service.alarm.repeats.isNotEmpty()) {
            // One-time alarms pass this check because repeats is empty. Otherwise today's
            // dayOfWeekIndex must be in the list.
            run {
                val text = "Wrong Repeat"
                CoroutineScope(Dispatchers.IO).launch {
                    AlarmUtils.logAlarm(service.applicationContext, "Cancelled", service.alarm.alarmId, text)
                }
                Log.e("Alarm Action", "Cancelled: $text")
            }
        } else
        // False alarm check
            if (intent.getBooleanExtra("recheck", false) && readPreference(service, "recheckPassed", false) == true) {
                // A recheck intent is cancelled when the recheckPassed preference already reads
                // true.
                run {
                    val text = "Alarm false recheck"
                    CoroutineScope(Dispatchers.IO).launch {
                        AlarmUtils.logAlarm(service.applicationContext, "Cancelled", service.alarm.alarmId, text)
                    }
                    Log.e("Alarm Action", "Cancelled: $text")
                }
            } else {
                // Ringing is the only path that returns without stopping the service.
                service.startRinging()
                return
            }
    // The holiday, wrong-repeat and false-recheck paths all end here.
    service.stopForeground(STOP_FOREGROUND_REMOVE)
    service.stopSelf()
}
