/*
 * Swipe handling for the alarms list: rows can be swiped but not dragged. While a row moves, a
 * rounded background in the theme's primary colour is drawn behind it. Once a swipe or drag is
 * under way, an icon is also drawn near one edge. A completed swipe on a row inside the fragment's
 * alarmsList takes the alarm at that position from the list in onSwipe, copies it with one
 * argument set to true, and passes the copy to updateAlarm. onSwipe must hold a List in the same
 * order as the adapter positions.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import app.data.Alarm;

import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;

import java.util.List;

public final class SwipeCallback extends androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback {
    public final AlarmsFragment adapterHolder;
    public final kotlin.jvm.internal.Ref.ObjectRef onSwipe;
    public final MainActivity activity;

    public SwipeCallback(AlarmsFragment adapterHolder, kotlin.jvm.internal.Ref.ObjectRef onSwipe, MainActivity activity) {
        // No drag directions are allowed. 16 is ItemTouchHelper.START, so only swipes toward the
        // start edge are reported.
        super(0, 16);
        this.adapterHolder = adapterHolder;
        this.onSwipe = onSwipe;
        this.activity = activity;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, float dX,
            float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        // Eight radii of 45 round all four corners equally, in pixels.
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(new float[]{45.0F, 45.0F, 45.0F, 45.0F, 45.0F,
                45.0F, 45.0F, 45.0F}, null, null));
        TypedValue value = new TypedValue();
        // The colour is resolved again on every draw call.
        activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        background.getPaint().setColor(value.data);
        int left;
        int top;
        int right;
        // Layout direction 1 is right-to-left.
        if (androidx.core.view.ViewCompat.getLayoutDirection(itemView) == 1) {
            left = itemView.getLeft();
            top = itemView.getTop();
            right = itemView.getRight() + (int) dX;
        } else {
            left = itemView.getLeft() + (int) dX;
            top = itemView.getTop();
            right = itemView.getRight();
        }
        background.setBounds(left, top, right, itemView.getBottom());
        background.draw(canvas);
        // 0 is ACTION_STATE_IDLE, so the icon is drawn only during a swipe or drag.
        if (actionState != 0) {
            Drawable icon = androidx.core.content.ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_skip);
            int iconWidth = (int) (icon.getIntrinsicWidth() * 1.2F);
            int iconHeight = (int) (icon.getIntrinsicHeight() * 1.2F);
            // Example: a 24-pixel icon scales to 28 (28.8 truncated). In a 100-pixel row the
            // margin is 72/5 = 14, the icon top sits 36 below the row top and the bottom sits 64
            // below it.
            int margin = (itemView.getHeight() - iconHeight) / 5;
            int itemTop = itemView.getTop();
            int iconTop = (itemView.getHeight() - iconHeight) / 2 + itemTop;
            int iconBottom = iconHeight + iconTop;
            int iconLeft;
            int iconRight;
            // In right-to-left layout the icon sits one margin in from the left edge; otherwise it
            // sits one margin in from the right edge.
            if (androidx.core.view.ViewCompat.getLayoutDirection(itemView) == 1) {
                iconLeft = itemView.getLeft() + margin;
                iconRight = itemView.getLeft() + margin + iconWidth;
            } else {
                iconLeft = itemView.getRight() - margin - iconWidth;
                iconRight = itemView.getRight() - margin;
            }
            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            icon.draw(canvas);
        }
        // The default handling, which moves the row by dX, runs after the background and icon are
        // drawn.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder,
            androidx.recyclerview.widget.RecyclerView.ViewHolder target) {
        // Returning false refuses every move request.
        return false;
    }

    @Override
    public final void onSwiped(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int direction) {
        ViewParent parent = viewHolder.itemView.getParent();
        AlarmsFragment fragment = this.adapterHolder;
        // Swipes on rows whose parent is not this fragment's alarmsList are ignored here.
        if (kotlin.jvm.internal.Intrinsics.areEqual(parent, fragment.getBinding().alarmsList)) {
            // The adapter position indexes the onSwipe list, so both must hold alarms in the same
            // order.
            Alarm a = (Alarm) ((List) onSwipe.element).get(viewHolder.getAdapterPosition());
            // Every property is read back from the alarm and passed on unchanged except the 24th
            // argument, which is forced to true. The copy, not the original, goes to updateAlarm.
            fragment.updateAlarm(a.copy(a.getAlarmId(), a.getName(), a.getChallenges(), a.getTime(), a.getRepeats(), a.getEnabled(), a.getVibrate(), a.getSnoozeCount(), a.getSnoozeTime(), a.getRingtoneUri(), a.getRingtoneName(), a.getVolume(), a.getLoudEnabled(), a.getPeriodEnabled(), a.getPeriodStart(), a.getPeriodEnd(), a.getMuteInHolidays(), a.getQuickSnooze(), a.getNote(), a.getAudioNoteUri(), a.getWakeRecheckSeconds(), a.getDynamicTime(), a.getMutableSnoozeTime(),
                    true, a.getGentleVolume()));
        }
    }
}
