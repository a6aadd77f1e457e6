/*
 * Holds the suspended state of Welcome.insertDefaultData. Each resume saves the result, sets the
 * sign bit of label as a resumption marker, and re-enters insertDefaultData with this same object
 * so it can continue where it suspended.
 */
package app.ui;

import com.sellefen.deLate.app.Welcome;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WelcomeRunContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Welcome savedWelcome;
    public final Welcome welcome;

    public WelcomeRunContinuation(Welcome welcome, Continuation completion) {
        super(completion);
        this.welcome = welcome;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Welcome.insertDefaultData(this.welcome, this);
    }
}
