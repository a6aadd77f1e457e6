/*
 * Holds the views of one calendar day cell for the calendar library's view binder. The constructor
 * looks up the day number text, the background image and two dot images in the inflated cell once.
 * The day field is not set here; it stays null until other code assigns it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellefen.deLate.app.R;
import kotlin.jvm.internal.Intrinsics;
import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.view.ViewContainer;

public final class CalendarDayViewHolder2 extends ViewContainer {
    public final ImageView background;

    public final TextView dayText;

    public final ImageView eventDot;

    public CalendarDay day;

    public final ImageView publicEventDot;

    public CalendarDayViewHolder2(View itemView) {
        super(itemView);

        // Each lookup is checked right away, so a cell layout missing any of the four ids fails at
        // construction with a NullPointerException rather than later.
        View view = itemView.findViewById(R.id.calendarDayText);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");

        this.dayText = (TextView) view;

        view = itemView.findViewById(R.id.background);

        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");

        this.background = (ImageView) view;
        view = itemView.findViewById(R.id.eventDot);

        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        this.eventDot = (ImageView) view;
        view = itemView.findViewById(R.id.publicEventDot);

        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");

        this.publicEventDot = (ImageView) view;
    }
}
