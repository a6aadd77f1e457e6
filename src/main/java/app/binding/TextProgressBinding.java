/*
 * Binds a text progress layout, with a circular progress bar, a value label and a second label
 * inside a container, without exposing its views through fields. The constructor checks each
 * mapped slot's type, clears the root tag, registers the binding on the root and requests a first
 * rebind. executeBindings only resets dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.sellefen.deLate.app.R;

public final class TextProgressBinding extends ViewHolderBaseBinding {
  public long dirtyFlags = -1;

  public TextProgressBinding(View root) {
    // There are 5 slots: slot 0 for the root plus the four ids in VIEW_IDS, the highest being 4.
    this(root, mapBindings(null, root, 5, null, VIEW_IDS));
  }

  private TextProgressBinding(View root, Object[] bindings) {
    super(root, 0);
    // Views that are type-checked but not kept by the binding
    TextView labelText = (TextView) bindings[4];
    CircularProgressBar progressBar = (CircularProgressBar) bindings[2];
    TextView valueText = (TextView) bindings[3];
    RelativeLayout container = (RelativeLayout) bindings[1];
    ((RelativeLayout) bindings[0]).setTag(null);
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
    TextProgressBinding.VIEW_IDS.put(R.id.x, 1);
    TextProgressBinding.VIEW_IDS.put(R.id.seekBar, 2);
    TextProgressBinding.VIEW_IDS.put(R.id.textView, 3);
    TextProgressBinding.VIEW_IDS.put(R.id.fuck, 4);
  }
}
