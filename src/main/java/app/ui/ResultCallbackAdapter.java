package app.ui;

public final class ResultCallbackAdapter implements j9.l_2 {
    public final int kind;
    public final j9.a_2 callback;

    public ResultCallbackAdapter(int i, j9.a_2 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        int i = this.kind;
        j9.a_2 callback = this.callback;
        switch (i) {
            case 0:
                java.lang.String str = (String) obj;
                i9.a_2.n(callback, "$onResult");
                i9.a_2.n(str, "");
                callback.invoke();
                return x8.l_2.a;
            default:
                i9.a_2.n(obj, "");
                return callback.invoke();
        }
    }
}
