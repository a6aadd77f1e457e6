/*
 * Holds the suspended state of Welcome.loadTimersIfEmpty. On resume, invokeSuspend stores the
 * result, sets the sign bit of label to mark a resumption under the Kotlin coroutine convention,
 * and calls loadTimersIfEmpty again with this same object.
 */
package app.ui;

import com.sellefen.deLate.app.Welcome;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WelcomeContinuation extends ContinuationImpl {
    public Welcome savedWelcome;
    public Object result;
    public int label;
    public final Welcome welcome;

    public WelcomeContinuation(Welcome welcome, Continuation completion) {
        super(completion);
        this.welcome = welcome;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        int pageIndex = Welcome.DEFAULT_PAGE_INDEX;
        return this.welcome.loadTimersIfEmpty(this);
    }
}
