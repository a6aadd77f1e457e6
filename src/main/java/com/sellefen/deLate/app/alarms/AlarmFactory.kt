package com.sellefen.deLate.app.alarms

import android.content.Context
import android.media.RingtoneManager
import app.data.Alarm
import app.ui.AlarmUtils
import com.sellefen.deLate.app.R
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * A new, unsaved alarm (id 0, so storing it assigns an id) with default settings for the current
 * time: the default tone and the user's default challenge ("defaultChallenge", chosen during
 * onboarding).
 */
fun createAlarm(context: Context): Alarm = Alarm(
    alarmId = 0,
    name = context.getString(R.string.good_morning),
    challenges = arrayListOf(AlarmUtils.getPreference(context, "defaultChallenge", "1&^&2&^&3&^&-1&^&5") as String),
    time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")),
    repeats = listOf(),
    enabled = true,
    vibrate = true, // the editor shows a new alarm with its vibrate switch (soundSwitch) on, to match
    snoozeCount = 3,
    snoozeTime = 5,
    ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_ALARM)?.toString()
        ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString(),
    ringtoneName = "",
    volume = 10,
    loudEnabled = false,
    periodEnabled = false,
    periodStart = 0,
    periodEnd = 0,
    muteInHolidays = false,
    quickSnooze = false,
    note = "",
    audioNoteUri = "",
    wakeRecheckSeconds = 0,
    dynamicTime = "",
    mutableSnoozeTime = false,
    isPaused = false,
    gentleVolume = false
)
