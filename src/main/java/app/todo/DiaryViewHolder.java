/*
 * RecyclerView holder that keeps the DiaryCardBinding whose root view is its item view.
 */
package app.todo;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DiaryCardBinding;

public final class DiaryViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final DiaryCardBinding binding;

    public DiaryViewHolder(DiaryCardBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
