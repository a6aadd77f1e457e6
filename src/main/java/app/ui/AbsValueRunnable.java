/*
 * Turns the number typed into an editable field into its absolute value and hands it on to the
 * challenge hint. Running it stores the value in the shared holder and then calls
 * ChallengeFragment.bindHint with the same view, owner, size holder and callback, so the hint is
 * rebuilt from the updated holder.
 */
package app.ui;

import android.text.Editable;
import android.view.View;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class AbsValueRunnable implements Runnable {
    public final IntRef valueHolder;
    public final Editable input;
    public final ChallengeFragment owner;
    public final View view;
    public final IntRef sizeHolder;
    public final ObjectRef callback;

    public AbsValueRunnable(IntRef valueHolder, Editable input, ChallengeFragment owner, View view, IntRef sizeHolder, ObjectRef callback) {
        this.valueHolder = valueHolder;
        this.input = input;
        this.owner = owner;
        this.view = view;
        this.sizeHolder = sizeHolder;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The text must be a plain decimal integer. Empty or non-numeric text makes parseInt throw
        // NumberFormatException. For example "-15" becomes 15, while "-2147483648" stays negative
        // because Math.abs cannot represent its opposite.
        int value = Math.abs(
                Integer.parseInt(
                        String.valueOf(
                                this.input
                        )
                )
        );
        this.valueHolder.element = value;
        // Runs after the holder is written, so bindHint sees the new value.
        ChallengeFragment.bindHint(
                this.view,
                this.owner,
                this.valueHolder,
                this.sizeHolder,
                this.callback
        );
    }
}
