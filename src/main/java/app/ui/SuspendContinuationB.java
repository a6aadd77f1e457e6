/*
 * Resume point for MoodViewModel.addMoodData: stores the value it was resumed with and re-enters
 * that method with this object as the continuation.
 */
package app.ui;

public final class SuspendContinuationB extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final MoodViewModel target;

    public SuspendContinuationB(MoodViewModel target, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.target = target;
    }

    public Object result;
    public MoodViewModel helper;
    public int index;
    public int stateBits;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // sign bit tells the target that this continuation resumes a suspended call
        stateBits |= Integer.MIN_VALUE;
        // The arguments passed here are 0 and null, so on re-entry the method must take its inputs
        // from this object's fields.
        return target.addMoodData(0, null, this);
    }
}
