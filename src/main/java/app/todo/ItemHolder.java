/*
 * Wraps a row view and keeps it in its own itemView field, which hides the inherited field of the
 * same name but refers to the same view.
 */
package app.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public ItemHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
