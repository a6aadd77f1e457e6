package app.todo;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sellefen.deLate.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class TodoViewHolder2 extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final TextView title;
    public final CheckBox checkbox;
    public final ImageView handle;
    public final ImageView delete;

    public TodoViewHolder2(MixedListAdapter parent, View view) {
        super(view);
        // Lookups are by id in the inflated row, and each result must be present and of the cast
        // type.
        View requireViewById = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(requireViewById, "findViewById(...)");
        title = (TextView) requireViewById;
        View requireViewById2 = view.findViewById(R.id.checkbox);
        Intrinsics.checkNotNullExpressionValue(requireViewById2, "findViewById(...)");
        checkbox = (CheckBox) requireViewById2;
        View requireViewById3 = view.findViewById(R.id.handle);
        Intrinsics.checkNotNullExpressionValue(requireViewById3, "findViewById(...)");
        handle = (ImageView) requireViewById3;
        View requireViewById4 = view.findViewById(R.id.delete);
        Intrinsics.checkNotNullExpressionValue(requireViewById4, "findViewById(...)");
        delete = (ImageView) requireViewById4;
        // The listener receives the adapter, this holder and kind 1, so drags begin from the
        // handle only.
        handle.setOnTouchListener(new DragTouchListener(parent, this, 1));
    }
}
