/*
 * Builds a ChallengeListBaseBinding from an inflated challenge list screen whose root is a
 * CoordinatorLayout. mapBindings gathers the views by id into six slots, and the private
 * constructor passes four of them to the base. The binding is then registered on the root and
 * marked dirty so a first rebind is scheduled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.sellefen.deLate.app.R;

public final class ChallengeListBinding extends ChallengeListBaseBinding {
  public long dirtyFlags = -1;

  public ChallengeListBinding(View root) {
    this(root, mapBindings(null, root, 6, null, VIEW_IDS));
  }

  private ChallengeListBinding(View root, Object[] bindings) {
    // Slot 4 (R.id.countTV) becomes titleView, which the base also stores as countTV. Slot 5
    // (R.id.saveAlarm) becomes actionButton.
    super(root, ((ImageView) bindings[1]), ((TextView) bindings[4]), ((RecyclerView) bindings[2]), ((MaterialButton) bindings[5]));
    // View that is type-checked but not kept by the binding
    LinearLayout bottomBar = (LinearLayout) bindings[3];
    ((CoordinatorLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0x0L;
    }
  }

  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    ChallengeListBinding.VIEW_IDS.put(R.id.close, 1);
    ChallengeListBinding.VIEW_IDS.put(R.id.rv, 2);
    ChallengeListBinding.VIEW_IDS.put(R.id.bn, 3);
    ChallengeListBinding.VIEW_IDS.put(R.id.countTV, 4);
    ChallengeListBinding.VIEW_IDS.put(R.id.saveAlarm, 5);
  }
}
