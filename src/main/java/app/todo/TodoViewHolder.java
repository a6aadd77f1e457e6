/*
 * Holds a row's title and switch views for a PanelAdapter and wires its drag handle, so pressing
 * the handle asks the adapter's touch helper to start dragging this row.
 */
package app.todo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.sellefen.deLate.app.R;

/**
 * View holder with a title, a switch and a drag handle
 */
public final class TodoViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final MaterialSwitch toggleSwitch;
    public final PanelAdapter adapter;

    public TodoViewHolder(PanelAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        titleView = (TextView) view.findViewById(R.id.title);
        toggleSwitch = (MaterialSwitch) view.findViewById(R.id.checkbox);

        ImageView handle = (ImageView) view.findViewById(R.id.handle);

        // Mode 0 makes DragTouchListener read the touch helper from adapter.getExtra() and drag
        // this holder.
        handle.setOnTouchListener(new DragTouchListener(adapter, this, 0));

    }


}
