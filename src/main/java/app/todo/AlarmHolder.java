/*
 * Looks up the views of an event row once, when the holder is created, so binding code can reach
 * them through fields instead of searching the view tree again. Each lookup is checked at once, so
 * a layout that lacks any of the seven ids fails during construction.
 */
package app.todo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellefen.deLate.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmHolder extends RecyclerView.ViewHolder {
    public final LinearLayout eventLayout;
    public final TextView titleView;
    public final LinearLayout dayContainer;
    public final TextView dayView;
    public final TextView dayDiffView;
    public final View divider;
    public final ImageView arrowIcon;

    /**
     * Each cast requires the id to name a view of the field's type. divider is kept as a plain
     * View, so any view type works there.
     */
    public AlarmHolder(View v) {
        super(v);

        View findViewById = v.findViewById(R.id.event);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.eventLayout = (LinearLayout) findViewById;

        View textView = v.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
        this.titleView = (TextView) textView;

        View findViewById1 = v.findViewById(R.id.dayContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById1, "findViewById(...)");
        this.dayContainer = (LinearLayout) findViewById1;

        View textView1 = v.findViewById(R.id.day);
        Intrinsics.checkNotNullExpressionValue(textView1, "findViewById(...)");
        this.dayView = (TextView) textView1;

        View textView2 = v.findViewById(R.id.dayDiff);
        Intrinsics.checkNotNullExpressionValue(textView2, "findViewById(...)");
        this.dayDiffView = (TextView) textView2;

        View findViewById2 = v.findViewById(R.id.view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.divider = findViewById2;

        View imageView = v.findViewById(R.id.arrowIcon);
        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
        this.arrowIcon = (ImageView) imageView;
    }



    /**
     * Constant 0; nothing in this class reads it.
     */
    public static final int TYPE = 0;
}
