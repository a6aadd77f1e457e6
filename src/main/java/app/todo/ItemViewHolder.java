/*
 * Recycler holder built from a binding object: the binding's root becomes the item view, and a
 * click callback is kept alongside.
 */
package app.todo;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlphaTextBindingBase;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final AlphaTextBindingBase view;

    public final Function1 onClick;

    public ItemViewHolder(AlphaTextBindingBase view2, Function1 onClick) {
        // The binding stays reachable through the view field.
        super(view2.getRoot());
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        view = view2;
        this.onClick = onClick;
    }

}
