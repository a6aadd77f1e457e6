/*
 * Row holder for a downloadable sound: it keeps the hand-built binding and takes its context from
 * the view in the binding's a field, which also becomes the item view.
 */
package app.todo;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class SoundDownloadHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final SoundItemDownloadBinding binding;
    public final Context context;

    public SoundDownloadHolder(SoundItemDownloadBinding binding) {
        super((RelativeLayout) binding.a);
        this.binding = binding;
        this.context = ((RelativeLayout) binding.a).getContext();
    }
}
