package app.ui;

import com.sellefen.deLate.app.Welcome;

import execution.Resumable;
import steps.SuspendStep;

/**
 * Resumption state for Welcome.insertDefaultData; the sign bit in label marks a resume.
 */
public final class WelcomeRunContinuation extends SuspendStep {
    public Object result;
    public int label;
    public Welcome savedWelcome;
    public final Welcome welcome;

    public WelcomeRunContinuation(Welcome welcome, Resumable completion) {
        super(completion);
        this.welcome = welcome;
    }

    @Override
    public final Object resumeStep(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Welcome.insertDefaultData(this.welcome, this);
    }
}
