package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellefen.deLate.app.calendar.MonthDateType;
import com.sellefen.deLate.app.calendar.MonthDayItem;
import com.sellefen.deLate.app.calendar.RangeDateType;
import com.sellefen.deLate.app.calendar.RangeDayItem;

public final class DateSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final PanelFragment fragment;
    public final java.io.Serializable payload;
    public final TextView headerTextView;
    public final RecyclerView recyclerView;
    public final View firstView;
    public final View secondView;

    public DateSelectionClickListener(View view, View view2, TextView textView, RecyclerView recyclerView, PanelFragment panelFragment, k9.p_2 clearPastSelected) {
        this.kind = 0;
        this.payload = clearPastSelected;
        this.fragment = panelFragment;
        this.headerTextView = textView;
        this.recyclerView = recyclerView;
        this.firstView = view;
        this.secondView = view2;
    }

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
                k9.p_2 clearPastSelected = (k9.p_2) serializable;
                TextView textView = this.headerTextView;
                RecyclerView recyclerView = this.recyclerView;
                View view2 = this.firstView;
                View view3 = this.secondView;
                int i2 = PanelFragment.$stable;
                i9.a_2.n(panelFragment, "");
                i9.a_2.n(clearPastSelected, "$clearPastSelected");
                PanelFragment.clearSelection(view2, view3, textView, recyclerView, panelFragment, clearPastSelected);
                return;
            case 1:
                RangeDayItem rangeDay = (RangeDayItem) serializable;
                TextView textView2 = this.headerTextView;
                RecyclerView recyclerView2 = this.recyclerView;
                View view4 = this.firstView;
                View view5 = this.secondView;
                i9.a_2.n(rangeDay, "");
                i9.a_2.n(panelFragment, "");
                RangeDateType rangeDate = RangeDateType.RangeDate;
                if (rangeDay.type != rangeDate || i9.a_2.e(rangeDay.date, panelFragment.selectedDate)) {
                    return;
                }
                PanelFragment.selectDate(panelFragment, textView2, recyclerView2, view4, view5, rangeDay.date);
                return;
            default:
                MonthDayItem monthDay = (MonthDayItem) serializable;
                TextView textView3 = this.headerTextView;
                RecyclerView recyclerView3 = this.recyclerView;
                View view6 = this.firstView;
                View view7 = this.secondView;
                i9.a_2.n(monthDay, "");
                i9.a_2.n(panelFragment, "");
                MonthDateType monthDate = MonthDateType.MonthDate;
                if (monthDay.type != monthDate || i9.a_2.e(monthDay.date, panelFragment.selectedDate)) {
                    return;
                }
                PanelFragment.selectDate(panelFragment, textView3, recyclerView3, view6, view7, monthDay.date);
                return;
        }
    }
}
