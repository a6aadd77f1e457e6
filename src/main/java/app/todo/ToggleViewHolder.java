/*
 * A view holder that keeps a click callback and a toggle callback for its row without null checks,
 * plus a DEFAULT_TYPE constant of 0.
 */
package app.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE = 0;
    public final Function1 onClick;

    public final Function2 onToggle;

    public ToggleViewHolder(View view, Function1 onClick, Function2 toggle) {
        super(view);
        this.onClick = onClick;
        this.onToggle = toggle;
    }
}
