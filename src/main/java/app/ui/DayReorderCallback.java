package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.o1_2;

import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DayReorderCallback extends androidx.recyclerview.widget.w {
    public final Ref.ObjectRef items;

    public final PanelFragment fragment;

    public DayReorderCallback(PanelFragment panel, Ref.ObjectRef items) {
        super(3, 0);
        this.items = items;
        this.fragment = panel;
    }

    @Override
    public final boolean d(RecyclerView recycler, o1_2 viewHolder, o1_2 target) {
        Intrinsics.checkNotNullParameter(recycler, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        int from = viewHolder.d();
        int to = target.d();

        if (from != -1 && to != -1) {
            final Ref.ObjectRef intVal = this.items;
            final Pair item = (Pair)
                ((List) intVal.element).get(from);

            ((List) intVal.element).remove(from);
            ((List) intVal.element).add(to, item);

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
                intVal.element) {
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }

                final Pair f = (Pair) item2;

                final PanelFragment otherFragment =
                    this.fragment;

                final Context context =
                    otherFragment.requireContext();

                Intrinsics.checkNotNullExpressionValue(
                    context,
                    "requireContext(...)"
                );

                AlarmUtils.putIntPreference(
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
        Intrinsics.checkNotNullParameter(
            viewHolder,
            "viewHolder"
        );
    }
}
