/*
 * Holds one ImageView in an icon list, together with its context, a showIcon flag and an onClick
 * callback. The callback starts null and is assigned from outside the holder.
 */
package app.todo;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class IconViewHolder extends RecyclerView.ViewHolder {

    public final Context context;
    public final boolean showIcon;
    /** Called with the picked icon name (ClickDispatcher kind 15). */
    public kotlin.jvm.functions.Function1<String, ?> onClick;

    public IconViewHolder(ImageView view, Context context, boolean showIcon) {
        super(view);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.showIcon = showIcon;
    }
}
