package app.todo;

import android.view.View;

import app.data.Todo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 and any unlisted value label a null callback as the delete callback; 1 labels it as the
     * click callback.
     */
    public final int kind;

    public final Function1 callback;

    public final Todo item;

    public ActionClickListener(Function1 callback, Todo item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Todo item = this.item;
        Function1 callback = this.callback;

        // Each null check throws before the callback runs, so a null callback or item never
        // reaches invoke.
        switch(kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(callback, "$onDelete");
                Intrinsics.checkNotNullParameter(item, "$todo");
                callback.invoke(item);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(callback, "$onClicked");
                Intrinsics.checkNotNullParameter(item, "$todo");
                callback.invoke(item);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(callback, "$onDelete");
                Intrinsics.checkNotNullParameter(item, "$todo");
                callback.invoke(item);
            }
        }
    }
}
