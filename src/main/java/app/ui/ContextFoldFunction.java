/*
 * Acts as a two-argument function with four behaviors picked by mode. Two of them only check or
 * unbox their arguments and return Unit. One joins coroutine context elements into a
 * comma-separated string, and one merges an element into an accumulated CoroutineContext. The last
 * two fit the fold step over a CoroutineContext, with the accumulator first and the element
 * second.
 */
package app.ui;

import android.net.Uri;

import app.data.Alarm;
import kotlin.jvm.internal.Intrinsics;
import com.sellefen.deLate.app.MainActivity;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContextFoldFunction implements Function2 {
    public final int mode;

    public ContextFoldFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String text;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                text = (String)p0;

                Uri uri = (Uri)p1;
                int code = MainActivity.initialCode;
                Intrinsics.checkNotNullParameter(text, "<unused var>");
                Intrinsics.checkNotNullParameter(uri, "<unused var>");
                return unit;
            }
            case 1: {
                Alarm alarm = (Alarm) p0;

                ((Boolean)p1).booleanValue();
                return unit;
            }
            case 2: {
                text = (String)p0;

                CoroutineContext.Element element = (CoroutineContext.Element)p1;
                Intrinsics.checkNotNullParameter(text, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // An empty accumulator means this is the first element, so no separator goes
                // before it: folding A and then B gives "A", then "A, B".
                if (text.length() == 0) {
                    return element.toString();
                } else {
                    return text + ", " + element;
                }
            }
            default: {
                CoroutineContext acc = (CoroutineContext)p0;
                CoroutineContext.Element element = (CoroutineContext.Element)p1;
                CoroutineContext combined = element;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(combined, "element");
                // Removing the element's key first means a later element replaces an earlier one
                // with the same key instead of appearing twice.
                CoroutineContext left = acc.minusKey(element.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (left == empty) {
                    combined = element;
                } else {
                    // The continuation interceptor is pulled out and re-added as the last,
                    // outermost entry, so it stays at the end whatever is added. Example: acc =
                    // (Job, Dispatcher) and element = Name give left = acc and rest = Job, so the
                    // result is ((Job, Name), Dispatcher).
                    ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                    ContinuationInterceptor interceptor = (ContinuationInterceptor)left.get(key);
                    if (interceptor == null) {
                        combined = new CombinedContext(left, element);
                    } else {
                        CoroutineContext rest = left.minusKey(key);
                        if (rest == empty) {
                            combined = new CombinedContext(combined, interceptor);
                        } else {
                            combined = new CombinedContext(new CombinedContext(rest, element), interceptor);
                        }
                    }
                }

                return combined;
            }
        }
    }
}
