package app.ui;

import android.text.Editable;
import android.view.View;

import refs.AttemptCounter;
import refs.DialogBox;

/**
 * Reads a whole number from the input, keeps its absolute value and refreshes the hint.
 */
public final class AbsValueRunnable implements Runnable {
    public final AttemptCounter valueHolder;
    public final Editable input;
    public final AlarmEditorFragment owner;
    public final View view;
    public final AttemptCounter sizeHolder;
    public final DialogBox callback;

    public AbsValueRunnable(AttemptCounter valueHolder, Editable input, AlarmEditorFragment owner, View view, AttemptCounter sizeHolder, DialogBox callback) {
        this.valueHolder = valueHolder;
        this.input = input;
        this.owner = owner;
        this.view = view;
        this.sizeHolder = sizeHolder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Text that is empty or not a number throws NumberFormatException. "-15" gives 15, but
        // -2147483648 stays negative under Math.abs.
        int value = Math.abs(
                Integer.parseInt(
                        String.valueOf(
                                this.input
                        )
                )
        );
        // The value is stored before bindHint so the hint reads the new number.
        this.valueHolder.value = value;
        AlarmEditorFragment.bindHint(
                this.view,
                this.owner,
                this.valueHolder,
                this.sizeHolder,
                this.callback
        );
    }
}
