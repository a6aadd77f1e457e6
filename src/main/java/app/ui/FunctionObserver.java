/*
 * Adapts a Kotlin one-argument function to a LiveData Observer that forwards each changed value to
 * it. Equality and hash code follow the wrapped function, so two wrappers of the same function
 * count as the same observer, for example when one of them is removed.
 */
package app.ui;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    public final boolean equals(java.lang.Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionObserver)) {
            return false;
        }
        return Intrinsics.areEqual(this.function, ((FunctionObserver) obj).function);
    }

    public final int hashCode() {
        return this.function.hashCode();
    }
}
