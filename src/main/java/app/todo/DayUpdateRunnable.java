/*
 * Deferred task that rebinds one day cell. It uses the index, date, callback and selected date it
 * was built with. It always passes FALSE as the last flag, where the click listener passes TRUE.
 * The date instance is held by reference, so it reflects any change made to it after construction.
 */
package app.todo;

import app.calendar.Calendar2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public final class DayUpdateRunnable implements Runnable {
    public final DayViewHolder owner;

    public final int day;

    public final Calendar2 dateInstance;

    public final Function2 dayClicked;

    public final LocalDate selectedDate;

    public DayUpdateRunnable(DayViewHolder owner, int day, Calendar2 dateInstance, Function2 dayClicked, LocalDate selectedDate) {
        this.owner = owner;
        this.day = day;
        this.dateInstance = dateInstance;
        this.dayClicked = dayClicked;
        this.selectedDate = selectedDate;
    }

    @Override
    public final void run() {
        DayViewHolder owner = this.owner;
        // Each check throws on a null capture, so the bind never runs with missing values.
        Intrinsics.checkNotNullParameter(owner, "this$0");

        Calendar2 dateInstance = this.dateInstance;
        Intrinsics.checkNotNullParameter(dateInstance, "$dateInstance");

        Function2 dayClicked = this.dayClicked;
        Intrinsics.checkNotNullParameter(dayClicked, "$dayClicked");

        LocalDate selectedDate = this.selectedDate;
        Intrinsics.checkNotNullParameter(selectedDate, "$selectedDate");

        owner.bindDay(this.day, dateInstance, dayClicked, selectedDate, Boolean.FALSE);
    }
}
