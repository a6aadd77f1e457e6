/*
 * Computes prayer times for fixed coordinates with the default time zone set to Asia/Tehran, then
 * checks them against known solar times and against each other. The zone is set before each test
 * and restored after, so other tests run in their own zone. The second test has an alarm derive
 * its time from sunrise through the saved location and offset settings.
 */
package app.weather

import app.data.Alarm
import app.ui.AlarmUtils
import com.sellefen.deLate.app.prayer.PrayerTime
import com.sellefen.deLate.app.prayer.prayerTimes
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Prayer times computed by the app for a known city and day, and a dynamic alarm following one. */
@RunWith(RobolectricTestRunner::class)
class PrayerTimesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val tehran = "35.6892,51.3890"
    /**
     * Captured when the class is constructed, before inTehran changes it, so back() restores the
     * original zone.
     */
    private val zone = TimeZone.getDefault()

    @Before fun inTehran() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"))
    @After fun back() = TimeZone.setDefault(zone)

    private fun near(expected: String, actual: LocalTime?) =
        assertTrue("$actual is not near $expected", Math.abs(Duration.between(LocalTime.parse(expected), actual).toMinutes()) <= 3)

    @Test
    fun tehranOnNowruz1403() {
        val times = prayerTimes(tehran, LocalDate.of(2024, 3, 20), app)
        // NOAA's solar calculation for Tehran on 2024-03-20 (UTC+3:30): sunrise 06:07, noon 12:11, sunset 18:16
        near("06:07", times[PrayerTime.SUNRISE])
        near("12:11", times[PrayerTime.ZHUHR])
        near("18:16", times[PrayerTime.SUNSET])
        // Every prayer time except the last enum entry must come out in ascending order.
        val order = PrayerTime.values().toList().dropLast(1).map { times[it]!! }
        assertEquals(order.sorted(), order)
        AlarmUtils.savePreference(app, "calcMethod", 5) // Umm al-Qura: isha 90 minutes after maghrib
        val ummAlQura = prayerTimes(tehran, LocalDate.of(2024, 3, 20), app)
        // The gap must be exactly 90 minutes, not just near it.
        assertEquals(ummAlQura[PrayerTime.MAGHRIB]!!.plusMinutes(90), ummAlQura[PrayerTime.ISHA])
    }

    @Test
    fun dynamicAlarmFollowsSunriseMovedByTheOffsetSetting() {
        AlarmUtils.savePreference(app, "location", tehran)
        AlarmUtils.savePreference(app, "prayersOffset", 10)
        val alarm = Alarm(0, "dawn", arrayListOf(), "07:00", listOf(), true, true, 3, 5, "", "", 10, false, false, 0, 0, false, false, "", "", 0, "-15&2", false, false, false)
        // updateTime reads the saved location and offset from preferences and rewrites alarm.time.
        alarm.updateTime(app)
        val sunrise = prayerTimes(tehran, LocalDate.now(), app)[PrayerTime.SUNRISE]!!
        // With these settings and the offset of 10, the alarm must land exactly five minutes
        // before today's sunrise, written as its LocalTime string.
        assertEquals(sunrise.minusMinutes(5).toString(), alarm.time)
    }
}
