package app.todo;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class DragTouchListener implements View.OnTouchListener {
    public final int mode;

    public final RecyclerView.Adapter adapter;

    public final RecyclerView.ViewHolder viewHolder;

    public DragTouchListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int mode) {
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
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    ItemTouchHelper touchHelper = (ItemTouchHelper) panelAdapter.getExtra();
                    if (touchHelper != null) {
                        touchHelper.startDrag(todoViewHolder);
                    }
                }
                // Every event is consumed, so the handle's own touch handling never runs; only
                // ACTION_DOWN starts the drag.
                return true;
            }
            default: {
                MixedListAdapter mixedListAdapter = (MixedListAdapter) this.adapter;
                TodoViewHolder2 todoViewHolder2 = (TodoViewHolder2) this.viewHolder;
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // the todo list keeps its touch helper in the context field
                    ItemTouchHelper touchHelper = (ItemTouchHelper) mixedListAdapter.context;
                    if (touchHelper != null) {
                        touchHelper.startDrag(todoViewHolder2);
                    }
                }
                return true;
            }
        }
    }
}
