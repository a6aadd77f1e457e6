package com.sellefen.deLate.app.prayer

import android.content.Context
import app.ui.AlarmUtils
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.tan

/** The day's times that a dynamic alarm can follow, in the order of R.array.dynamic_times. */
enum class PrayerTime { IMSAK, FAJR, SUNRISE, ZHUHR, ASR, SUNSET, MAGHRIB, ISHA, MIDNIGHT }

/**
 * Calculation methods in the order of R.array.prayer_methods (preference "calcMethod"):
 * fajr angle, isha angle (or minutes after maghrib when ishaMinutes), maghrib angle (0 = sunset),
 * and whether midnight is taken from sunset to fajr (Jafari) rather than sunset to sunrise.
 */
private class Method(val fajr: Double, val isha: Double, val ishaMinutes: Boolean = false, val maghrib: Double = 0.0, val jafariMidnight: Boolean = false)

private val methods = listOf(
    Method(17.7, 14.0, maghrib = 4.5, jafariMidnight = true), // Tehran
    Method(16.0, 14.0, maghrib = 4.0, jafariMidnight = true), // Jafari
    Method(18.0, 18.0), // Karachi
    Method(15.0, 15.0), // ISNA
    Method(18.0, 17.0), // Muslim World League
    Method(18.5, 90.0, ishaMinutes = true), // Umm al-Qura
    Method(19.5, 17.5), // Egypt
)

private fun rad(d: Double) = Math.toRadians(d)
private fun deg(r: Double) = Math.toDegrees(r)
/**
 * Wraps a into [0, b), e.g. fix(-30.0, 360.0) = 330.0 and fix(25.5, 24.0) = 1.5; the extra check
 * keeps a floating-point remainder from ending up below zero.
 */
private fun fix(a: Double, b: Double): Double = (a - b * floor(a / b)).let { if (it < 0) it + b else it }

/**
 * The times of [date] at [location] ("lat,lon", the stored "location" preference), in the device's
 * time zone, by the PrayTimes astronomical formulas and the chosen calculation method.
 */
fun prayerTimes(location: String, date: LocalDate = LocalDate.now(), context: Context): Map<PrayerTime, LocalTime> {
    // Only the first two comma-separated fields are read; a location without a comma, or with a
    // non-numeric part, throws.
    val lat = location.split(',')[0].trim().toDouble()
    val lng = location.split(',')[1].trim().toDouble()
    // An out-of-range stored index is clamped to the nearest method rather than throwing; the
    // stored value must be an Int or the cast fails.
    val method = methods[(AlarmUtils.getPreference(context, "calcMethod", 0) as Int).coerceIn(0, methods.size - 1)]
    // Offset in hours at the start of the day, e.g. +03:30 gives 3.5; a daylight-saving change
    // later that same day is not seen.
    val zone = ZoneId.systemDefault().rules.getOffset(date.atStartOfDay()).totalSeconds / 3600.0

    // Julian day at local noon of the date, moved by the longitude
    var y = date.year
    var m = date.monthValue
    // January and February count as months 13 and 14 of the previous year, as the Julian-day
    // formula requires.
    if (m <= 2) { y -= 1; m += 12 }
    val a = floor(y / 100.0)
    // The last term shifts the day by the longitude's time offset in days, e.g. lng 45 gives 45 /
    // 360 = 0.125 days.
    val jDate = floor(365.25 * (y + 4716)) + floor(30.6001 * (m + 1)) + date.dayOfMonth + (2 - a + floor(a / 4)) - 1524.5 - lng / (15 * 24)

    // declination and equation of time of the sun at day fraction t
    fun sun(t: Double): Pair<Double, Double> {
        val d = jDate + t - 2451545.0
        val g = fix(357.529 + 0.98560028 * d, 360.0)
        val q = fix(280.459 + 0.98564736 * d, 360.0)
        val l = fix(q + 1.915 * sin(rad(g)) + 0.020 * sin(rad(2 * g)), 360.0)
        val e = 23.439 - 0.00000036 * d
        val ra = fix(deg(atan2(cos(rad(e)) * sin(rad(l)), cos(rad(l)))) / 15, 24.0)
        return deg(asin(sin(rad(e)) * sin(rad(l)))) to q / 15 - ra
    }
    fun midDay(t: Double) = fix(12 - sun(t).second, 24.0)
    fun angleTime(angle: Double, t: Double, before: Boolean): Double {
        val decl = sun(t).first
        // acos is only defined when the sun reaches this angle that day; otherwise h is NaN, and
        // roundToLong in time() throws on it.
        val h = deg(acos((-sin(rad(angle)) - sin(rad(decl)) * sin(rad(lat))) / (cos(rad(decl)) * cos(rad(lat))))) / 15
        return midDay(t) + if (before) -h else h
    }

    // Each t is a first guess at the event's hour as a fraction of the day (5/24 = 05:00), used to
    // take the sun's position near that time.
    val fajr = angleTime(method.fajr, 5 / 24.0, true)
    val sunrise = angleTime(0.833, 6 / 24.0, true)
    val dhuhr = midDay(12 / 24.0)
    // Asr uses a shadow factor of 1, the 1 added to the tangent.
    val asr = sun(13 / 24.0).first.let { decl -> angleTime(-deg(atan(1 / (1 + tan(rad(abs(lat - decl)))))), 13 / 24.0, false) }
    val sunset = angleTime(0.833, 18 / 24.0, false)
    val maghrib = if (method.maghrib > 0) angleTime(method.maghrib, 18 / 24.0, false) else sunset
    // With ishaMinutes the isha value is in minutes, so Umm al-Qura's 90 puts isha 1.5 hours after
    // maghrib.
    val isha = if (method.ishaMinutes) maghrib + method.isha / 60 else angleTime(method.isha, 18 / 24.0, false)
    // The night wraps past midnight: sunset 18.0 and sunrise 6.0 give fix(-12, 24) = 12 hours, so
    // MIDNIGHT is 18 + 6 = 24.0, shown as 00:00.
    val night = fix((if (method.jafariMidnight) fajr else sunrise) - sunset, 24.0)

    // The times above are on the longitude's solar clock; adding zone - lng/15 turns them into
    // local clock time, e.g. zone 3.5 at lng 51.4 adds about 0.07 h (4 minutes).
    val local = zone - lng / 15
    // The hours are wrapped into one day before rounding to whole minutes; a result that rounds to
    // 1440 minutes wraps to 00:00 through plusMinutes.
    fun time(hours: Double): LocalTime = LocalTime.MIDNIGHT.plusMinutes((fix(hours + local, 24.0) * 60).roundToLong())
    return mapOf(
        PrayerTime.IMSAK to time(fajr - 10 / 60.0),
        PrayerTime.FAJR to time(fajr),
        PrayerTime.SUNRISE to time(sunrise),
        PrayerTime.ZHUHR to time(dhuhr),
        PrayerTime.ASR to time(asr),
        PrayerTime.SUNSET to time(sunset),
        PrayerTime.MAGHRIB to time(maghrib),
        PrayerTime.ISHA to time(isha),
        PrayerTime.MIDNIGHT to time(sunset + night / 2),
    )
}

/** "HH:mm" [time] moved by [offset] minutes (the "prayersOffset" setting). */
fun applyOffset(offset: Int, time: String): String =
    LocalTime.parse(time).plusMinutes(offset.toLong()).format(DateTimeFormatter.ofPattern("HH:mm"))
