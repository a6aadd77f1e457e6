/*
 * Continuation for RingActivity.runPending. It keeps the suspended call's saved values and its
 * result, and passes itself back into that method when resumed.
 */
package app.ui;

import com.sellefen.deLate.app.RingActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RingActivityContinuation extends ContinuationImpl {
    /**
     * ringActivity, savedInt, result and label hold the call's state across a suspension so that
     * runPending can pick up where it stopped.
     */
    public RingActivity ringActivity;
    public int savedInt;
    public Object result;
    public int label;
    public final RingActivity activity;

    public RingActivityContinuation(RingActivity activity, Continuation continuation) {
        super(continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Re-enters runPending with this same object so it can read the saved state and the
        // flagged label.
        return RingActivity.runPending(activity, this);
    }
}
