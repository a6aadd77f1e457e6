/*
 * Home-screen widget provider that, on each update, fills the calendar_widget layout with today's
 * weekday, day of month and month name. The values come either from Calendar2 or from java.time,
 * chosen by the stored calendar type. The language preference picks Persian or Latin names.
 * Tapping the widget root fires the intent from AlarmUtils.getPendingIntent, and the enable and
 * disable hooks do nothing.
 */
package com.sellefen.deLate.app;

import android.widget.RemoteViews;

import app.ui.AlarmUtils;

import alarm.PreferenceReader;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;

import app.calendar.Calendar2;

public final class CalendarWidget extends android.appwidget.AppWidgetProvider {
    
    public CalendarWidget() {
        super();
    }
    
    @java.lang.Override
    public void onUpdate(@org.jetbrains.annotations.NotNull
    android.content.Context context, @org.jetbrains.annotations.NotNull
    android.appwidget.AppWidgetManager appWidgetManager, @org.jetbrains.annotations.NotNull
    int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Preferences are read again for every widget id, and all widgets in one call are
            // filled with the same calendar type and language.
            PreferenceReader preferences = new PreferenceReader(context);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.calendar_widget);
            String monthName;
            // Only the exact value shamsi selects Calendar2; any other calendar type uses the
            // java.time branch.
            if (Intrinsics.areEqual(preferences.getCalendarType(), "shamsi")) {
                Calendar2 calendar = new Calendar2(Long.valueOf(System.currentTimeMillis()));
                views.setTextViewText(R.id.weekDay, Intrinsics.areEqual(preferences.getLanguage(), "fa")
                        ? calendar.faWeekDayNames[Calendar2.getDayOfWeekIndex(calendar)]
                        : calendar.weekDayNames[Calendar2.getDayOfWeekIndex(calendar)]);
                // calendar.month is treated as 1-based: month 1 reads index 0, Farvardin, and
                // month 12 reads Esfand. This list is used only when the language is not fa.
                List monthNames = java.util.Arrays.asList(new String[]{"Farvardin", "Ordibehesht", "Khordad", "Tir",
                        "Mordad", "Shahrivar", "Mehr", "Aban", "Azar", "Day", "Bahman", "Esfand"});
                views.setTextViewText(R.id.monthDay, AlarmUtils.localizeDigits(String.valueOf(calendar.day)));
                monthName = Intrinsics.areEqual(preferences.getLanguage(), "fa")
                        ? calendar.getMonthName()
                        : (String) monthNames.get(calendar.month - 1);
            } else {
                views.setTextViewText(R.id.weekDay,
                        LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.FULL, new Locale(preferences.getLanguage())));
                views.setTextViewText(R.id.monthDay, String.valueOf(LocalDate.now().getDayOfMonth()));
                monthName = LocalDate.now().getMonth().getDisplayName(TextStyle.FULL, new Locale(preferences.getLanguage()));
            }
            views.setTextViewText(R.id.monthName, monthName);
            // Every widget gets the same click intent, built with request code 8979.
            views.setOnClickPendingIntent(R.id.root, AlarmUtils.getPendingIntent(context, 8979));
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
    
    @java.lang.Override
    public void onEnabled(@org.jetbrains.annotations.NotNull
    android.content.Context context) {
    }
    
    @java.lang.Override
    public void onDisabled(@org.jetbrains.annotations.NotNull
    android.content.Context context) {
    }
}
