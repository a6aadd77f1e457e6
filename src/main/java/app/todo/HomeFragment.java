package app.todo;

import android.content.Context;

import androidx.recyclerview.widget.o1_2;

import app.binding.AlarmFullBaseBinding;

import i9.a_2;
import j9.l_2;
import j9.p_2;

public final class HomeFragment extends o1_2 {

    public static final int VIEW_TYPE = 0;
    public final AlarmFullBaseBinding binding;
    public final boolean compact;
    public final Context context;
    public final l_2 onClick;
    public final l_2 onDelete;

    public final p_2 onToggle;
    public final l_2 onUnpause;

    public HomeFragment(AlarmFullBaseBinding binding, Context context, l_2 onClick, p_2 toggle, l_2 unpause, l_2 delete, boolean compact) {
        super(binding.v);
        a_2.n(context, "context");
        a_2.n(onClick, "onClick");
        a_2.n(toggle, "toggle");
        a_2.n(unpause, "unpause");
        a_2.n(delete, "delete");
        this.binding = binding;
        this.context = context;
        this.onClick = onClick;
        this.onToggle = toggle;
        this.onUnpause = unpause;
        this.onDelete = delete;
        this.compact = compact;
    }
}
