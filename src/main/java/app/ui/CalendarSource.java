/*
 * Handles a tap on a calendar day. It receives the tapped date and a runnable that applies that
 * day's selection. The shared holder always keeps the runnable that undoes the current selection:
 * the old one is run, replaced and the new one run. The date is then converted to a LocalDate and
 * handed to PanelFragment.selectDate with the date label, list, empty view and content view.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.Calendar2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

import java.time.LocalDate;

public final class CalendarSource implements Function2 {
    public final ObjectRef clearPastSelected;
    public final PanelFragment owner;
    public final TextView dateText;
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final View contentView;

    public CalendarSource(View emptyView, View contentView, TextView dateText, RecyclerView recyclerView, PanelFragment owner, ObjectRef clearPastSelected) {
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
        int defaultIndex = PanelFragment.DEFAULT_POSITION;
        ObjectRef selectedRefHolder = this.clearPastSelected;
        PanelFragment owner = this.owner;

        // Clear the previous selection, then remember and apply the new one
        ((Runnable) selectedRefHolder.element).run();
        selectedRefHolder.element = runnable;

        runnable.run();
        // The tapped Jalali day is selected by its Gregorian date.
        LocalDate of = LocalDate.of(
                date.gregorianYear,
                date.gregorianMonth,
                date.gregorianDay
        );
        owner.selectDate(
                dateText,
                recyclerView,
                this.emptyView,
                this.contentView,
                of
        );
        return Unit.INSTANCE;
    }
}
