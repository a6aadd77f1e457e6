/*
 * Binds an animated progress layout, with a Lottie animation, a circular progress bar and two
 * labels, but exposes none of its views through fields. The constructor checks each mapped slot's
 * type, clears the root's tag, registers the binding on the root and schedules a first rebind.
 * That rebind only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.sellefen.deLate.app.R;

public final class AnimatedProgressBinding extends ViewHolderBaseBinding {
  public long dirtyFlags = -1;

  public AnimatedProgressBinding(View root) {
    // There are 6 slots: slot 0 for the root plus the five ids in VIEW_IDS.
    this(root, mapBindings(null, root, 6, null, VIEW_IDS));
  }

  private AnimatedProgressBinding(View root, Object[] bindings) {
    // The int goes to ViewHolderBaseBinding, whose constructors all pass 0 to ViewDataBinding.
    super(root, 0);
    // Views that are type-checked but not kept by the binding
    LottieAnimationView animationView = (LottieAnimationView) bindings[3];
    TextView currentText = (TextView) bindings[5];
    TextView labelText = (TextView) bindings[4];
    CircularProgressBar progressBar = (CircularProgressBar) bindings[2];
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
    AnimatedProgressBinding.VIEW_IDS.put(R.id.x, 1);
    AnimatedProgressBinding.VIEW_IDS.put(R.id.seekBar, 2);
    AnimatedProgressBinding.VIEW_IDS.put(R.id.animationView, 3);
    AnimatedProgressBinding.VIEW_IDS.put(R.id.fuck, 4);
    AnimatedProgressBinding.VIEW_IDS.put(R.id.current, 5);
  }
}
