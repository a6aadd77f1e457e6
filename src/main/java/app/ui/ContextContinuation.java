package app.ui;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public ContextWorker delegate;

    public Context context;

    public Object result;

    public int label;

    public final ContextWorker worker;

    public ContextContinuation(ContextWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.worker.process(null, this);
    }
}
