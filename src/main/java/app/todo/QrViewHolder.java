/*
 * Holder for one QR code row. It keeps the row's binding, the onEdit and onDelete functions, and
 * the selectedItems list. QrItemClickListener reads all of these and adds codes to or removes them
 * from that list.
 */
package app.todo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.data.Qr;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QrViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final QrChooserQrItemBinding binding;
    public final Function0 onEdit;
    public final Function1 onDelete;
    public final List<Qr> selectedItems;

    public QrViewHolder(QrChooserQrItemBinding binding, Function0 onEdit, Function1 onDelete, List<Qr> selectedItems) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onEdit, "onEdit");
        Intrinsics.checkNotNullParameter(onDelete, "onDelete");
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        this.binding = binding;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.selectedItems = selectedItems;
    }
}
