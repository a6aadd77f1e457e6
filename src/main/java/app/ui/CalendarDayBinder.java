package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellefen.deLate.app.R;

import java.time.LocalDate;
import java.util.Locale;

/**
 * Binds calendar day cells. Days outside the shown month are faded, and the selected date and
 * highlighted days get their own colors.
 */
public final class CalendarDayBinder implements l7.e_2 {
    public final PanelFragment fragment;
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
    public final l7.h_2 b(final View view) {
        return new CalendarDayViewHolder2(view);
    }

    @Override
    public final void a(final l7.h_2 dayViewHolderBase, final Object o) {
        final CalendarDayViewHolder2 calendarDayViewHolder2;
        final j7.a_2 dayModel;
        final j7.a_2 day;
        final LocalDate date;
        calendarDayViewHolder2 = (CalendarDayViewHolder2) dayViewHolderBase;
        day = (j7.a_2) o;
        // The holder keeps the day so the null check below can read it back; a missing day throws
        // instead of drawing stale data.
        i9.a_2.n(day, "data");
        calendarDayViewHolder2.day = day;
        // days outside the shown month are drawn faded
        float alpha;
        if (day.b != j7.c_2.MonthDate) {
            alpha = 0.5f;
        }
        else {
            alpha = 1.0f;
        }
        final View itemView = calendarDayViewHolder2.a;
        itemView.setAlpha(alpha);
        date = day.a;
        final int dayOfMonth = date.getDayOfMonth();
        // For a Persian locale the day number is shown in Persian digits, so "12" is displayed
        // with the matching Persian numerals.
        final boolean persian = i9.a_2.e(Locale.getDefault().getLanguage(), "fa");
        final String string = String.valueOf(dayOfMonth);
        final String persianDigits = persian ? AppUtils.toPersianDigits(string) : string;
        final TextView dayText = calendarDayViewHolder2.dayText;
        dayText.setText(persianDigits);
        dayModel = calendarDayViewHolder2.day;
        if (dayModel == null) {
            i9.a_2.G1("day");
            throw null;
        }
        final ImageView background = calendarDayViewHolder2.background;
        final ImageView eventDot = calendarDayViewHolder2.eventDot;
        // On the selected date both event dots are hidden and primary colors are used, so the
        // selection stays readable.
        if (i9.a_2.e(dayModel.a, this.fragment.selectedDate)) {
            calendarDayViewHolder2.publicEventDot.setVisibility(View.GONE);
            eventDot.setVisibility(View.GONE);
            final Context context = this.fragment.requireContext();
            i9.a_2.m(context, "requireContext(...)");
            dayText.setTextColor(AppUtils.resolveColor(R.attr.colorOnPrimary, context));
            final Context context2 = this.fragment.requireContext();
            i9.a_2.m(context2, "requireContext(...)");
            background.setColorFilter(AppUtils.resolveColor(R.attr.colorPrimary, context2));
            if (this.highlightSelected) {
                final Context context3 = this.fragment.requireContext();
                i9.a_2.m(context3, "requireContext(...)");
                // k0 is checked against the day number given by getDayNumber, not against the day
                // of month, so the highlight follows that numbering.
                if (r9.i_2.k0(this.highlightText, String.valueOf(AppUtils.getDayNumber(context3, date)))) {
                    final Context context4 = this.fragment.requireContext();
                    i9.a_2.m(context4, "requireContext(...)");
                    dayText.setTextColor(AppUtils.resolveColor(R.attr.colorError, context4));
                    final Context context5 = this.fragment.requireContext();
                    i9.a_2.m(context5, "requireContext(...)");
                    background.setColorFilter(AppUtils.resolveColor(R.attr.colorErrorContainer, context5));
                }
            }
        }
        else {
            final Context context5 = this.fragment.requireContext();
            i9.a_2.m(context5, "requireContext(...)");
            // The event dot appears only when events exist under this date's key, and it is hidden
            // otherwise because the view may be reused.
            if (!AppUtils.getEvents(context5, AppUtils.toDateKey(date)).isEmpty()) {
                eventDot.setVisibility(View.VISIBLE);
            }
            else {
                eventDot.setVisibility(View.GONE);
            }
            final Context context6 = this.fragment.requireContext();
            i9.a_2.m(context6, "requireContext(...)");
            background.setColorFilter(AppUtils.resolveColor(R.attr.colorSurfaceVariant, context6));
            // colorError is kept only when the highlight matches; every other path falls back to
            // colorOnSurfaceVariant.
            int n = R.attr.colorError;
            Context context8;
            if (this.highlightSelected) {
                final Context context7 = this.fragment.requireContext();
                i9.a_2.m(context7, "requireContext(...)");
                if (r9.i_2.k0(this.highlightText, String.valueOf(AppUtils.getDayNumber(context7, date)))) {
                    context8 = this.fragment.requireContext();
                    i9.a_2.m(context8, "requireContext(...)");
                }
                else {
                    context8 = this.fragment.requireContext();
                    i9.a_2.m(context8, "requireContext(...)");
                    n = R.attr.colorOnSurfaceVariant;
                }
            }
            else {
                context8 = this.fragment.requireContext();
                i9.a_2.m(context8, "requireContext(...)");
                n = R.attr.colorOnSurfaceVariant;
            }
            dayText.setTextColor(AppUtils.resolveColor(n, context8));
        }
        final PanelFragment panelFragment = this.fragment;
        final TextView dateLabel = this.dateLabel;
        final RecyclerView dayList = this.dayList;
        final View emptyView = this.emptyView;
        final View footerView = this.footerView;
        // The listener is replaced on every bind so a recycled view never reacts with the day it
        // showed before.
        itemView.setOnClickListener(new DayClickListener(day, panelFragment, dateLabel, dayList, emptyView, footerView, 2));
    }
}
