package app.todo;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.o1_2;

import i9.a_2;

public final class IconViewHolder extends o1_2 {

    public final Context context;
    public final boolean showIcon;

    public IconViewHolder(ImageView view, Context context, boolean showIcon) {
        super(view);
        a_2.n(context, "context");
        this.context = context;
        this.showIcon = showIcon;
    }
}
