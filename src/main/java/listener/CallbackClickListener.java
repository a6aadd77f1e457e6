package listener;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that hands its item to a callback: the delete icon of a SoundListAdapter row
 * (kind 16) passes the row's name to the list's delete callback.
 */
public final class CallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 callback;
    public final Object item;

    public CallbackClickListener(int kind, Function1 callback, Object item) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Every click passes the same stored item; kind plays no part here.
        callback.invoke(item);
    }
}
