/*
 * Continuation that keeps PanelFragment.setupMoodCard's working values between suspensions and
 * re-enters that method when resumed.
 */
package app.ui;

import android.content.Context;

import app.data.Mood;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public PanelFragment stateA;
    public Mood stateB;
    public Context stateContext;
    public String stateName;
    public Object stateResult;
    public int stateFlags;
    public final PanelFragment owner;

    public ContinuationState(PanelFragment owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.stateResult = result;
        // Sets the top bit of stateFlags before re-entry and leaves the lower bits unchanged. The
        // call passes this same object back as its continuation.
        stateFlags |= Integer.MIN_VALUE;
        return this.owner.setupMoodCard(null, false, this);
    }
}
