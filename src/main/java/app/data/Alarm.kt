/*
 * Holds one alarm's settings and works out how many minutes remain until it next rings, from its
 * clock time, repeat days and pause flag. When dynamicTime is set, time is first rewritten from
 * the day's prayer times. schedule and cancel pass the alarm to AlarmScheduler or AlarmManager and
 * write the action to the alarm log on an IO coroutine. formatDuration turns the minute count into
 * the localized text shown by the toast and by describe. The alarm is Parcelable, so the Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package app.data

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.widget.Toast
import com.sellefen.deLate.app.R
import app.ui.AlarmUtils.logAlarm as AlarmLogger
import alarm.AlarmScheduler
import com.sellefen.deLate.app.infrastructure.Receiver
import com.sellefen.deLate.app.prayer.PrayerTime
import com.sellefen.deLate.app.prayer.applyOffset
import app.ui.dayOfWeekIndex
import app.ui.getSharedPreference
import app.ui.normalizeDigits
import com.sellefen.deLate.app.prayer.prayerTimes
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch

data class Alarm

    (
    @JvmField var alarmId: Int,
    @JvmField var name: String,
    @JvmField var challenges : ArrayList<String>,
    @JvmField var time: String,
    @JvmField var repeats: List<Int>,
    @JvmField var enabled: Boolean,
    @JvmField var vibrate: Boolean,
    var snoozeCount: Int,
    @JvmField var snoozeTime: Int,
    @JvmField var ringtoneUri: String,
    @JvmField var ringtoneName: String,
    @JvmField var volume: Int,
    @JvmField var loudEnabled: Boolean,
    @JvmField var periodEnabled: Boolean,
    var periodStart: Int,
    var periodEnd: Int,
    var muteInHolidays: Boolean,
    var quickSnooze: Boolean,
    @JvmField var note: String,
    var audioNoteUri: String,
    @JvmField var wakeRecheckSeconds: Int,
    @JvmField var dynamicTime: String,
    var mutableSnoozeTime: Boolean,
    @JvmField var isPaused: Boolean,
    var gentleVolume: Boolean,
) : Parcelable {

    // Java reads these both as fields and through their getters.
    fun getAlarmId(): Int = alarmId
    fun getName(): String = name
    fun getChallenges(): ArrayList<String> = challenges
    fun getTime(): String = time
    fun getRepeats(): List<Int> = repeats
    fun getEnabled(): Boolean = enabled
    fun getVibrate(): Boolean = vibrate
    fun getSnoozeTime(): Int = snoozeTime
    fun getRingtoneUri(): String = ringtoneUri
    fun getRingtoneName(): String = ringtoneName
    fun getVolume(): Int = volume
    fun getLoudEnabled(): Boolean = loudEnabled
    fun getPeriodEnabled(): Boolean = periodEnabled
    fun getNote(): String = note
    fun getWakeRecheckSeconds(): Int = wakeRecheckSeconds
    fun getDynamicTime(): String = dynamicTime
    fun isPaused(): Boolean = isPaused

    // Java's editor listeners write these through setters.
    fun setVibrate(value: Boolean) { vibrate = value }
    fun setVolume(value: Int) { volume = value }
    fun setWakeRecheckSeconds(value: Int) { wakeRecheckSeconds = value }

    /** Written by SettingToggleListener's repeat (0) and snooze (1) switch kinds; not stored. */
    @JvmField
    var repeat = false
    // Like repeatType, these live in the class body, so equals, hashCode, toString, copy and the
    // parcel all leave them out, and a copied or unparcelled alarm has them back at their
    // defaults.
    @JvmField
    var snooze = false

    /** The row id under the name the editor's save uses (the id the insert returns). */
    var tab: Int
        get() = alarmId
        set(value) {
            // alarmId is also the request code cancel uses and is part of equals and hashCode, so
            // setting tab changes both.
            alarmId = value
        }

    /** How the quick-alarm dialog marks its alarm as a one-off (0); not stored. */
    @JvmField
    var repeatType = 0

    /** Whether the alarm is on (the editor clears it before it deletes the alarm). */
    var synced: Boolean
        get() = enabled
        set(value) {
            // With enabled false, schedule refreshes the time and then returns without scheduling.
            enabled = value
        }

    // Reads values in exactly the order writeToParcel writes them. Only 1 counts as true, null
    // strings or a null list become empty, and repeats arrives as a count followed by that many
    // ints. Moving or adding a field on one side only shifts every later value into the wrong
    // property.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.createStringArrayList() ?: arrayListOf(),
        parcel.readString().orEmpty(),
        mutableListOf<Int>().apply {
            val size = parcel.readInt()
            repeat(size) { add(parcel.readInt()) }
        },
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readInt() == 1,
        parcel.readInt() == 1,
        parcel.readInt() == 1,
    )

    override fun describeContents(): Int = 0

    // Cancels the pending broadcast to Receiver that has request code alarmId (an Int's hashCode
    // is its own value) and an intent with no action. AlarmManager only removes an alarm whose
    // PendingIntent matches in both code and intent. Alarm id 1 also broadcasts
    // FINISH_SLEEP_ACTIVITY first.
    fun cancel(context: Context) {
        val alarmManager = context.getSystemService(AlarmManager::class.java)
        val alarmIntent = Intent(context, Receiver::class.java)
        val pendingIntent = Intent(context, Receiver::class.java)
        if (alarmId == 1) context.sendBroadcast(Intent("FINISH_SLEEP_ACTIVITY"))
        alarmManager!!.cancel(
            PendingIntent.getBroadcast(
                context, alarmId.hashCode(), pendingIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // time is captured so the log keeps the value at cancel time, even if time is rewritten
        // before the coroutine runs.
        val timeData = time
        CoroutineScope(IO).launch { AlarmLogger(context, "CANCELLED", alarmId, timeData) }
        Log.e("Alarm Action", "CANCELLED: $timeData")
    }

    // Counts minutes from the current minute to the next ring. With withPause true, a paused alarm
    // skips one ring: the clock is moved to the unpaused ring, the count is taken from there, and
    // the unpaused minutes are added back at the end. The nested calls pass false, so the
    // recursion goes only one level deep.
    fun minutesUntilNext(context: Context, withPause: Boolean): Int {
        if (dynamicTime != "") updateTime(context)

        // Formatting to HH:mm and parsing back drops seconds, so all arithmetic below is in whole
        // minutes.
        var currentDateTime = LocalDateTime.of(
            LocalDate.now(),
            LocalTime.parse(LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")))
        )

        if (isPaused && withPause) currentDateTime =
            currentDateTime.plusMinutes(minutesUntilNext(context, false).toLong())

        val targetTime: LocalTime = currentDateTime.toLocalTime()
        val currentDayOfWeek: Int = dayOfWeekIndex(context, currentDateTime.dayOfWeek.value)

        // Each part is trimmed, read as an int and padded, so a stored 7:5 parses as 07:05. A time
        // without a colon or with a non-numeric part throws.
        val resTime = LocalTime.parse(
            time.split(':')[0].trim()
                .toString().toInt().let { String.format("%02d", it) }.normalizeDigits() + ":" + time.split(':')[1].trim()
                .toString().toInt().let { String.format("%02d", it) }.normalizeDigits()
        )

        // The signed same-day gap from now to the ring time: for a 07:30 ring, it is 30 at 07:00
        // and -30 at 08:00.
        var x = -(Duration.between(resTime, targetTime).toMinutes().toInt())

        // For a one-off, a passed time wraps to tomorrow: ring 07:30 at 08:00 gives 1440 - 480 +
        // 450 = 1410. For a repeating alarm the -1440 undoes that wrap, leaving -30 for the
        // repeat-day steps to place.
        if (resTime.isBefore(targetTime)) {
            x =
                1440 - (targetTime.hour * 60 + targetTime.minute) + (resTime.hour * 60 + resTime.minute).plus(
                    if (repeats.isNotEmpty()) -1440 else 0
                )
        }

        // A passed time on one of several repeat days moves to the next repeat day after today
        if (x <= 0 && repeats.size > 1 && repeats.contains(currentDayOfWeek)) x += 1440 + minutesToNextRepeat(currentDayOfWeek % 7 + 1)
        // Without an upcoming repeat day a passed time moves to the next day
        x = if (x > 0 || minutesToNextRepeat(currentDayOfWeek) != 0) x + minutesToNextRepeat(currentDayOfWeek) else x + 1440

        // Worked case: ring 07:30 at 08:00 on day 3 with repeats [3, 5] starts at x = -30. The
        // several-days step adds 1440 plus 1440 for the single day from 4 to 5, giving 2850.
        // minutesToNextRepeat(3) then adds 0. With repeats [3] only, the week branch gives -30 +
        // 10080 = 10050. A one-off due this very minute has x = 0 and gets 1440.
        return x + if (isPaused && withPause) minutesUntilNext(context, false) else 0
    }

    // Returns the whole days, in minutes, from currentDayOfWeek to the first repeat day, or 0 when
    // today is a repeat day or repeats is empty. The exception is a single repeat day equal to
    // today whose time has already passed on the real clock; that case returns a full week, 10080.
    // Example: today 6 with repeats [1] steps over 6 and 7 to reach 1, giving 2880.
    fun minutesToNextRepeat(currentDayOfWeek: Int): Int {
        var daysUntilNextAlarm = 0

        if (repeats.isEmpty()) return 0

        if (repeats == listOf(currentDayOfWeek)) {
            val x = LocalTime.now()
                .withHour(time.split(':')[0].toString().toInt())
                .withMinute(time.split(':')[1].toString().toInt())

            Log.e("TAG", "isTimePast: ${x.hour} ${LocalTime.now().hour} ${x.isBefore(LocalTime.now())}")

            if (x.isBefore(LocalTime.now())) return 7 * 24 * 60
        }

        // The week is listed twice so the walk can pass 7 into the next 1. It stays inside the
        // list only while currentDayOfWeek is in 1..7 and repeats holds a day in that range.
        val days = listOf(1, 2, 3, 4, 5, 6, 7, 1, 2, 3, 4, 5, 6, 7)

        var c = currentDayOfWeek - 1
        while (!repeats.contains(days[c])) {
            daysUntilNextAlarm++
            c++
        }
        return daysUntilNextAlarm * 24 * 60
    }

    // A dynamic time is refreshed even for a disabled alarm. The scheduler gets a copy with
    // isPaused false, while this object keeps its own flag. The toast is built from this object,
    // so it still counts a pause. wanted only decides whether the toast is shown.
    fun schedule(context: Context, wanted: Boolean) {
        updateTime(context)
        if (!enabled) return
        val scheduler = AlarmScheduler(context)
        if (wanted) showAlarmSetToast(context)
        scheduler.schedule(copy(isPaused = false))

        val timeData = time
        CoroutineScope(IO).launch { AlarmLogger(context, "SCHEDULED", alarmId, timeData) }
        Log.e("Alarm Action", "SCHEDULED: $timeData")
    }

    // When dynamicTime is empty, nothing happens; otherwise it reads as minutes&index. The index
    // picks from the nine-entry list, 0 IMSAK through 8 MIDNIGHT, and the signed minutes are
    // added, wrapping past midnight. For example, -15&1 gives FAJR moved 15 minutes earlier. The
    // result then goes through applyOffset with the stored prayersOffset, which is 30 when unset.
    // A missing &, a non-numeric part or an index outside 0..8 throws.
    fun updateTime(context: Context) {
        if (dynamicTime == "") return

        val location = context.getSharedPreference("location", "") as String
        val prayers = prayerTimes(location, context = context)
        val prayID = listOf(
            PrayerTime.IMSAK,
            PrayerTime.FAJR,
            PrayerTime.SUNRISE,
            PrayerTime.ZHUHR,
            PrayerTime.ASR,
            PrayerTime.SUNSET,
            PrayerTime.MAGHRIB,
            PrayerTime.ISHA,
            PrayerTime.MIDNIGHT
        )[dynamicTime.split('&')[1].toString().toInt()]

        val updatedTime = LocalTime.parse(prayers[prayID].toString())
            .plusMinutes(dynamicTime.split('&')[0]
            .toString().toLong()).format(DateTimeFormatter.ofPattern("HH:mm"))

        val offset = context.getSharedPreference("prayersOffset", 30) as Int
        time = applyOffset(offset, updatedTime)
    }

    // Any exception while building or showing the toast, including one from formatDuration, is
    // logged and dropped, so schedule still goes on to hand the alarm over.
    fun showAlarmSetToast(context: Context) {
        try {
            Toast.makeText(
                context, context.getString(R.string.alarm_set_for, formatDuration(context)),
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            Log.e("err", "${e.message} ")
        }
    }

    // Uses the pause-aware count and removes one week from counts of a week or more, so 10080
    // becomes 0 and every part is empty. In the short form, from two days up it keeps days with
    // hours, or days with minutes when hours is 0, and appends and_. Otherwise all three parts are
    // passed, and trim plus the double-space replace tidy the gaps left by empty parts.
    fun formatDuration(context: Context, sm: Boolean = false) : String{

        val totalMinutes = minutesUntilNext(context, true).let { if (it >= (7 * 24 * 60)) it - (7 * 24 * 60) else it}
        // Example: 3000 minutes gives 2 days (2880), then 2 hours from the remaining 120, and 0
        // minutes. A value of 1 picks the singular string and 0 leaves that part empty.
        val days = totalMinutes / (60 * 24)
        val hours = (totalMinutes % (60 * 24)) / 60
        val minutes = totalMinutes % 60

        val sDays = if (days == 1) context.getString(R.string.day, days) else if (days > 0) context.getString(R.string.days, days) else ""
        val sHours = if (hours == 1) context.getString(R.string.hour, hours) else if (hours > 0) context.getString(R.string.hours, hours) else ""
        val sMinutes = if (minutes == 1) context.getString(R.string.minute, minutes) else if (minutes > 0) context.getString(R.string.minutes, minutes) else ""

        val message =
            if (sm) if (days >= 2 && hours != 0) context.getString(R.string.format, "$sDays ", sHours, "").trim().replace("  ", " ") + context.getString(R.string.and_)
            else if (days >= 2) context.getString(R.string.format, "$sDays ", "", sMinutes).trim().replace("  ", " ") + context.getString(R.string.and_)
            else context.getString(R.string.format, sDays, sHours, sMinutes).trim().replace("  ", " ")
            else context.getString(R.string.format, "$sDays ", "$sHours ", sMinutes).trim().replace("  ", " ")
        return message
        
    }

    override fun toString(): String {
        return "Alarm(" +
                "id=$alarmId, " +
                "name=$name, " +
                "challenges=$challenges, " +
                "time=$time, " +
                "repeats=$repeats, " +
                "enabled=$enabled, " +
                "vibrate=$vibrate, " +
                "snoozeCount=$snoozeCount, " +
                "snoozeTime=$snoozeTime, " +
                "ringtoneUri=$ringtoneUri, " +
                "ringtoneName=$ringtoneName, " +
                "volume=$volume, " +
                "loudEnabled=$loudEnabled, " +
                "periodEnabled=$periodEnabled, " +
                "periodStart=$periodStart, " +
                "periodEnd=$periodEnd, " +
                "muteInHolidays=$muteInHolidays, " +
                "quickSnooze=$quickSnooze, " +
                "note=$note, " +
                "audioNoteUri=$audioNoteUri, " +
                "wakeRecheckSeconds=$wakeRecheckSeconds, " +
                "dynamicTime=$dynamicTime, " +
                "mutableSnoozeTime=$mutableSnoozeTime, " +
                "isPaused=$isPaused, " +
                "gentleVolume=$gentleVolume" +
                ")"
    }



    // Compares exactly the constructor properties. Keep this list, hashCode and both parcel
    // methods in step when a property is added.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Alarm) return false

        return alarmId == other.alarmId &&
                name == other.name &&
                challenges == other.challenges &&
                time == other.time &&
                repeats == other.repeats &&
                enabled == other.enabled &&
                vibrate == other.vibrate &&
                snoozeCount == other.snoozeCount &&
                snoozeTime == other.snoozeTime &&
                ringtoneUri == other.ringtoneUri &&
                ringtoneName == other.ringtoneName &&
                volume == other.volume &&
                loudEnabled == other.loudEnabled &&
                periodEnabled == other.periodEnabled &&
                periodStart == other.periodStart &&
                periodEnd == other.periodEnd &&
                muteInHolidays == other.muteInHolidays &&
                quickSnooze == other.quickSnooze &&
                note == other.note &&
                audioNoteUri == other.audioNoteUri &&
                wakeRecheckSeconds == other.wakeRecheckSeconds &&
                dynamicTime == other.dynamicTime &&
                mutableSnoozeTime == other.mutableSnoozeTime &&
                isPaused == other.isPaused &&
                gentleVolume == other.gentleVolume
    }

    // Folds the same properties in the same order with the multiply-by-31 step, adding Int values
    // directly. Because every property is a var, an alarm changed while it is a key in a
    // hash-based set or map is no longer found there.
    override fun hashCode(): Int {
        var result = alarmId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + challenges.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + repeats.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + vibrate.hashCode()
        result = 31 * result + snoozeCount
        result = 31 * result + snoozeTime
        result = 31 * result + ringtoneUri.hashCode()
        result = 31 * result + ringtoneName.hashCode()
        result = 31 * result + volume
        result = 31 * result + loudEnabled.hashCode()
        result = 31 * result + periodEnabled.hashCode()
        result = 31 * result + periodStart
        result = 31 * result + periodEnd
        result = 31 * result + muteInHolidays.hashCode()
        result = 31 * result + quickSnooze.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + audioNoteUri.hashCode()
        result = 31 * result + wakeRecheckSeconds
        result = 31 * result + dynamicTime.hashCode()
        result = 31 * result + mutableSnoozeTime.hashCode()
        result = 31 * result + isPaused.hashCode()
        result = 31 * result + gentleVolume.hashCode()
        return result
    }

    // Booleans go out as 1 or 0 and repeats as its size followed by each day, matching the order
    // the Parcel constructor reads back.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(alarmId)
        dest.writeString(name)
        dest.writeStringList(challenges)
        dest.writeString(time)
        dest.writeInt(repeats.size)
        repeats.forEach { dest.writeInt(it) }
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (vibrate) 1 else 0)
        dest.writeInt(snoozeCount)
        dest.writeInt(snoozeTime)
        dest.writeString(ringtoneUri)
        dest.writeString(ringtoneName)
        dest.writeInt(volume)
        dest.writeInt(if (loudEnabled) 1 else 0)
        dest.writeInt(if (periodEnabled) 1 else 0)
        dest.writeInt(periodStart)
        dest.writeInt(periodEnd)
        dest.writeInt(if (muteInHolidays) 1 else 0)
        dest.writeInt(if (quickSnooze) 1 else 0)
        dest.writeString(note)
        dest.writeString(audioNoteUri)
        dest.writeInt(wakeRecheckSeconds)
        dest.writeString(dynamicTime)
        dest.writeInt(if (mutableSnoozeTime) 1 else 0)
        dest.writeInt(if (isPaused) 1 else 0)
        dest.writeInt(if (gentleVolume) 1 else 0)
    }

    // Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
    // up when unparcelling. createFromParcel always returns a new Alarm despite its nullable type.
    companion object CREATOR : Parcelable.Creator<Alarm> {
        override fun createFromParcel(parcel: Parcel): Alarm? = Alarm(parcel)
        override fun newArray(size: Int): Array<Alarm?> = arrayOfNulls(size)

        /** The time left until the alarm rings, as in "alarm set for" (see formatDuration). */
        @JvmStatic
        fun describe(alarm: Alarm, context: Context, short: Boolean, mask: Int): String =
            alarm.formatDuration(context, short)

        /**
         * Cancels the pending broadcast to Receiver that has request code -1 and action dismiss.
         * Any exception, including one from a null AlarmManager, is swallowed without a log.
         */
        fun cancelDismissAlarm(context: Context) {
            val alarmManager = context.getSystemService(AlarmManager::class.java)
            val alarmIntent = Intent(context, Receiver::class.java)
            try {
                alarmIntent.action = "dismiss"
                alarmManager!!.cancel(
                    PendingIntent.getBroadcast(
                        context, -1, alarmIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            } catch (e: Exception) {
            }
        }
    }
}
