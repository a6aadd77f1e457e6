package app.ui;

import com.sellefen.deLate.app.model.AlarmEntry;

public final class ResultContinuation extends c9.c_2 {
    public AlarmEntry state;

    public Object result;

    public final Repository repository;

    public Object value;

    public int label;

    public ResultContinuation(Repository repository, a9.d_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadEntry(null, this);
    }
}
