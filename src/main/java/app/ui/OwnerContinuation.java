/*
 * Keeps the state of Repository.load across suspensions. On resume it records the result, sets the
 * top bit of label and calls load with itself, so load continues from the stored label instead of
 * starting over.
 */
package app.ui;

public final class OwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int label;

    public final Repository repository;

    public OwnerContinuation(Repository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(this);
    }
}
