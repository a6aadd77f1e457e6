/*
 * A view holder with no state of its own beyond the PLACEHOLDER_TYPE constant.
 */
package app.todo;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {

    public static final int PLACEHOLDER_TYPE = 0;

    protected PlaceholderViewHolder() {
        super(null);
    }
}
