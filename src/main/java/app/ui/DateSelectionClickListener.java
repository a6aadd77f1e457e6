/*
 * One click listener serves three calendar actions, chosen by kind: kind 0 clears the selection
 * through PanelFragment.clearSelection, kind 1 selects a week-calendar day, and any other kind
 * selects a month-calendar day, both through PanelFragment.selectDate. The first constructor fixes
 * kind at 0 and stores the Ref holder as payload. The second takes the kind and a WeekDay or
 * CalendarDay payload from the caller. The same header text view, recycler view and two views are
 * passed unchanged to whichever fragment method runs.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendar.core.DayPosition;
import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.core.WeekDayPosition;
import com.kizitonwose.calendar.core.WeekDay;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DateSelectionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 clears, 1 handles a week day, any other value a month day. It
     * also decides how payload is cast, so kind and payload must be given as a matching pair.
     */
    public final int kind;
    public final PanelFragment fragment;
    /**
     * Holds a Ref.ObjectRef for kind 0, a WeekDay for kind 1 and a CalendarDay otherwise; a
     * mismatch fails with ClassCastException only when the view is clicked.
     */
    public final java.io.Serializable payload;
    public final TextView headerTextView;
    public final RecyclerView recyclerView;
    public final View firstView;
    public final View secondView;

    /**
     * Clear-selection variant: kind is fixed at 0 and the shared holder becomes the payload.
     */
    public DateSelectionClickListener(View view, View view2, TextView textView, RecyclerView recyclerView, PanelFragment panelFragment, Ref.ObjectRef clearPastSelected) {
        this.kind = 0;
        this.payload = clearPastSelected;
        this.fragment = panelFragment;
        this.headerTextView = textView;
        this.recyclerView = recyclerView;
        this.firstView = view;
        this.secondView = view2;
    }

    /**
     * Day-selection variant: pass 1 with a WeekDay, or any other value with a CalendarDay.
     */
    public DateSelectionClickListener(java.io.Serializable serializable, PanelFragment panelFragment, TextView textView, RecyclerView recyclerView, View view, View view2, int i) {
        this.kind = i;
        this.payload = serializable;
        this.fragment = panelFragment;
        this.headerTextView = textView;
        this.recyclerView = recyclerView;
        this.firstView = view;
        this.secondView = view2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        PanelFragment panelFragment = this.fragment;
        java.io.Serializable serializable = this.payload;
        switch (i) {
            case 0:
                Ref.ObjectRef clearPastSelected = (Ref.ObjectRef) serializable;
                TextView textView = this.headerTextView;
                RecyclerView recyclerView = this.recyclerView;
                View view2 = this.firstView;
                View view3 = this.secondView;
                int i2 = PanelFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(panelFragment, "");
                Intrinsics.checkNotNullParameter(clearPastSelected, "$clearPastSelected");
                // The holder itself is passed, not its element, so the fragment works on the same
                // reference the caller created.
                PanelFragment.clearSelection(view2, view3, textView, recyclerView, panelFragment, clearPastSelected);
                return;
            case 1:
                WeekDay rangeDay = (WeekDay) serializable;
                TextView textView2 = this.headerTextView;
                RecyclerView recyclerView2 = this.recyclerView;
                View view4 = this.firstView;
                View view5 = this.secondView;
                Intrinsics.checkNotNullParameter(rangeDay, "");
                Intrinsics.checkNotNullParameter(panelFragment, "");
                WeekDayPosition rangeDate = WeekDayPosition.RangeDate;
                // Only in-range week days that differ from the current selection go on; tapping
                // the already selected date, or a day whose position is not RangeDate, returns
                // without any change.
                if (rangeDay.getPosition() != rangeDate || Intrinsics.areEqual(rangeDay.getDate(), panelFragment.selectedDate)) {
                    return;
                }
                panelFragment.selectDate(textView2, recyclerView2, view4, view5, rangeDay.getDate());
                return;
            default:
                CalendarDay monthDay = (CalendarDay) serializable;
                TextView textView3 = this.headerTextView;
                RecyclerView recyclerView3 = this.recyclerView;
                View view6 = this.firstView;
                View view7 = this.secondView;
                Intrinsics.checkNotNullParameter(monthDay, "");
                Intrinsics.checkNotNullParameter(panelFragment, "");
                DayPosition monthDate = DayPosition.MonthDate;
                // Same filter for the month calendar: days with any position other than MonthDate,
                // and the already selected date, are ignored.
                if (monthDay.getPosition() != monthDate || Intrinsics.areEqual(monthDay.getDate(), panelFragment.selectedDate)) {
                    return;
                }
                panelFragment.selectDate(textView3, recyclerView3, view6, view7, monthDay.getDate());
                return;
        }
    }
}
