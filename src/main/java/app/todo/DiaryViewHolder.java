package app.todo;

import androidx.recyclerview.widget.o1_2;

import app.binding.DiaryCardBinding;

/**
 * Holds one diary card. VIEW_TYPE is 0.
 */
public final class DiaryViewHolder extends o1_2 {
    public static final int VIEW_TYPE = 0;
    public final DiaryCardBinding binding;

    public DiaryViewHolder(DiaryCardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
