package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import z5.r_2;

/**
 * Holds the state of the suspend call r_2.E between resumptions.
 */
public final class SuspendCallState extends ContinuationImpl {
    public TodoDao dao;
    public Todo todo;
    public Object result;
    public int resultState;

    protected SuspendCallState() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the state machine as resumed.
        this.resultState |= Integer.MIN_VALUE;
        return r_2.E((TodoDao) null, (Todo) null, (Continuation) this);
    }
}
