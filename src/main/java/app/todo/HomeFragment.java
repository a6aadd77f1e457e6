/*
 * A RecyclerView view holder for one alarm row. It keeps the row's binding and context plus the
 * four callbacks that AlarmAdapter2 passes in, and AlarmClickListener reads those callbacks when a
 * control is tapped. The compact flag decides in onBindViewHolder whether the switch takes taps.
 */
package app.todo;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AlarmFullBaseBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeFragment extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    public final AlarmFullBaseBinding binding;
    public final boolean compact;
    public final Context context;
    public final Function1 onClick;
    public final Function1 onDelete;

    public final Function2 onToggle;
    public final Function1 onUnpause;

    public HomeFragment(AlarmFullBaseBinding binding, Context context, Function1 onClick, Function2 toggle, Function1 unpause, Function1 delete, boolean compact) {
        // binding is not null-checked. Its root becomes the holder's itemView before the checks
        // below cover the other arguments.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(toggle, "toggle");
        Intrinsics.checkNotNullParameter(unpause, "unpause");
        Intrinsics.checkNotNullParameter(delete, "delete");
        this.binding = binding;
        this.context = context;
        this.onClick = onClick;
        this.onToggle = toggle;
        this.onUnpause = unpause;
        this.onDelete = delete;
        this.compact = compact;
    }
}
