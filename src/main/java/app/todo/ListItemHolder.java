package app.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one list_item row (a text and a delete icon) of SoundListAdapter type 1.
 */
public final class ListItemHolder extends RecyclerView.ViewHolder {
    /**
     * The holder carries only the row view and caches no child views.
     */
    public ListItemHolder(View view) {
        super(view);
    }
}
