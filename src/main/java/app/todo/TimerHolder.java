/*
 * Keeps a timer card's binding, a context for preference lookups, and the onAction callback that
 * TimerActionListener invokes with start, stop, reset, pause or resume objects.
 */
package app.todo;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TimerCardBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class TimerHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final TimerCardBinding binding;
    public final Context context;
    public final Function1 onAction;

    /**
     * context and onAction are checked for null. binding is not, but its root becomes the item
     * view, so a null binding fails in the super call.
     */
    public TimerHolder(TimerCardBinding binding, Context context, Function1 onAction) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onAction, "onAction");

        this.binding = binding;
        this.context = context;
        this.onAction = onAction;
    }
}
