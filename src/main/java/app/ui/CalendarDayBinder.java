/*
 * Binds each cell of a month calendar to its CalendarDay, drawing the day number, colors and event
 * dot and setting up click handling. The calendar library calls create once per cell view and bind
 * each time a day is shown in it. Colors depend on whether the day equals fragment.selectedDate
 * and on AlarmUtils.getEvents for the day. When highlightSelected is set, they also depend on
 * whether highlightText contains the day's number. A click hands the day and the shared label,
 * list, empty view and footer view to DateSelectionClickListener.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellefen.deLate.app.R;

import java.time.LocalDate;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.DayPosition;
import com.kizitonwose.calendar.view.MonthDayBinder;

public final class CalendarDayBinder implements MonthDayBinder<CalendarDayViewHolder2> {
    public final PanelFragment fragment;
    /**
     * When true, days whose number appears in highlightText get error colors, whether or not they
     * are selected.
     */
    public final boolean highlightSelected;
    public final String highlightText;
    public final TextView dateLabel;
    public final RecyclerView dayList;
    public final View emptyView;
    public final View footerView;

    public CalendarDayBinder(final PanelFragment fragment, final boolean highlightSelected, final String highlightText, final TextView dateLabel, final RecyclerView dayList, final View emptyView, final View footerView) {
        this.fragment = fragment;
        this.highlightSelected = highlightSelected;
        this.highlightText = highlightText;
        this.dateLabel = dateLabel;
        this.dayList = dayList;
        this.emptyView = emptyView;
        this.footerView = footerView;
    }

    @Override
    public final CalendarDayViewHolder2 create(final View view) {
        return new CalendarDayViewHolder2(view);
    }

    @Override
    public final void bind(final CalendarDayViewHolder2 dayViewHolderBase, final CalendarDay o) {
        final CalendarDayViewHolder2 calendarDayViewHolder2;
        final CalendarDay dayModel;
        final CalendarDay day;
        final LocalDate date;
        calendarDayViewHolder2 = (CalendarDayViewHolder2) dayViewHolderBase;
        day = (CalendarDay) o;
        Intrinsics.checkNotNullParameter(day, "data");
        // The holder keeps the day so that later reads in this method, and other users of the
        // holder, see the day most recently bound.
        calendarDayViewHolder2.day = day;
        // days outside the shown month are drawn faded
        float alpha;
        if (day.getPosition() != DayPosition.MonthDate) {
            alpha = 0.5f;
        }
        else {
            alpha = 1.0f;
        }
        final View itemView = calendarDayViewHolder2.getView();
        itemView.setAlpha(alpha);
        date = day.getDate();
        final int dayOfMonth = date.getDayOfMonth();
        // The language is read from the default locale on every bind, so a locale change takes
        // effect the next time cells are rebound.
        final boolean persian = Intrinsics.areEqual(Locale.getDefault().getLanguage(), "fa");
        final String string = String.valueOf(dayOfMonth);
        final String persianDigits = persian ? AlarmUtils.toPersianDigits(string) : string;
        final TextView dayText = calendarDayViewHolder2.dayText;
        dayText.setText(persianDigits);
        dayModel = calendarDayViewHolder2.day;
        if (dayModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("day");
            throw null;
        }
        final ImageView background = calendarDayViewHolder2.background;
        final ImageView eventDot = calendarDayViewHolder2.eventDot;
        // A selected cell hides both dots and switches text and background to the primary color
        // pair, overriding any event dot.
        if (Intrinsics.areEqual(dayModel.getDate(), this.fragment.selectedDate)) {
            calendarDayViewHolder2.publicEventDot.setVisibility(View.GONE);
            eventDot.setVisibility(View.GONE);
            final Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            dayText.setTextColor(AlarmUtils.resolveColor(R.attr.colorOnPrimary, context));
            final Context context2 = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
            background.setColorFilter(AlarmUtils.resolveColor(R.attr.colorPrimary, context2));
            if (this.highlightSelected) {
                final Context context3 = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context3, "requireContext(...)");
                // The match is a substring test on the text form of AlarmUtils.getDayNumber. For
                // example, with highlightText "3,10" and a day number of 10, "10" is found and the
                // error colors replace the primary pair.
                if (StringsKt.contains(this.highlightText, String.valueOf(AlarmUtils.getDayNumber(context3, date)), false)) {
                    final Context context4 = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "requireContext(...)");
                    dayText.setTextColor(AlarmUtils.resolveColor(R.attr.colorError, context4));
                    final Context context5 = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context5, "requireContext(...)");
                    background.setColorFilter(AlarmUtils.resolveColor(R.attr.colorErrorContainer, context5));
                }
            }
        }
        else {
            final Context context5 = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context5, "requireContext(...)");
            // The event dot shows only when AlarmUtils.getEvents returns at least one entry for
            // the key that toDateKey builds from this date.
            if (!AlarmUtils.getEvents(context5, AlarmUtils.toDateKey(date)).isEmpty()) {
                eventDot.setVisibility(View.VISIBLE);
            }
            else {
                eventDot.setVisibility(View.GONE);
            }
            final Context context6 = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context6, "requireContext(...)");
            background.setColorFilter(AlarmUtils.resolveColor(R.attr.colorSurfaceVariant, context6));
            // The error color is the default. Every case except a highlight match replaces it with
            // the on-surface-variant color, so the text color is resolved with a single call.
            int n = R.attr.colorError;
            Context context8;
            if (this.highlightSelected) {
                final Context context7 = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context7, "requireContext(...)");
                if (StringsKt.contains(this.highlightText, String.valueOf(AlarmUtils.getDayNumber(context7, date)), false)) {
                    context8 = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context8, "requireContext(...)");
                }
                else {
                    context8 = this.fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context8, "requireContext(...)");
                    n = R.attr.colorOnSurfaceVariant;
                }
            }
            else {
                context8 = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context8, "requireContext(...)");
                n = R.attr.colorOnSurfaceVariant;
            }
            dayText.setTextColor(AlarmUtils.resolveColor(n, context8));
        }
        final PanelFragment panelFragment = this.fragment;
        final TextView dateLabel = this.dateLabel;
        final RecyclerView dayList = this.dayList;
        final View emptyView = this.emptyView;
        final View footerView = this.footerView;
        // A new listener is built on every bind so that it captures this day, not a day the
        // recycled cell showed earlier; it is given mode 2.
        itemView.setOnClickListener(new DateSelectionClickListener(day, panelFragment, dateLabel, dayList, emptyView, footerView, 2));
    }
}
