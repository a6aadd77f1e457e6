/*
 * Holds the views of one calendar day cell, looked up once when the container is created so that
 * binding code can reuse them. Each lookup is null-checked, so a layout missing any of the four
 * ids fails here.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellefen.deLate.app.R;

import com.kizitonwose.calendar.core.WeekDay;
import com.kizitonwose.calendar.view.ViewContainer;
import kotlin.jvm.internal.Intrinsics;

public final class CalendarDayViewHolder extends ViewContainer {
    public final ImageView backgroundView;
    public final TextView dayText;
    public final ImageView eventDotView;
    public final ImageView publicEventDotView;
    /**
     * The week day shown by this cell; the constructor leaves it unset, so it is null until
     * assigned.
     */
    public WeekDay day;

    public CalendarDayViewHolder(View view) {
        super(view);
        View dayTextView = view.findViewById(R.id.calendarDayText);
        Intrinsics.checkNotNullExpressionValue(dayTextView, "findViewById(...)");
        this.dayText = (TextView) dayTextView;
        View background = view.findViewById(R.id.background);
        Intrinsics.checkNotNullExpressionValue(background, "findViewById(...)");
        this.backgroundView = (ImageView) background;
        View eventDot = view.findViewById(R.id.eventDot);
        Intrinsics.checkNotNullExpressionValue(eventDot, "findViewById(...)");
        this.eventDotView = (ImageView) eventDot;
        View publicEventDot = view.findViewById(R.id.publicEventDot);
        Intrinsics.checkNotNullExpressionValue(publicEventDot, "findViewById(...)");
        this.publicEventDotView = (ImageView) publicEventDot;
    }
}
