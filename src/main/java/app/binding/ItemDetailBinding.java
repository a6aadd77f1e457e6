/*
 * Binds an item detail layout, with an image in a card cover, a title, a description and a
 * divider, while exposing none of these views through fields. Its constructor casts each mapped
 * slot, clears the LinearLayout root's tag, registers itself on the root and requests a first
 * rebind. executeBindings then only resets dirtyFlags, so no view values are set here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.divider.MaterialDivider;
import com.sellefen.deLate.app.R;

public final class ItemDetailBinding extends ViewHolderBaseBinding {
  public long dirtyFlags = -1;

  public ItemDetailBinding(View root) {
    this(root, mapBindings(null, root, 6, null, VIEW_IDS));
  }

  private ItemDetailBinding(View root, Object[] bindings) {
    // Passing null selects ViewHolderBaseBinding's Object overload, which forwards the same
    // arguments to ViewDataBinding as the other overloads.
    super(root, null);
    // Views that are type-checked but not kept by the binding
    TextView descriptionText = (TextView) bindings[4];
    MaterialDivider divider = (MaterialDivider) bindings[5];
    ImageView imageView = (ImageView) bindings[2];
    CardView imageCover = (CardView) bindings[1];
    TextView titleText = (TextView) bindings[3];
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
    ItemDetailBinding.VIEW_IDS.put(R.id.imageCover, 1);
    ItemDetailBinding.VIEW_IDS.put(R.id.image, 2);
    ItemDetailBinding.VIEW_IDS.put(R.id.title, 3);
    ItemDetailBinding.VIEW_IDS.put(R.id.description, 4);
    ItemDetailBinding.VIEW_IDS.put(R.id.div, 5);
  }
}
