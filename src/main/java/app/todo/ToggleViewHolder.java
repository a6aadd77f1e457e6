package app.todo;

import android.view.View;

import androidx.recyclerview.widget.o1_2;

import app.actions.ItemClickAction;
import app.ui.ToggleAction;

import j9.l_2;
import j9.p_2;

public final class ToggleViewHolder extends o1_2 {

    public static final int DEFAULT_TYPE = 0;
    public final l_2 onClick;

    public final p_2 onToggle;

    public ToggleViewHolder(View view, ItemClickAction onClick, ToggleAction toggle) {
        super(view);
        this.onClick = onClick;
        this.onToggle = toggle;
    }
}
