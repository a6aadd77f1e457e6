package app.todo;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class IconViewHolder extends RecyclerView.ViewHolder {

    public final Context context;
    public final boolean showIcon;

    public IconViewHolder(ImageView view, Context context, boolean showIcon) {
        super(view);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.showIcon = showIcon;
    }
}
