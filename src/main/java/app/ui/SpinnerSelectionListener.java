/*
 * Turns a spinner choice into a count held in the shared state ref, then asks the fragment to
 * rebind the hint view using it.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import kotlin.jvm.internal.Ref;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final Ref.IntRef state;
    public final ChallengeFragment fragment;
    public final View tv;
    public final Ref.IntRef isQuoteItems;
    public final Ref.ObjectRef holder;

    public SpinnerSelectionListener(View view, ChallengeFragment challengeFragment, Ref.IntRef state, Ref.IntRef isQuoteItems, Ref.ObjectRef holder) {
        this.tv = view;
        this.fragment = challengeFragment;
        this.state = state;
        this.isQuoteItems = isQuoteItems;
        this.holder = holder;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long rowId) {
        // Position 0 maps to 2, 1 to 5, 2 to 8, and any other position to 0.
        this.state.element = position != 0 ? position != 1 ? position != 2 ? 0 : 8 : 5 : 2;
        // The refs themselves are passed, not their values, so bindHint sees the state that was
        // just set.
        ChallengeFragment.bindHint(this.tv, this.fragment, this.isQuoteItems, this.state, this.holder);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
