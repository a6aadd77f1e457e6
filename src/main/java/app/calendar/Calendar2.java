package app.calendar;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.Locale;

/**
 * A Persian (Shamsi, Jalali) calendar date: the Shamsi year, month (1..12) and day, with the
 * Gregorian date and time it stands for. Callers name it calendar.Calendar2, shamsi.Calendar2,
 * ua.Calendar2 and ua.a_2.
 */
public final class Calendar2 {
    /**
     * Index with weekdayIndex: 0 is Saturday, as the Persian week starts.
     */
    public static final String[] weekDayNames = {"Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday"};
    public static final String[] faWeekDayNames = {"شنبه", "یکشنبه", "دوشنبه", "سه‌شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};
    public static final String[] monthNames = {"Farvardin", "Ordibehesht", "Khordad", "Tir", "Mordad", "Shahrivar", "Mehr", "Aban", "Azar", "Dey", "Bahman", "Esfand"};
    public static final String[] faMonthNames = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    /** Shamsi year, month (1..12) and day of month. */
    public int year;
    public int month;
    public int day;
    /** The same day in the Gregorian calendar. */
    public int gregorianYear;
    public int gregorianMonth;
    public int gregorianDay;
    public long timeInMillis;

    private LocalDateTime dateTime;

    public Calendar2(Date date) {
        this(date.getTime());
    }

    /**
     * A null value throws on unboxing. The instant is read in the system default zone.
     */
    public Calendar2(Long timeInMillis) {
        set(LocalDateTime.ofInstant(Instant.ofEpochMilli(timeInMillis), ZoneId.systemDefault()));
    }

    private void set(LocalDateTime dateTime) {
        this.dateTime = dateTime;
        this.timeInMillis = dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        LocalDate date = dateTime.toLocalDate();
        gregorianYear = date.getYear();
        gregorianMonth = date.getMonthValue();
        gregorianDay = date.getDayOfMonth();
        // Gregorian to Shamsi by day count (the arithmetic form of the 33-year cycle).
        int[] monthStart = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        // With gy2, the leap day of the current year is counted only once February is past.
        int gy2 = gregorianMonth > 2 ? gregorianYear + 1 : gregorianYear;
        long days = 355666 + 365L * gregorianYear + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gregorianDay + monthStart[gregorianMonth - 1];
        // 12053 = 33 * 365 + 8 and 1461 = 4 * 365 + 1. These steps peel off whole cycles, leaving
        // days as a 0-based day within the Shamsi year.
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        // Example: days 366 becomes jy + 1 and day 0 of that year.
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        year = (int) jy;
        // 186 = 6 * 31, the days of the first six months. Example: days 200 gives month 7, day 15.
        if (days < 186) {
            month = 1 + (int) (days / 31);
            day = 1 + (int) (days % 31);
        } else {
            month = 7 + (int) ((days - 186) / 30);
            day = 1 + (int) ((days - 186) % 30);
        }
    }

    /** Moves to another day of the same Shamsi month, keeping the time of day. */
    public void setDayOfMonth(int dayOfMonth) {
        set(dateTime.plusDays(dayOfMonth - day));
    }

    /** Days in this Shamsi month: 31 for the first six, 30 for the next five, 29 or 30 for Esfand. */
    public int monthLength() {
        if (month <= 6) return 31;
        if (month <= 11) return 30;
        // Esfand: step to day 30. If that lands in Farvardin, this Esfand has 29 days.
        Calendar2 day30 = new Calendar2(timeInMillis);
        day30.set(dateTime.plusDays(30 - day));
        return day30.month == 12 ? 30 : 29;
    }

    public String getMonthName() {
        // month runs 1..12, so the index is month - 1.
        return faMonthNames[month - 1];
    }

    /** Day of the week with the Persian week: 0 is Saturday, 6 is Friday. */
    public static int weekdayIndex(Calendar2 date) {
        // DayOfWeek runs Monday 1 to Sunday 7; adding 1 mod 7 gives Saturday 0, Sunday 1 and
        // Friday 6.
        return (date.dateTime.getDayOfWeek().getValue() + 1) % 7;
    }

    public static int getDayOfWeekIndex(Calendar2 date) {
        return weekdayIndex(date);
    }

    /** Day 1 of the Shamsi month that lies months Shamsi months from date's month. */
    public static Calendar2 addMonths(LocalDate date, int months) {
        // Midnight of date in the system zone, then day 1 of its Shamsi month; months 0 returns
        // just that.
        Calendar2 result = new Calendar2(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
        result.setDayOfMonth(1);
        // Each step adds the current month's length, landing on day 1 of the next month.
        for (int i = 0; i < months; i++) {
            result.set(result.dateTime.plusDays(result.monthLength()));
        }
        // Back one day to the previous month's last day, then to its day 1.
        for (int i = 0; i > months; i--) {
            result.set(result.dateTime.minusDays(1));
            result.setDayOfMonth(1);
        }
        return result;
    }

    /** For example "1403/01/15 08:30:00". */
    @Override
    public String toString() {
        return String.format(Locale.US, "%04d/%02d/%02d %02d:%02d:%02d", year, month, day,
                dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond());
    }
}
