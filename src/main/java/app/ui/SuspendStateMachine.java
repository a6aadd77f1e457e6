/*
 * Continuation frame for MoodViewModel.updateDiary: it holds that method's saved locals, label and
 * latest result between suspensions, and on resume calls updateDiary again with itself as the
 * continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {

    public String text;
    public MoodViewModel viewModel;
    public Object result;
    public int label;
    public final MoodViewModel owner;

    public SuspendStateMachine(MoodViewModel moodViewModel, Continuation continuation) {
        super(continuation);
        this.owner = moodViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering the suspended call.
        this.label |= Integer.MIN_VALUE;
        // updateDiary reads the flag to tell a resumption from a fresh call and continues from
        // label and result, which is why the two arguments can be null here.
        return this.owner.updateDiary(null, null, this);
    }
}
