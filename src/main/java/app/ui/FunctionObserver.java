package app.ui;

import androidx.lifecycle.h0_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements h0_2 {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.h0_2
    public final void a(Object obj) {
        this.function.invoke(obj);
    }

    public final boolean equals(java.lang.Object obj) {
        if (!(obj instanceof h0_2) || !(obj instanceof FunctionObserver)) {
            return false;
        }
        return Intrinsics.areEqual(this.function, ((FunctionObserver) obj).function);
    }

    public final int hashCode() {
        return this.function.hashCode();
    }
}
