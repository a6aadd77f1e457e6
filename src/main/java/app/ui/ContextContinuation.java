package app.ui;

import android.content.Context;

public final class ContextContinuation extends c9.c_2 {
    public ContextWorker delegate;

    public Context context;

    public Object result;

    public int label;

    public final ContextWorker worker;

    public ContextContinuation(ContextWorker worker, a9.d_2 completion) {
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
