/*
 * Passes every touch on a calendar view to a GestureDetector. The detector's listener is a
 * SwipeGestureListener that receives this object, which keeps the fragment, the callback holder
 * and the views the swipe handling may use.
 */
package app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CalendarTouchListener implements View.OnTouchListener {
    public final PanelFragment fragment;
    public final Ref.ObjectRef callback;
    public final TextView dateLabel;
    public final RecyclerView dayList;
    public final View emptyView;
    public final View footerView;
    public final GestureDetector gestureDetector;

    public final boolean handleTouch(final View v, final MotionEvent event) {
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        // The detector's result tells Android whether the event was consumed; when it is false,
        // the view's own touch handling runs.
        return this.gestureDetector.onTouchEvent(event);
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        return handleTouch(view, motionEvent);
    }

    public CalendarTouchListener(final PanelFragment fragment, final Ref.ObjectRef callback, final TextView dateLabel, final RecyclerView dayList, final View emptyView, final View footerView, final Context context) {

        this.fragment = fragment;
        this.callback = callback;
        this.dateLabel = dateLabel;
        this.dayList = dayList;
        this.emptyView = emptyView;
        this.footerView = footerView;
        Intrinsics.checkNotNull(context);
        // The detector is created once so it can track a whole gesture across separate events. The
        // context must be non-null or the check throws.
        this.gestureDetector = new GestureDetector(context, new SwipeGestureListener(this, 0));
    }
}
