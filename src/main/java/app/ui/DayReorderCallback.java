/*
 * Drag-to-reorder handler for a RecyclerView whose backing list of Pairs is shared through an
 * ObjectRef. Each move relocates the pair in that list and tells the adapter. It then rewrites an
 * int preference for every pair, keyed by the pair's second value, with the pair's new index.
 * Swiping is off, so only drags change anything.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DayReorderCallback extends ItemTouchHelper.SimpleCallback {
    public final Ref.ObjectRef items;

    public final PanelFragment fragment;

    public DayReorderCallback(PanelFragment panel, Ref.ObjectRef items) {
        // Drag flags 3 are ItemTouchHelper.UP (1) plus DOWN (2); swipe flags 0 disable swiping.
        super(3, 0);
        this.items = items;
        this.fragment = panel;
    }

    @Override
    public final boolean onMove(RecyclerView recycler, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recycler, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();

        // -1 is RecyclerView.NO_POSITION. A holder with no adapter position leaves the list, the
        // adapter and the preferences untouched.
        if (from != -1 && to != -1) {
            final Ref.ObjectRef intVal = this.items;
            // The pair is removed and then inserted at the target index. For example, [A,B,C]
            // moved from 0 to 2 becomes [B,C] and then [B,C,A].
            final Pair item = (Pair)
                ((List) intVal.element).get(from);

            ((List) intVal.element).remove(from);
            ((List) intVal.element).add(to, item);

            final RecyclerView.Adapter adapter =
                recycler.getAdapter();

            if (adapter != null) {
                adapter.notifyItemMoved(
                    from,
                    to
                );
            }

            // Every pair is rewritten, not just the moved one, so after [B,C,A] the keys of B, C
            // and A hold 0, 1 and 2. The index < 0 check trips only if the count overflows int.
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

                // requireContext throws IllegalStateException if the fragment is no longer
                // attached while a drag is in progress.
                final Context context =
                    otherFragment.requireContext();

                Intrinsics.checkNotNullExpressionValue(
                    context,
                    "requireContext(...)"
                );

                AlarmUtils.putIntPreference(
                    context,
                    (String) f.getSecond(),
                    index
                );

                index++;
            }
        }

        // Returns false even after a successful move, so ItemTouchHelper does not call onMoved;
        // the list, the adapter and the preferences are already updated above.
        return false;
    }

    /**
     * Does nothing beyond the parameter check; with swipe flags 0, ItemTouchHelper has no swipe to
     * report.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(
            viewHolder,
            "viewHolder"
        );
    }
}
