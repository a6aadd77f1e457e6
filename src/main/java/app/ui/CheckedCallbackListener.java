package app.ui;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

/**
 * Checkbox listener of a todo row (MixedListAdapter, kind 1): a tick or untick hands the row's item
 * to the list's check callback, which moves the todo between the open and the completed list.
 */
public final class CheckedCallbackListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Function1 callback;
    public final Object item;

    public CheckedCallbackListener(int kind, Function1 callback, Object item) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is not passed on, so the callback receives only the row's item whichever way
        // the box changed.
        callback.invoke(item);
    }
}
