package app.ui;

public final class OwnerContinuation extends c9.c_2 {
    public Object result;

    public int label;

    public final Repository repository;

    public OwnerContinuation(Repository repository, a9.d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(this);
    }
}
