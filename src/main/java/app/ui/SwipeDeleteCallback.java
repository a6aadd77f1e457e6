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
import com.sellefen.deLate.app.ui.clicks.SnackMessage;

import coroutines.SelectionIndex;
import refs.DialogBox;
import resources.ResourceCompat;
import runtime.KotlinSupport;
import views.ViewDirection;

import java.util.List;

public final class SwipeDeleteCallback extends androidx.recyclerview.widget.w {
    public final AlarmsFragment fragment;
    public final DialogBox alarms;
    public final MainActivity activity;
    public final DialogBox otherAlarms;

    public SwipeDeleteCallback(AlarmsFragment fragment, DialogBox alarms, MainActivity activity,
            DialogBox otherAlarms) {
        // 32 is ItemTouchHelper.RIGHT: no drag directions, swipe toward the end edge only.
        super(0, 32);
        this.fragment = fragment;
        this.alarms = alarms;
        this.activity = activity;
        this.otherAlarms = otherAlarms;
    }

    @Override
    public final void c(Canvas canvas, RecyclerView recyclerView, androidx.recyclerview.widget.o1_2 viewHolder,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View view = viewHolder.a;
        // Eight radii of 45 round all four corners of the red swipe background.
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(new float[]{45.0f, 45.0f, 45.0f, 45.0f,
                45.0f, 45.0f, 45.0f, 45.0f}, null, null));
        background.getPaint().setColor(fragment.requireContext().getColor(R.color.error_color_material_light));
        // Direction 1 is right-to-left: the background grows from the other edge
        if (ViewDirection.getLayoutDirection(view) == 1) {
            background.setBounds(view.getLeft() + (int) dX, view.getTop(), view.getRight(), view.getBottom());
        } else {
            // In left-to-right layout dX is positive, so the right edge follows the finger.
            background.setBounds(view.getLeft(), view.getTop(), view.getRight() + (int) dX, view.getBottom());
        }

        background.draw(canvas);

        if (actionState != 0) {
            Drawable icon = ResourceCompat.getDrawable(view.getContext(), R.drawable.ic_delete);
            icon.setTint(Color.WHITE);
            // The icon is drawn at 1.2 times its size; a 24 px icon becomes 28 px.
            int intrinsicWidth = (int) (icon.getIntrinsicWidth() * 1.2f);
            int intrinsicHeight = (int) (icon.getIntrinsicHeight() * 1.2f);

            // The margin is a fifth of the spare height; for a 100 px row with a 28 px icon,
            // (100-28)/5 = 14 px.
            int margin = (view.getHeight() - intrinsicHeight) / 5;
            // The icon top is centred vertically in the row: 36 px below the top in that example.
            int centerY = view.getTop() + (view.getHeight() - intrinsicHeight) / 2;

            int left;
            int right;
            if (ViewDirection.getLayoutDirection(view) == 1) {
                left = view.getRight() - margin - intrinsicWidth;
                right = view.getRight() - margin;
            } else {
                left = view.getLeft() + margin;
                right = view.getLeft() + margin + intrinsicWidth;
            }

            icon.setBounds(left, centerY, right, centerY + intrinsicHeight);
            icon.draw(canvas);
        }

        // The superclass call is last so the row itself is drawn over the background and icon.
        super.c(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public final boolean d(RecyclerView recyclerView, androidx.recyclerview.widget.o1_2 viewHolder,
            androidx.recyclerview.widget.o1_2 target) {
        // Drag-to-move is not supported; returning false refuses every move.
        return false;
    }

    @Override
    public final void e(androidx.recyclerview.widget.o1_2 viewHolder) {
        ViewParent parent = viewHolder.a.getParent();
        AlarmsFragment fragment = this.fragment;
        SnackMessage snack;
        // One callback serves two lists; the parent view tells which list the swiped row belongs
        // to.
        if (KotlinSupport.areEqual(parent, fragment.getBinding().alarmsList)) {
            Alarm alarm = (Alarm) ((List) alarms.value).get(viewHolder.d());
            Context context = fragment.requireContext();
            // The ongoing alarm cannot be deleted; -2 is the default when no ongoing id is stored.
            if (KotlinSupport.areEqual(AppUtils.getPreference(context, "ongoingAlarmId", -2), alarm.id)) {
                Toast.makeText(fragment.requireContext(), R.string.cant_update_ongoing_alarm, Toast.LENGTH_SHORT)
                        .show();
                androidx.recyclerview.widget.l0_2 adapter = fragment.getBinding().alarmsList.getAdapter();
                if (adapter != null) {
                    // The adapter is notified so the swiped-away row is redrawn in place.
                    adapter.a.b();
                }
                activity.selectedTab = -1;
                return;
            }
            // The alarm is cancelled before the deletion is saved, so it cannot fire after
            // removal.
            alarm.cancel(fragment.requireContext());
            SelectionIndex.launch(KotlinSupport.lifecycleScope(fragment), null,
                    new SaveAlarmCoroutine(fragment, alarm, null), 3);
            String msg = fragment.getString(R.string.alarm_deleted, alarm.title);
            snack = SnackMessage.make(fragment.getBinding().alarmsList, msg, 0);
            snack.prepare();
            snack.setAction(R.string.undo, new AlarmActionClickListener(fragment, alarm, 2));
        } else {
            if (!KotlinSupport.areEqual(parent, fragment.getBinding().otherAlarmsList)) {
                return;
            }
            Alarm alarm = (Alarm) ((List) otherAlarms.value).get(viewHolder.c());
            SelectionIndex.launch(KotlinSupport.lifecycleScope(fragment), null,
                    new LocationLoader(fragment, alarm, null), 3);
            String msg = fragment.getString(R.string.alarm_deleted, alarm.title);
            // The snackbar for the other list is still anchored to alarmsList.
            snack = SnackMessage.make(fragment.getBinding().alarmsList, msg, 0);
            snack.setAction(R.string.undo, new AlarmActionClickListener(fragment, alarm, 3));
            snack.prepare();
        }
        snack.show();
    }
}
