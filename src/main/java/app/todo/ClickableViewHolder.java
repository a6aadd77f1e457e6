/*
 * Recycler holder that keeps its item view together with a click callback.
 */
package app.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public final View view;

    public final Function1 onClick;

    public ClickableViewHolder(View view2, Function1 onClick) {
        super(view2);
        // A null callback throws here, before any field is set.
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        view = view2;
        this.onClick = onClick;
    }
}
