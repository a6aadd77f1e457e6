/*
 * Continuation for Repository.loadEntry that carries an AlarmEntry, another value and the label
 * between suspension points. Resuming stores the result, sets the top bit of label and re-enters
 * loadEntry with a null first argument and this object.
 */
package app.ui;

import com.sellefen.deLate.app.model.AlarmEntry;

public final class ResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public AlarmEntry state;

    public Object result;

    public final Repository repository;

    public Object value;

    public int label;

    public ResultContinuation(Repository repository, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadEntry(null, this);
    }
}
