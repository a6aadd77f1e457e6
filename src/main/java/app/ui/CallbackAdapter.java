/*
 * Adapts a two-argument call to one of two targets, chosen by kind. Kind 0 forwards a name and a
 * Uri to a Function2 as a name and a string. Any other kind forwards a TextView and an index to a
 * ChallengeAdapter's textCallback. Every call returns Unit.
 */
package app.ui;

import android.net.Uri;
import android.widget.TextView;

import app.todo.ChallengeAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallbackAdapter implements Function2 {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0: {
                Function2 onSelected = (Function2) target;
                String name = (String) obj;
                // The uri must be non-null. onSelected receives its string form, not the Uri
                // itself.
                Uri uri = (Uri) obj2;
                String uriString = uri.toString();
                onSelected.invoke(name, uriString);
                return unit;
            }
            default: {
                ChallengeAdapter adapter = (ChallengeAdapter) target;
                TextView view = (TextView) obj;
                // Unboxing throws if obj2 is null.
                int intValue = (Integer) obj2;
                adapter.textCallback.invoke(view, intValue);
                return unit;
            }
        }
    }
}
