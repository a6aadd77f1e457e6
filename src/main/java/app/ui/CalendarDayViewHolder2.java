package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellefen.deLate.app.R;

public final class CalendarDayViewHolder2 extends l7.h_2 {
    public final ImageView background;

    public final TextView dayText;

    public final ImageView eventDot;

    public j7.a_2 dayModel;

    public final ImageView publicEventDot;

    public CalendarDayViewHolder2(View itemView) {
        super(itemView);

        View view = itemView.findViewById(R.id.calendarDayText);
        i9.a_2.m(view, "findViewById(...)");

        this.dayText = (TextView) view;

        view = itemView.findViewById(R.id.background);

        i9.a_2.m(view, "findViewById(...)");

        this.background = (ImageView) view;
        view = itemView.findViewById(R.id.eventDot);

        i9.a_2.m(view, "findViewById(...)");
        this.eventDot = (ImageView) view;
        view = itemView.findViewById(R.id.publicEventDot);

        i9.a_2.m(view, "findViewById(...)");

        this.publicEventDot = (ImageView) view;
    }
}
