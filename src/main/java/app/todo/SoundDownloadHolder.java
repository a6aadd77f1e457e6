package app.todo;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.fragment.app.g_2;
import androidx.recyclerview.widget.RecyclerView;

public final class SoundDownloadHolder extends RecyclerView.ViewHolder {
    public static final int TYPE = 0;
    public final g_2 binding;
    public final Context context;

    public SoundDownloadHolder(g_2 binding) {
        super((RelativeLayout) binding.a);
        this.binding = binding;
        this.context = ((RelativeLayout) binding.a).getContext();
    }
}
