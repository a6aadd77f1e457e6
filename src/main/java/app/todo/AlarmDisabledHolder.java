/*
 * Holds one alarm row's data binding together with the context and the callbacks that the row's
 * click listeners need. AlarmAdapter creates it and reads binding and context back from it on each
 * bind.
 */
package app.todo;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlarmCompactBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AlarmDisabledHolder extends RecyclerView.ViewHolder {
    public final AlarmCompactBaseBinding binding;
    public final Context context;
    public final Function1 onClick;
    public final Function2 toggle;
    /** The same callback as toggle. */
    public final Function2 onToggle;
    public final Function1 delete;

    /**
     * context and the three callbacks are checked for null here, so a missing one fails when the
     * row is created, not at the first click. binding is not checked, but its root becomes the
     * item view.
     */
    public AlarmDisabledHolder(AlarmCompactBaseBinding binding, Context context, Function1 onClick, Function2 toggle, Function1 delete) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(toggle, "toggle");
        Intrinsics.checkNotNullParameter(delete, "delete");
        this.binding = binding;
        this.context = context;
        this.onClick = onClick;
        this.toggle = toggle;
        this.onToggle = toggle;
        this.delete = delete;
    }
}
