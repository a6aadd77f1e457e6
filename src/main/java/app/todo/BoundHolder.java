/*
 * Wraps a TextViewBinding as a RecyclerView view holder whose item view is the binding's root, and
 * keeps the binding public.
 */
package app.todo;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextViewBinding;

/**
 * View holder around a {@link SensorWatcher} binding
 */
public final class BoundHolder extends RecyclerView.ViewHolder {
    public final TextViewBinding binding;
    public BoundHolder(TextViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }
}
