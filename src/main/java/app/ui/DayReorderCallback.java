package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.o1_2;

import java.util.List;

public final class DayReorderCallback extends androidx.recyclerview.widget.w {
    public final k9.p_2 items;

    public final PanelFragment fragment;

    public DayReorderCallback(PanelFragment panel, k9.p_2 items) {
        super(3, 0);
        this.items = items;
        this.fragment = panel;
    }

    @Override
    public final boolean d(RecyclerView recycler, o1_2 viewHolder, o1_2 target) {
        i9.a_2.n(recycler, "recyclerView");
        i9.a_2.n(viewHolder, "viewHolder");

        int from = viewHolder.d();
        int to = target.d();

        if (from != -1 && to != -1) {
            final k9.p_2 intVal = this.items;
            final x8.f_2 item = (x8.f_2)
                ((List) intVal.a).get(from);

            ((List) intVal.a).remove(from);
            ((List) intVal.a).add(to, item);

            final l0_2 adapter =
                recycler.getAdapter();

            if (adapter != null) {
                adapter.a.c(
                    from,
                    to
                );
            }

            int index = 0;
            for (Object item2 : (Iterable)
                intVal.a) {
                if (index < 0) {
                    i9.a_2.F1();
                    throw null;
                }

                final x8.f_2 f = (x8.f_2) item2;

                final PanelFragment otherFragment =
                    this.fragment;

                final Context context =
                    otherFragment.requireContext();

                i9.a_2.m(
                    context,
                    "requireContext(...)"
                );

                AppUtils.putIntPreference(
                    context,
                    (String) f.b,
                    index
                );

                index++;
            }
        }

        return false;
    }

    @Override
    public final void e(o1_2 viewHolder) {
        i9.a_2.n(
            viewHolder,
            "viewHolder"
        );
    }
}
