/*
 * Abstract ViewDataBinding base that declares no fields. Each of its three constructors passes
 * null, root and 0 to ViewDataBinding, whatever second argument it receives.
 */
package app.binding;

import android.view.View;

public abstract class ViewHolderBaseBinding extends androidx.databinding.ViewDataBinding {
  public ViewHolderBaseBinding(View root) {
    super(null, root, 0);
  }

  public ViewHolderBaseBinding(View root, int i) {
    super(null, root, 0);
  }

  public ViewHolderBaseBinding(View root, Object o) {
    super(null, root, 0);
  }
}
