package app.todo;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.o1_2;

public final class DragTouchListener implements View.OnTouchListener {
    public final int mode;

    public final l0_2 adapter;

    public final o1_2 viewHolder;

    public DragTouchListener(l0_2 adapter, o1_2 viewHolder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                PanelAdapter panelAdapter = (PanelAdapter) this.adapter;
                TodoViewHolder todoViewHolder = (TodoViewHolder) this.viewHolder;
                // The drag starts on the press itself, so no long-press is needed; a null touch
                // helper means dragging is off.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    androidx.recyclerview.widget.x_2 touchHelper = (androidx.recyclerview.widget.x_2) panelAdapter.itemTouchHelper;
                    if (touchHelper != null) {
                        touchHelper.t(todoViewHolder);
                    }
                }
                // Returning true consumes the whole gesture, so the handle never passes clicks on.
                return true;
            }
            default: {
                MixedListAdapter mixedListAdapter = (MixedListAdapter) this.adapter;
                TodoViewHolder2 todoViewHolder2 = (TodoViewHolder2) this.viewHolder;
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // the todo list keeps its touch helper in the context field
                    androidx.recyclerview.widget.x_2 touchHelper = (androidx.recyclerview.widget.x_2) mixedListAdapter.context;
                    if (touchHelper != null) {
                        touchHelper.t(todoViewHolder2);
                    }
                }
                return true;
            }
        }
    }
}
