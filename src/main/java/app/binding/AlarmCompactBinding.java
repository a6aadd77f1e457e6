/*
 * Builds an AlarmCompactBaseBinding from an inflated compact alarm row. The public constructor has
 * mapBindings walk the view tree once and place each view whose id is in VIEW_IDS at that id's
 * slot. The private constructor casts the slots to their view types and hands them to the base.
 * dirtyFlags carries the pending-rebind state between the constructor, hasPendingBindings and
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.sellefen.deLate.app.R;

public final class AlarmCompactBinding extends AlarmCompactBaseBinding {
  /**
   * The -1 initializer runs right after the super call, and the constructor body then sets 0x1, so
   * a new binding reports pending work until executeBindings sets 0.
   */
  public long dirtyFlags = -1;

  public AlarmCompactBinding(View root) {
    // There are 12 slots: slot 0 for the root plus the 11 ids in VIEW_IDS, the highest at index
    // 11. Adding an id means raising this count past the new index.
    this(root, mapBindings(null, root, 12, null, VIEW_IDS));
  }

  private AlarmCompactBinding(View root, Object[] bindings) {
    // A slot left null because its id is missing from the layout casts without error and gives a
    // null field. A view of another type throws ClassCastException here.
    super(root, ((TextView) bindings[10]), ((RecyclerView) bindings[8]), ((View) bindings[9]), ((ImageView) bindings[11]), ((ImageView) bindings[7]), ((ImageView) bindings[6]), ((TextView) bindings[1]), ((TextView) bindings[2]), ((MaterialSwitch) bindings[4]));
    // Views that are type-checked but not kept by the binding
    ImageView powersRecheckIcon = (ImageView) bindings[5];
    ImageView skippingIcon = (ImageView) bindings[3];
    ((CardView) bindings[0]).setTag(null);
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
    AlarmCompactBinding.VIEW_IDS.put(R.id.repeats, 1);
    AlarmCompactBinding.VIEW_IDS.put(R.id.time, 2);
    AlarmCompactBinding.VIEW_IDS.put(R.id.skipping, 3);
    AlarmCompactBinding.VIEW_IDS.put(R.id.toggle, 4);
    AlarmCompactBinding.VIEW_IDS.put(R.id.powersRecheck, 5);
    AlarmCompactBinding.VIEW_IDS.put(R.id.powersPeriod, 6);
    AlarmCompactBinding.VIEW_IDS.put(R.id.powersLoud, 7);
    AlarmCompactBinding.VIEW_IDS.put(R.id.ch_ic_rcv, 8);
    AlarmCompactBinding.VIEW_IDS.put(R.id.ch_sep, 9);
    AlarmCompactBinding.VIEW_IDS.put(R.id.alarmName, 10);
    AlarmCompactBinding.VIEW_IDS.put(R.id.delete, 11);
  }
}
