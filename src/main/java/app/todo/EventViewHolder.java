package app.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one calendar event row; a tap on it opens the event in the calendar app (ClickDispatcher
 * kind 14).
 */
public final class EventViewHolder extends RecyclerView.ViewHolder {
    /**
     * The holder carries only the row view and caches no child views.
     */
    public EventViewHolder(View itemView) {
        super(itemView);
    }
}
