/*
 * Swipe-to-delete for AlarmsFragment's two alarm lists. While an item is swiped, a rounded
 * background in the error color is painted, sized by the swipe distance, with a white delete icon
 * near one side. A finished swipe finds the alarm in the list that backs the RecyclerView holding
 * the item, launches SaveAlarmCoroutine and shows a snackbar whose undo goes to
 * AlarmActionClickListener. A main-list alarm whose id equals the stored ongoing-alarm preference
 * is refused, and the list is redrawn instead.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.view.ViewParent;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;
import app.data.Alarm;
import com.google.android.material.snackbar.Snackbar;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Ref;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewCompat;

import java.util.List;

public final class SwipeDeleteCallback extends androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback {
    public final AlarmsFragment fragment;
    /**
     * Holds the main list's alarms. It is read at swipe time, so a list put into the holder later
     * is used without a new callback, but its order must match adapter positions.
     */
    public final Ref.ObjectRef alarms;
    public final MainActivity activity;
    /**
     * Holds the other list's alarms, under the same rule as alarms.
     */
    public final Ref.ObjectRef otherAlarms;

    public SwipeDeleteCallback(AlarmsFragment fragment, Ref.ObjectRef alarms, MainActivity activity,
            Ref.ObjectRef otherAlarms) {
        // No drag directions; the swipe flag 32 is ItemTouchHelper.END, so only swipes toward the
        // end edge are accepted.
        super(0, 32);
        this.fragment = fragment;
        this.alarms = alarms;
        this.activity = activity;
        this.otherAlarms = otherAlarms;
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View view = viewHolder.itemView;
        // Eight 45 px radii give every corner the same rounding; the null inner shape makes it a
        // filled rectangle.
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(new float[]{45.0f, 45.0f, 45.0f, 45.0f,
                45.0f, 45.0f, 45.0f, 45.0f}, null, null));
        background.getPaint().setColor(fragment.requireContext().getColor(R.color.error_color_material_light));
        // Direction 1 is right-to-left: the background grows from the other edge
        if (ViewCompat.getLayoutDirection(view) == 1) {
            // dX is negative here. With left 0, right 1000 and dX -300, the background spans -300
            // to 1000.
            background.setBounds(view.getLeft() + (int) dX, view.getTop(), view.getRight(), view.getBottom());
        } else {
            // With left 0, right 1000 and dX 300, the background spans 0 to 1300.
            background.setBounds(view.getLeft(), view.getTop(), view.getRight() + (int) dX, view.getBottom());
        }

        // Background and icon are painted on the canvas before the default handler below applies
        // the item's translation.
        background.draw(canvas);

        // State 0 is ItemTouchHelper.ACTION_STATE_IDLE, so the icon is drawn only during an active
        // swipe.
        if (actionState != 0) {
            Drawable icon = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_delete);
            icon.setTint(Color.WHITE);
            // The icon is enlarged by 1.2 and truncated. For example, a 24 px icon becomes 28 px
            // (from 28.8).
            int intrinsicWidth = (int) (icon.getIntrinsicWidth() * 1.2f);
            int intrinsicHeight = (int) (icon.getIntrinsicHeight() * 1.2f);

            // With a 200 px row and a 28 px icon, the margin is 172/5 = 34 px and the icon top
            // sits 86 px below the row top, which centers it vertically.
            int margin = (view.getHeight() - intrinsicHeight) / 5;
            int centerY = view.getTop() + (view.getHeight() - intrinsicHeight) / 2;

            int left;
            int right;
            // The icon goes on the side the swipe starts from: the right side in right-to-left
            // layouts and the left side otherwise.
            if (ViewCompat.getLayoutDirection(view) == 1) {
                left = view.getRight() - margin - intrinsicWidth;
                right = view.getRight() - margin;
            } else {
                left = view.getLeft() + margin;
                right = view.getLeft() + margin + intrinsicWidth;
            }

            icon.setBounds(left, centerY, right, centerY + intrinsicHeight);
            icon.draw(canvas);
        }

        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder,
            androidx.recyclerview.widget.RecyclerView.ViewHolder target) {
        // Moving is never allowed, which matches the zero drag flags.
        return false;
    }

    @Override
    public final void onSwiped(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int direction) {
        ViewParent parent = viewHolder.itemView.getParent();
        AlarmsFragment fragment = this.fragment;
        Snackbar snack;
        // The parent view tells which list was swiped, and so which holder to index.
        if (Intrinsics.areEqual(parent, fragment.getBinding().alarmsList)) {
            Alarm alarm = (Alarm) ((List) alarms.element).get(viewHolder.getAdapterPosition());
            Context context = fragment.requireContext();
            // getPreference is given -2 as the value to use when no ongoing alarm is stored.
            if (Intrinsics.areEqual(AlarmUtils.getPreference(context, "ongoingAlarmId", -2), alarm.alarmId)) {
                Toast.makeText(fragment.requireContext(), R.string.cant_update_ongoing_alarm, Toast.LENGTH_SHORT)
                        .show();
                // Nothing was removed, so a full refresh brings the swiped row back into place.
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.getBinding().alarmsList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                activity.selectedTab = -1;
                return;
            }
            // Only alarms from the main list are cancelled before saving.
            alarm.cancel(fragment.requireContext());
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveAlarmCoroutine(fragment, alarm));
            String msg = fragment.getString(R.string.alarm_deleted, alarm.name);
            // Duration 0 is Snackbar.LENGTH_LONG.
            snack = Snackbar.make(fragment.getBinding().alarmsList, msg, 0);
            // Undo mode 2 serves main-list deletions and mode 3 serves the other list.
            snack.setAction(R.string.undo, new AlarmActionClickListener(fragment, alarm, 2));
        } else {
            // Swipes from any other parent do nothing and show no snackbar.
            if (!Intrinsics.areEqual(parent, fragment.getBinding().otherAlarmsList)) {
                return;
            }
            Alarm alarm = (Alarm) ((List) otherAlarms.element).get(viewHolder.getAdapterPosition());
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveAlarmCoroutine(fragment, alarm));
            String msg = fragment.getString(R.string.alarm_deleted, alarm.name);
            // This snackbar is also anchored on the main list, even though the item came from the
            // other list.
            snack = Snackbar.make(fragment.getBinding().alarmsList, msg, 0);
            snack.setAction(R.string.undo, new AlarmActionClickListener(fragment, alarm, 3));
        }
        snack.show();
    }
}
