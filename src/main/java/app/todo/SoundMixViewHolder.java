/*
 * Holds a sound mix row's binding and the three callbacks that SoundMixClickListener calls:
 * onClick, onEdit and onDelete. The three callbacks must be non-null. binding is not checked, but
 * it is dereferenced at once because its root becomes the item view.
 */
package app.todo;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DownloadItemBaseBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class SoundMixViewHolder extends RecyclerView.ViewHolder {

    public final DownloadItemBaseBinding binding;
    public final Function1 onClick;
    public final Function1 onDelete;
    public final Function1 onEdit;

    public SoundMixViewHolder(DownloadItemBaseBinding binding, Function1 onClick, Function1 edit, Function1 delete) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(edit, "edit");
        Intrinsics.checkNotNullParameter(delete, "delete");
        this.binding = binding;
        this.onClick = onClick;
        this.onEdit = edit;
        this.onDelete = delete;
    }
}
