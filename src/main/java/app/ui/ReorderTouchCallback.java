package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback;

import app.data.Todo;
import kotlin.math.MathKt;

public final class ReorderTouchCallback extends SimpleCallback {
   public final PanelFragment owner;

   public ReorderTouchCallback(PanelFragment owner) {
      // Drag flags 3 are ItemTouchHelper.UP (1) and DOWN (2); swipe flags 0 disable swiping.
      super(3, 0);
      this.owner = owner;
   }

   @Override
   public final boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
      int from = viewHolder.getAdapterPosition();
      int to = target.getAdapterPosition();
      // -1 is RecyclerView.NO_POSITION, seen while a holder is not bound to an item; returning
      // false refuses the move.
      if (from != -1 && to != -1) {
         PanelFragment owner = this.owner;
         Todo item = (Todo) owner.getTodos().get(from);
         // Removing before inserting gives the same order as notifyItemMoved: moving index 1 to 3
         // in [a,b,c,d] gives [a,c,d] and then [a,c,d,b].
         owner.getTodos().remove(from);
         owner.getTodos().add(to, item);
         // The reindexer runs after every single step of a drag, so a long drag starts one
         // coroutine per step.
         kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ItemReindexer(owner, null));
         Adapter adapter = recyclerView.getAdapter();
         if (adapter != null) {
            // The list is changed before the adapter is notified, so the adapter sees the new
            // order when it redraws.
            adapter.notifyItemMoved(from, to);
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void onSwiped(ViewHolder viewHolder, int direction) {
   }
}
