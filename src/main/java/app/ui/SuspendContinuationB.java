package app.ui;

/**
 * Continuation state for a suspended addMoodData call on the target.
 */
public final class SuspendContinuationB extends c9.c_2 {

    public final MoodViewModel target;

    public SuspendContinuationB(MoodViewModel target, a9.d_2 completion) {
        super(completion);
        this.target = target;
    }

    public Object result;
    public MoodViewModel helper;
    public int index;
    public int stateBits;

    @Override
    public final Object j(Object $result) {
        result = $result;
        // sign bit tells the target that this continuation resumes a suspended call
        stateBits |= Integer.MIN_VALUE;
        return target.addMoodData(0, null, this);
    }
}
