/*
 * Wraps a no-argument callback as a one-argument function. Kind 0 takes a String, ignores it, runs
 * the callback and returns Unit. Any other kind ignores its non-null argument and returns whatever
 * the callback returns.
 */
package app.ui;

public final class ResultCallbackAdapter implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 callback;

    public ResultCallbackAdapter(int i, kotlin.jvm.functions.Function0 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        int i = this.kind;
        kotlin.jvm.functions.Function0 callback = this.callback;
        switch (i) {
            case 0:
                java.lang.String str = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$onResult");
                // A null String fails here, after the callback check and before the callback runs.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "");
                callback.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "");
                return callback.invoke();
        }
    }
}
