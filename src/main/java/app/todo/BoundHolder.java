package app.todo;

import androidx.recyclerview.widget.o1_2;

import app.sensor.SensorWatcher;

/**
 * View holder around a {@link SensorWatcher} binding
 */
public final class BoundHolder extends o1_2 {
    /**
     * Binding whose root is this holder's item view.
     */
    public final SensorWatcher binding;
    public BoundHolder(SensorWatcher binding) {
        super(binding.getRoot());
        this.binding = binding;

    }
}
