package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calendar.CalendarDay;
import calendarview.DayCellFactory;
import calendarview.DayViewHolderBase;
import com.sellefen.deLate.app.R;
import shamsi.Calendar2;
import text.split.StringUtils;

import java.time.LocalDate;
import java.util.Date;
import java.util.Locale;

/**
 * This binder draws one calendar day cell. Its colours depend on selection, the holiday filter,
 * shamsi holidays and events.
 */
public final class DayCellBinder implements DayCellFactory {
   public final PanelFragment host;
   public final boolean showHolidays;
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
   public final void bindCell(DayViewHolderBase holder, Object data) {
      // The holder is reused, so every branch must set the visibility and colours again.
      CalendarDayViewHolder h = (CalendarDayViewHolder) holder;
      CalendarDay day = (CalendarDay) data;
      h.day = day;
      PanelFragment panelFrag = this.host;
      int primaryColor = panelFrag.requireContext().getColor(R.color.colorPrimary);
      ImageView background = h.backgroundView;
      background.setColorFilter(primaryColor);
      boolean isShamsi = i9.a_2.e(panelFrag.calendarType, "shamsi");
      LocalDate date = day.date;
      // The shamsi calendar shows its own day of the month. Other calendars use the Gregorian day.
      int currentDay = isShamsi ? new Calendar2(Date.from(AppUtils.toInstant(date))).day : date.getDayOfMonth();
      boolean isPersian = i9.a_2.e(Locale.getDefault().getLanguage(), "fa");
      String dayNumber = String.valueOf(currentDay);
      // With a Persian locale the day number uses Persian digits.
      String label = isPersian ? AppUtils.toPersianDigits(dayNumber) : dayNumber;
      TextView dayText = h.dayText;
      dayText.setText(label);
      CalendarDay boundDay = h.day;
      LocalDate selectedDate = panelFrag.selectedDate;
      boolean isSelected = i9.a_2.e(boundDay.date, selectedDate);
      String filter = this.filter;
      boolean showHolidays = this.showHolidays;
      ImageView eventDot = h.eventDotView;
      ImageView publicEventDot = h.publicEventDotView;
      // Breaking out of the colors block keeps the selected primary colours. Leaving the holiday
      // block normally applies the error colours.
      colors: {
         if (isSelected) {
            publicEventDot.setVisibility(8);
            eventDot.setVisibility(8);
            dayText.setTextColor(AppUtils.resolveThemeColor(R.attr.colorOnPrimary, panelFrag.requireContext()));
            background.setColorFilter(AppUtils.resolveThemeColor(R.attr.colorPrimary, panelFrag.requireContext()));
            // A selected day turns red when it matches the filter or is a shamsi holiday
            holiday: {
               if (showHolidays) {
                  // The filter is checked as a substring, so a filter containing 12 also matches
                  // Hijri days 1 and 2.
                  if (StringUtils.contains(filter, String.valueOf(AppUtils.getHijriDay(panelFrag.requireContext(), date)))) {
                     break holiday;
                  }
               }

               if (!i9.a_2.e(panelFrag.calendarType, "shamsi")) {
                  break colors;
               }

               Context context = panelFrag.getContext();
               if (context == null) {
                  break colors;
               }

               String holidayName = AppUtils.getHolidayName(context, date);
               if (holidayName == null) {
                  break colors;
               }

               String holidayWord = panelFrag.getString(R.string.holiday);
               if (!StringUtils.contains(holidayName, holidayWord)) {
                  break colors;
               }
            }

            dayText.setTextColor(AppUtils.resolveThemeColor(R.attr.colorError, panelFrag.requireContext()));
            background.setColorFilter(AppUtils.resolveThemeColor(R.attr.colorErrorContainer, panelFrag.requireContext()));
         } else {
            // The event dot shows only when events are stored for that date key. The dots are
            // always hidden on the selected day.
            eventDot.setVisibility(!AppUtils.getEvents(panelFrag.requireContext(), AppUtils.toDateKey(date)).isEmpty() ? 0 : 8);
            background.setColorFilter(AppUtils.resolveThemeColor(R.attr.colorSurfaceVariant, panelFrag.requireContext()));
            Context colorContext;
            int colorAttr;
            if (showHolidays) {
               if (StringUtils.contains(filter, String.valueOf(AppUtils.getHijriDay(panelFrag.requireContext(), date)))) {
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

            dayText.setTextColor(AppUtils.resolveThemeColor(colorAttr, colorContext));
            if (i9.a_2.e(panelFrag.calendarType, "shamsi")) {
               Context context = panelFrag.getContext();
               if (context != null) {
                  String holidayName = AppUtils.getHolidayName(context, date);
                  if (holidayName != null) {
                     // An empty holiday name hides the public dot. When the name is null, the
                     // recycled holder's previous dot state stays as it was.
                     if (!i9.a_2.e(holidayName, "")) {
                        publicEventDot.setVisibility(0);
                        String holidayWord = panelFrag.getString(R.string.holiday);
                        // Only names containing the localized holiday word make the text red.
                        // Other public events only show the dot.
                        if (StringUtils.contains(holidayName, holidayWord)) {
                           dayText.setTextColor(AppUtils.resolveThemeColor(R.attr.colorError, panelFrag.requireContext()));
                        }
                     } else {
                        publicEventDot.setVisibility(8);
                     }
                  }
               }
            }
         }
      }

      // The click listener is rebound on every bind, so a recycled cell selects its current day.
      h.container.setOnClickListener(new DateSelectionClickListener(day, this.host, this.dayLabel, this.recycler, this.markerView, this.selectionView, 1));
   }

   @Override
   public final DayViewHolderBase createCell(View view) {
      return new CalendarDayViewHolder(view);
   }
}
