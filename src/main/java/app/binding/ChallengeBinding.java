/*
 * Binds the challenge layout. mapBindings fills a three-slot array with the root LinearLayout at
 * slot 0 and the start and replaceChallenge views at slots 1 and 2, placed there through
 * idToIndex. The views it finds are not kept in fields here. With no bound expressions,
 * executeBindings only clears the dirty flag that the constructor set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sellefen.deLate.app.R;

//region Class ChallengeBinding
public final class ChallengeBinding extends ViewHolderBaseBinding {

   //region Fields

   public static final SparseIntArray idToIndex;

   static {
      final SparseIntArray sparseArray = new SparseIntArray();
      idToIndex = sparseArray;
      sparseArray.put(R.id.start, 1);
      sparseArray.put(R.id.replaceChallenge, 2);
   }

   public long dirtyFlags;

   //endregion Fields

   //region Constructors

   public ChallengeBinding(final View view) {
      super(view);
      this.dirtyFlags = (long) -1;
      final Object[] mapBindings = mapBindings(null, view, 3, null, ChallengeBinding.idToIndex);
      ((LinearLayout) mapBindings[0]).setTag(null);
      // Tagging the root with this binding lets the framework find the binding again from the
      // view.
      view.setTag(R.id.dataBinding, this);
      synchronized (this) {
         this.dirtyFlags = 0x1L;
      }
      this.requestRebind();
   }

   //endregion Constructors

   //region Methods

   @Override
   public final void executeBindings() {
      synchronized (this) {
         dirtyFlags = 0x0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return dirtyFlags != 0x0L;
      }
   }

   //endregion Methods
}
//endregion Class ChallengeBinding
