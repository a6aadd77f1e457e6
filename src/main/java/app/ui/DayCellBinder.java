/*
 * Binds each day cell of the week calendar shown by PanelFragment. It shows the day number from
 * either the shamsi calendar or the Gregorian date, in Persian digits when the locale language is
 * "fa". It picks text and background colors from theme attributes based on whether the day is
 * selected, whether its hijri day matches the filter, and whether its holiday name contains the
 * localized holiday word. It shows event dots and attaches a click listener that selects the date.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendar.core.WeekDay;
import com.kizitonwose.calendar.view.WeekDayBinder;
import com.sellefen.deLate.app.R;
import app.calendar.Calendar2;
import kotlin.text.StringsKt;

import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class DayCellBinder implements WeekDayBinder<CalendarDayViewHolder> {
   public final PanelFragment host;
   /**
    * When true, filter is searched for the day's hijri day number and a match colors the day with
    * colorError.
    */
   public final boolean showHolidays;
   /**
    * Matching is a substring test, so a filter "15" matches hijri days 1, 5 and 15.
    */
   public final String filter;
   public final TextView dayLabel;
   public final RecyclerView recycler;
   public final View markerView;
   public final View selectionView;

   public DayCellBinder(PanelFragment host, boolean showHolidays, String filter, TextView dayLabel, RecyclerView recycler, View markerView, View selectionView) {
      this.host = host;
      this.showHolidays = showHolidays;
      this.filter = filter;
      this.dayLabel = dayLabel;
      this.recycler = recycler;
      this.markerView = markerView;
      this.selectionView = selectionView;
   }

   @Override
   public final void bind(CalendarDayViewHolder holder, WeekDay data) {
      CalendarDayViewHolder h = (CalendarDayViewHolder) holder;
      WeekDay day = (WeekDay) data;
      // The day is stored on the holder before anything else, and the selection check below reads
      // it back from there.
      h.day = day;
      PanelFragment panelFrag = this.host;
      int primaryColor = panelFrag.requireContext().getColor(R.color.colorPrimary);
      ImageView background = h.backgroundView;
      background.setColorFilter(primaryColor);
      boolean isShamsi = Intrinsics.areEqual(panelFrag.calendarType, "shamsi");
      LocalDate date = day.getDate();
      // In shamsi mode the date is converted to an instant and read through Calendar2, so a
      // Gregorian date's number can differ from the shown one; otherwise the Gregorian day of
      // month is used.
      int currentDay = isShamsi ? new Calendar2(Date.from(AlarmUtils.toInstant(date))).day : date.getDayOfMonth();
      boolean isPersian = Intrinsics.areEqual(Locale.getDefault().getLanguage(), "fa");
      String dayNumber = String.valueOf(currentDay);
      // Digit style follows only the device language, not the calendar type, so a Gregorian
      // calendar still shows Persian digits under "fa".
      String label = isPersian ? AlarmUtils.toPersianDigits(dayNumber) : dayNumber;
      TextView dayText = h.dayText;
      dayText.setText(label);
      WeekDay boundDay = h.day;
      LocalDate selectedDate = panelFrag.selectedDate;
      // A null selectedDate never equals a real date, so no cell is drawn as selected in that
      // case.
      boolean isSelected = Intrinsics.areEqual(boundDay.getDate(), selectedDate);
      String filter = this.filter;
      boolean showHolidays = this.showHolidays;
      ImageView eventDot = h.eventDotView;
      ImageView publicEventDot = h.publicEventDotView;
      // Breaking out of this block keeps whatever colors were already set, while falling through
      // the inner holiday block applies the red colors.
      colors: {
         if (isSelected) {
            // Both dots are hidden on the selected day (8 is View.GONE), whether or not it has
            // events or holidays.
            publicEventDot.setVisibility(8);
            eventDot.setVisibility(8);
            dayText.setTextColor(AlarmUtils.resolveThemeColor(R.attr.colorOnPrimary, panelFrag.requireContext()));
            background.setColorFilter(AlarmUtils.resolveThemeColor(R.attr.colorPrimary, panelFrag.requireContext()));
            // A selected day turns red when it matches the filter or is a shamsi holiday
            holiday: {
               if (showHolidays) {
                  if (StringsKt.contains(filter, String.valueOf(AlarmUtils.getHijriDay(panelFrag.requireContext(), date)), false)) {
                     // A filter match skips the shamsi holiday checks and goes straight to the red
                     // colors.
                     break holiday;
                  }
               }

               if (!Intrinsics.areEqual(panelFrag.calendarType, "shamsi")) {
                  break colors;
               }

               Context context = panelFrag.getContext();
               // getContext is null while the fragment is detached, and the selected day then
               // keeps the primary colors.
               if (context == null) {
                  break colors;
               }

               String holidayName = AlarmUtils.getHolidayName(context, date);
               if (holidayName == null) {
                  break colors;
               }

               String holidayWord = panelFrag.getString(R.string.holiday);
               // Only holiday names that contain the localized holiday word turn the day red;
               // other named public events do not.
               if (!StringsKt.contains(holidayName, holidayWord, false)) {
                  break colors;
               }
            }

            dayText.setTextColor(AlarmUtils.resolveThemeColor(R.attr.colorError, panelFrag.requireContext()));
            background.setColorFilter(AlarmUtils.resolveThemeColor(R.attr.colorErrorContainer, panelFrag.requireContext()));
         } else {
            // The event dot is VISIBLE (0) when the date key has any stored events and GONE (8)
            // otherwise.
            eventDot.setVisibility(!AlarmUtils.getEvents(panelFrag.requireContext(), AlarmUtils.toDateKey(date)).isEmpty() ? 0 : 8);
            background.setColorFilter(AlarmUtils.resolveThemeColor(R.attr.colorSurfaceVariant, panelFrag.requireContext()));
            Context colorContext;
            int colorAttr;
            if (showHolidays) {
               if (StringsKt.contains(filter, String.valueOf(AlarmUtils.getHijriDay(panelFrag.requireContext(), date)), false)) {
                  colorContext = panelFrag.requireContext();
                  colorAttr = R.attr.colorError;
               } else {
                  colorContext = panelFrag.requireContext();
                  colorAttr = R.attr.colorOnSurfaceVariant;
               }
            } else {
               colorContext = panelFrag.requireContext();
               colorAttr = R.attr.colorOnSurfaceVariant;
            }

            dayText.setTextColor(AlarmUtils.resolveThemeColor(colorAttr, colorContext));
            // In shamsi mode a holiday name can override the filter-based text color, since
            // colorError is set again after it.
            if (Intrinsics.areEqual(panelFrag.calendarType, "shamsi")) {
               Context context = panelFrag.getContext();
               if (context != null) {
                  String holidayName = AlarmUtils.getHolidayName(context, date);
                  if (holidayName != null) {
                     // Any non-empty name shows the public event dot, but only names containing
                     // the holiday word also turn the text red.
                     if (!Intrinsics.areEqual(holidayName, "")) {
                        publicEventDot.setVisibility(0);
                        String holidayWord = panelFrag.getString(R.string.holiday);
                        if (StringsKt.contains(holidayName, holidayWord, false)) {
                           dayText.setTextColor(AlarmUtils.resolveThemeColor(R.attr.colorError, panelFrag.requireContext()));
                        }
                     } else {
                        publicEventDot.setVisibility(8);
                     }
                  }
               }
            }
         }
      }

      // A new listener is built on every bind so that a recycled cell always selects the day it
      // currently shows.
      h.getView().setOnClickListener(new DateSelectionClickListener(day, this.host, this.dayLabel, this.recycler, this.markerView, this.selectionView, 1));
   }

   @Override
   public final CalendarDayViewHolder create(View view) {
      return new CalendarDayViewHolder(view);
   }
}
