/*
 * Continuation for Repository.loadByKey that keeps the owner and tag locals and the label between
 * suspensions. On resume it stores the result, sets the top bit of label and calls loadByKey(null,
 * this) so the call continues where it stopped.
 */
package app.ui;

public final class TaggedOwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Repository owner;

    public String tag;

    public Object result;

    public int label;

    public final Repository repository;

    public TaggedOwnerContinuation(Repository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadByKey(null, this);
    }
}
