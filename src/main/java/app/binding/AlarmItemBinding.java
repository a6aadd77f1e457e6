/*
 * Builds an AlarmFullBaseBinding from an inflated full alarm row. mapBindings collects the views
 * by id into a 17-slot array. The private constructor casts the slots to their view types and
 * passes sixteen of them to the base in that constructor's parameter order. The binding is then
 * tagged on the root and queued for a first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.sellefen.deLate.app.R;

public final class AlarmItemBinding extends AlarmFullBaseBinding {
  public long dirtyFlags = -1;

  public AlarmItemBinding(View root) {
    this(root, mapBindings(null, root, 17, null, VIEW_IDS));
  }

  private AlarmItemBinding(View root, Object[] bindings) {
    // Argument order follows the base constructor's parameter order, not VIEW_IDS order. For
    // example, deleteButton gets slot 12 (R.id.delete) and deleteQuickAlarmButton gets slot 16
    // (R.id.deleteQuickAlarm). Swapping two arguments of the same type still compiles, but it
    // swaps the views.
    super(root, ((TextView) bindings[10]), ((RecyclerView) bindings[8]), ((View) bindings[9]), ((ImageView) bindings[12]), ((ImageView) bindings[16]), ((ImageView) bindings[7]), ((ImageView) bindings[6]), ((ImageView) bindings[5]), ((LinearLayout) bindings[13]), ((TextView) bindings[1]), ((MaterialCardView) bindings[11]), ((ImageView) bindings[3]), ((TextView) bindings[2]), ((TextView) bindings[15]), ((MaterialSwitch) bindings[4]));
    // View that is type-checked but not kept by the binding
    TextView quickAlarmLabel = (TextView) bindings[14];
    ((CardView) bindings[0]).setTag(null);
    // Stored under R.id.dataBinding so a lookup from the root view, such as
    // DataBindingUtil.getBinding, returns this instance.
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
    AlarmItemBinding.VIEW_IDS.put(R.id.repeats, 1);
    AlarmItemBinding.VIEW_IDS.put(R.id.time, 2);
    AlarmItemBinding.VIEW_IDS.put(R.id.skipping, 3);
    AlarmItemBinding.VIEW_IDS.put(R.id.toggle, 4);
    AlarmItemBinding.VIEW_IDS.put(R.id.powersRecheck, 5);
    AlarmItemBinding.VIEW_IDS.put(R.id.powersPeriod, 6);
    AlarmItemBinding.VIEW_IDS.put(R.id.powersLoud, 7);
    AlarmItemBinding.VIEW_IDS.put(R.id.ch_ic_rcv, 8);
    AlarmItemBinding.VIEW_IDS.put(R.id.ch_sep, 9);
    AlarmItemBinding.VIEW_IDS.put(R.id.alarmName, 10);
    AlarmItemBinding.VIEW_IDS.put(R.id.skip, 11);
    AlarmItemBinding.VIEW_IDS.put(R.id.delete, 12);
    AlarmItemBinding.VIEW_IDS.put(R.id.quickAlarmContainer, 13);
    AlarmItemBinding.VIEW_IDS.put(R.id.quickAlarm, 14);
    AlarmItemBinding.VIEW_IDS.put(R.id.timeQuick, 15);
    AlarmItemBinding.VIEW_IDS.put(R.id.deleteQuickAlarm, 16);
  }
}
