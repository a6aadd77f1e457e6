/*
 * Builds a DownloadItemBaseBinding from an inflated download row with a LinearLayout root. The
 * public constructor maps the views by id into six slots. The private one passes four of them to
 * the base, registers the binding on the root and marks it dirty, so hasPendingBindings reports
 * true until executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellefen.deLate.app.R;

public final class DownloadItemBinding extends DownloadItemBaseBinding {
  public long dirtyFlags = -1;

  public DownloadItemBinding(View root) {
    this(root, mapBindings(null, root, 6, null, VIEW_IDS));
  }

  private DownloadItemBinding(View root, Object[] bindings) {
    // Argument order follows the base constructor: download (slot 2), edit (slot 4), image (slot
    // 1), title (slot 3).
    super(root, ((ImageView) bindings[2]), ((ImageView) bindings[4]), ((ImageView) bindings[1]), ((TextView) bindings[3]));
    // View that is type-checked but not kept by the binding
    ImageView deleteButton = (ImageView) bindings[5];
    ((LinearLayout) bindings[0]).setTag(null);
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
    DownloadItemBinding.VIEW_IDS.put(R.id.image, 1);
    DownloadItemBinding.VIEW_IDS.put(R.id.download, 2);
    DownloadItemBinding.VIEW_IDS.put(R.id.title, 3);
    DownloadItemBinding.VIEW_IDS.put(R.id.edit, 4);
    DownloadItemBinding.VIEW_IDS.put(R.id.delete, 5);
  }
}
