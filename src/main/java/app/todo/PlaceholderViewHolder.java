package app.todo;

import androidx.recyclerview.widget.o1_2;

public final class PlaceholderViewHolder extends o1_2 {

    public static final int PLACEHOLDER_TYPE = 0;

    protected PlaceholderViewHolder() {
        super(null);
    }
}
