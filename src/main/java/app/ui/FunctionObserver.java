package app.ui;

import androidx.lifecycle.h0_2;

public final class FunctionObserver implements h0_2 {
    public final j9.l_2 function;

    public FunctionObserver(j9.l_2 function) {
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
        return i9.a_2.e(this.function, ((FunctionObserver) obj).function);
    }

    public final int hashCode() {
        return this.function.hashCode();
    }
}
