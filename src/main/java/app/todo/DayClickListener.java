/*
 * Handles a tap on a day cell. It moves the shared date instance to the tapped day and hands it to
 * the callback together with a runnable. That runnable can later redraw the cell unselected. Then
 * it redraws the cell as selected. The runnable and the later bind all receive the same date
 * instance, so they see the day set here.
 */
package app.todo;

import android.view.View;

import app.calendar.Calendar2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class DayClickListener implements View.OnClickListener {
    public final Function2 dayClicked;

    public final Calendar2 dateInstance;

    public final int day;

    public final int firstDay;

    public final DayViewHolder owner;

    public final LocalDate selectedDate;

    public DayClickListener(Function2 dayClicked, Calendar2 dateInstance, int day, int firstDay, DayViewHolder owner, LocalDate selectedDate) {
        this.dayClicked = dayClicked;
        this.dateInstance = dateInstance;
        this.day = day;
        this.firstDay = firstDay;
        this.owner = owner;
        this.selectedDate = selectedDate;
    }

    @Override
    public final void onClick(View view) {
        int i = this.day;
        Function2 dayClicked = this.dayClicked;
        Intrinsics.checkNotNullParameter(dayClicked, "$dayClicked");
        Calendar2 dateInstance = this.dateInstance;
        Intrinsics.checkNotNullParameter(dateInstance, "$dateInstance");
        DayViewHolder owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        LocalDate selectedDate = this.selectedDate;
        Intrinsics.checkNotNullParameter(selectedDate, "$selectedDate");

        // The cell index is offset by the first-day shift, so day 10 with firstDay 3 sets day of
        // month 7.
        dateInstance.setDayOfMonth(i - this.firstDay);

        Runnable update = new DayUpdateRunnable(
            owner,
            i,
            dateInstance,
            dayClicked,
            selectedDate
        );
        // Runs before the selected bind below, so the callback sees the new day first.
        dayClicked.invoke(dateInstance, update);

        // TRUE here is the counterpart of the FALSE that the runnable passes.
        owner.bindDay(i, dateInstance, dayClicked, selectedDate, Boolean.TRUE);
    }
}
