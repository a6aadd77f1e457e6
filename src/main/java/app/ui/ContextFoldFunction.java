package app.ui;

import android.net.Uri;

import app.data.Alarm;
import checks.NullChecks;
import com.sellefen.deLate.app.MainActivity;
import execution.ContextElement;
import execution.ContextPair;
import execution.DispatchInterceptor;
import execution.EmptyContext;
import execution.ExecutionContext;
import functions.DayAction;
import keys.InterceptorKey;
import results.UnitResult;

/**
 * Two-argument function switched by mode; modes 2 and 3 are fold steps over context elements.
 */
public final class ContextFoldFunction implements DayAction {
    public final int mode;

    public ContextFoldFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String text;
        UnitResult unit = UnitResult.INSTANCE;
        switch (mode) {
            case 0: {
                text = (String)p0;

                Uri uri = (Uri)p1;
                int code = MainActivity.initialCode;
                NullChecks.checkParameterNotNull(text, "<unused var>");
                NullChecks.checkParameterNotNull(uri, "<unused var>");
                return unit;
            }
            case 1: {
                Alarm alarm = (Alarm) p0;

                ((Boolean)p1).booleanValue();
                return unit;
            }
            case 2: {
                text = (String)p0;

                ContextElement element = (ContextElement)p1;
                NullChecks.checkParameterNotNull(text, "acc");
                NullChecks.checkParameterNotNull(element, "element");
                // Empty accumulator yields the element alone, so no leading ", " appears.
                if (text.length() == 0) {
                    return element.toString();
                } else {
                    return text + ", " + element;
                }
            }
            default: {
                ExecutionContext acc = (ExecutionContext)p0;
                ContextElement element = (ContextElement)p1;
                ExecutionContext combined = element;
                NullChecks.checkParameterNotNull(acc, "acc");
                NullChecks.checkParameterNotNull(combined, "element");
                // Removes any element with the same key first, so the newer element replaces it.
                ExecutionContext left = acc.minusKey(element.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                if (left == empty) {
                    combined = element;
                } else {
                    InterceptorKey key = InterceptorKey.KEY;
                    DispatchInterceptor interceptor = (DispatchInterceptor)left.get(key);
                    if (interceptor == null) {
                        combined = new ContextPair(element, left);
                    } else {
                        ExecutionContext rest = left.minusKey(key);
                        if (rest == empty) {
                            combined = new ContextPair(interceptor, combined);
                        } else {
                            combined = new ContextPair(interceptor, new ContextPair(element, rest));
                        }
                    }
                }

                return combined;
            }
        }
    }
}
