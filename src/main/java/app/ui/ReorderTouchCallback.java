package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.o1_2;
import androidx.recyclerview.widget.w;

import app.data.Todo;
import common.SelectionIndex;

public final class ReorderTouchCallback extends w {
   public final PanelFragment owner;

   public ReorderTouchCallback(PanelFragment owner) {
      // The drag flags are 3 (up and down, 1 | 2) and the swipe flags are 0, so rows can be
      // reordered but never swiped away.
      super(3, 0);
      this.owner = owner;
   }

   @Override
   public final boolean d(RecyclerView recyclerView, o1_2 viewHolder, o1_2 target) {
      int from = viewHolder.d();
      int to = target.d();
      // A position of -1 means the holder is no longer bound to an adapter row, so the move is
      // rejected.
      if (from != -1 && to != -1) {
         PanelFragment owner = this.owner;
         Todo item = (Todo) owner.getTodos().get(from);
         owner.getTodos().remove(from);
         // Removing before inserting keeps the target index valid: moving from 1 to 3 in [a,b,c,d]
         // gives [a,c,d,b].
         owner.getTodos().add(to, item);
         // The new order is persisted asynchronously after the list changes in memory.
         SelectionIndex.launch(i9.a_2.L0(owner), null, new ItemReindexer(owner, null), 3);
         l0_2 adapter = recyclerView.getAdapter();
         if (adapter != null) {
            adapter.a.c(from, to);
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void e(o1_2 viewHolder) {
   }
}
