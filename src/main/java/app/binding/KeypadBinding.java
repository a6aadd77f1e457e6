/*
 * Builds a KeypadBaseBinding from an inflated keypad layout whose root is a LinearLayout.
 * mapBindings fills fifteen slots by id, and the private constructor hands fourteen of them to the
 * base in digit-value order. The binding is then stored on the root and marked dirty for a first
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellefen.deLate.app.R;

public final class KeypadBinding extends KeypadBaseBinding {
  public long dirtyFlags = -1;

  public KeypadBinding(View root) {
    this(root, mapBindings(null, root, 15, null, VIEW_IDS));
  }

  private KeypadBinding(View root, Object[] bindings) {
    // VIEW_IDS numbers the buttons by keypad row: 7, 8 and 9 in slots 3 to 5, then 4 to 6, then 1
    // to 3, then backspace, 0 and submit. So digit0Button comes from slot 13 and digit1Button from
    // slot 9. Since all digits are Button, reordering these casts assigns the wrong digit without
    // any error.
    super(root, ((TextView) bindings[1]), ((ImageButton) bindings[12]), ((Button) bindings[13]), ((Button) bindings[9]), ((Button) bindings[10]), ((Button) bindings[11]), ((Button) bindings[6]), ((Button) bindings[7]), ((Button) bindings[8]), ((Button) bindings[3]), ((Button) bindings[4]), ((Button) bindings[5]), ((TextView) bindings[2]), ((ImageButton) bindings[14]));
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
    KeypadBinding.VIEW_IDS.put(R.id.answer, 1);
    KeypadBinding.VIEW_IDS.put(R.id.problem, 2);
    KeypadBinding.VIEW_IDS.put(R.id.btn7, 3);
    KeypadBinding.VIEW_IDS.put(R.id.btn8, 4);
    KeypadBinding.VIEW_IDS.put(R.id.btn9, 5);
    KeypadBinding.VIEW_IDS.put(R.id.btn4, 6);
    KeypadBinding.VIEW_IDS.put(R.id.btn5, 7);
    KeypadBinding.VIEW_IDS.put(R.id.btn6, 8);
    KeypadBinding.VIEW_IDS.put(R.id.btn1, 9);
    KeypadBinding.VIEW_IDS.put(R.id.btn2, 10);
    KeypadBinding.VIEW_IDS.put(R.id.btn3, 11);
    KeypadBinding.VIEW_IDS.put(R.id.backSpace, 12);
    KeypadBinding.VIEW_IDS.put(R.id.btn0, 13);
    KeypadBinding.VIEW_IDS.put(R.id.submit, 14);
  }
}
