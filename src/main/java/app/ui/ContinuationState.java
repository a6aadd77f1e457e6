package app.ui;

import android.content.Context;

import app.data.Mood;

/**
 * Suspension state for PanelFragment.setupMoodCard; the fields hold locals across suspension
 * points.
 */
public final class ContinuationState extends c9.c_2 {
    public PanelFragment stateA;
    public Mood stateB;
    public Context stateContext;
    public String stateName;
    public Object stateResult;
    public int stateFlags;
    public final PanelFragment owner;

    public ContinuationState(PanelFragment owner, a9.d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object result) {
        this.stateResult = result;
        // Setting the sign bit marks this as a resumed call so setupMoodCard continues from its
        // saved state.
        stateFlags |= Integer.MIN_VALUE;
        return this.owner.setupMoodCard(null, false, this);
    }
}
