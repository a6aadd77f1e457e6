/*
 * Keeps the state of ContextWorker.process across suspensions. On resume it stores the result,
 * sets the top bit of label and calls process again with a null first argument and this object.
 */
package app.ui;

import android.content.Context;

public final class ContextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContextWorker delegate;

    public Context context;

    public Object result;

    public int label;

    public final ContextWorker worker;

    public ContextContinuation(ContextWorker worker, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.process(null, this);
    }
}
