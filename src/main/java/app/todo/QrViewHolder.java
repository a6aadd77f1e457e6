package app.todo;

import androidx.recyclerview.widget.o1_2;

import java.util.List;

import app.data.Qr;
import functions.Callback0;
import functions.Callback1;
import runtime.Intrinsics;

/**
 * Holds one QR code row. selectedItems is kept by reference and changed by QrItemClickListener, so
 * the selection is shared with whoever passed the list in.
 */
public final class QrViewHolder extends o1_2 {
    public static final int $stable = 0;
    public final androidx.appcompat.widget.x_2 binding;
    public final Callback0 onEdit;
    public final Callback1 onDelete;
    public final List<Qr> selectedItems;

    public QrViewHolder(androidx.appcompat.widget.x_2 binding, Callback0 onEdit, Callback1 onDelete, List<Qr> selectedItems) {
        super(binding.g());
        Intrinsics.checkNotNullParameter(onEdit, "onEdit");
        Intrinsics.checkNotNullParameter(onDelete, "onDelete");
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        this.binding = binding;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.selectedItems = selectedItems;
    }
}
