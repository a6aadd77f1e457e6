/*
 * Binds the quick settings layout. mapBindings fills a 7-slot array: slot 0 is a RelativeLayout
 * and slots 1 to 6 are the ids in sViewsWithIds. Four slots are cast and handed to the base class.
 * The binding then tags the root with itself and schedules a rebind that only clears the dirty
 * flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.sellefen.deLate.app.R;

import androidx.databinding.ViewDataBinding;

public final class QuickSettingsBinding extends SwitchBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.quickSetting, 4);
        sViewsWithIds.put(R.id.call_switch, 5);
        sViewsWithIds.put(R.id.fuckSnoozeSwitch, 6);
    }

    public QuickSettingsBinding(View root) {
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    // The views are looked up once and then handed to the base class by position.
    private QuickSettingsBinding(View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: slot 5 (call_switch) comes
        // first, then 2 (close), 6 and 4 (quickSetting). Slots 1 and 3 are not passed.
        super(root
                , (com.google.android.material.materialswitch.MaterialSwitch) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.materialswitch.MaterialSwitch) bindings[6]
                , (android.widget.LinearLayout) bindings[4]
        );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
