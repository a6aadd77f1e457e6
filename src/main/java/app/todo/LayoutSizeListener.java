package app.todo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs on every global layout pass and keeps the item square.
 */
public final class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DayViewHolder calendar;

    public LayoutSizeListener(DayViewHolder calendar) {
        this.calendar = calendar;
    }

    @Override
    public final void onGlobalLayout() {
        DayViewHolder calendar = this.calendar;
        Intrinsics.checkNotNullParameter(calendar, "this$0");

        // Sets the height to the width so the item stays square.
        View rootView = calendar.itemView;
        int height = rootView.getWidth();
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        // Already square: asking for another layout would start the next pass, and so on forever.
        if (params.height == height) return;
        // The params object is changed in place; requestLayout is needed for the new height to
        // take effect.
        params.height = height;
        rootView.requestLayout();
    }
}
