package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calendar.Calendar2;
import functions.DayAction;
import refs.DialogBox;
import runtime.Unit;

import java.time.LocalDate;

/**
 * Handles a tap on a calendar day: it clears the old highlight, highlights the new day and shows
 * the entries for that date.
 */
public final class CalendarSource implements DayAction {
    public final DialogBox clearPastSelected;
    public final PanelFragment owner;
    public final TextView dateText;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final View contentView;

    public CalendarSource(View emptyView, View contentView, TextView dateText, RecyclerView recyclerView, PanelFragment owner, DialogBox clearPastSelected) {
        this.clearPastSelected = clearPastSelected;
        this.owner = owner;
        this.dateText = dateText;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.contentView = contentView;
    }

    @Override
    public final Object invoke(Object dateValue, Object runnableValue) {
        TextView dateText = this.dateText;
        RecyclerView recyclerView = this.recyclerView;
        Calendar2 date = (Calendar2) dateValue;
        Runnable runnable = (Runnable) runnableValue;
        int defaultIndex = PanelFragment.defaultIndex;
        DialogBox selectedRefHolder = this.clearPastSelected;
        PanelFragment owner = this.owner;

        // Clear the previous selection, then remember and apply the new one
        ((Runnable) selectedRefHolder.value).run();
        // The new Runnable is stored before it runs, so the next tap clears this day.
        selectedRefHolder.value = runnable;

        runnable.run();
        // LocalDate.of throws DateTimeException when month is outside 1..12 or the day does not
        // exist, for example 2 and 30.
        LocalDate of = LocalDate.of(
                date.year,
                date.month,
                date.dayOfMonth
        );
        PanelFragment.selectDate(
                owner,
                dateText,
                recyclerView,
                this.emptyView,
                this.contentView,
                of
        );
        return Unit.INSTANCE;
    }
}
