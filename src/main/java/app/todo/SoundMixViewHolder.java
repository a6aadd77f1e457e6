package app.todo;

import androidx.recyclerview.widget.o1_2;

import app.binding.DownloadItemBaseBinding;

import i9.a_2;
import j9.l_2;

public final class SoundMixViewHolder extends o1_2 {

    public final DownloadItemBaseBinding binding;
    public final l_2 onClick;
    public final l_2 onDelete;
    public final l_2 onEdit;

    public SoundMixViewHolder(DownloadItemBaseBinding binding, l_2 onClick, l_2 edit, l_2 delete) {
        super(binding.v);
        a_2.n(onClick, "onClick");
        a_2.n(edit, "edit");
        a_2.n(delete, "delete");
        this.binding = binding;
        this.onClick = onClick;
        this.onEdit = edit;
        this.onDelete = delete;
    }
}
