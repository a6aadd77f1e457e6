package app.data;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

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
        // Keeps the value from the resumed step for insertTodoOnTop to read when it re-enters.
        this.result = obj;
        // Marks the state machine as resumed.
        this.resultState |= Integer.MIN_VALUE;
        return TodoDaoBaseKt.insertTodoOnTop((TodoDao) null, (Todo) null, (Continuation) this);
    }
}
