/*
 * Maps the sound settings views into twelve slots, passes six of them to SoundSettingsBinding and
 * only type-checks the other five. With no binding expressions, executeBindings just clears the
 * dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SoundSettingsBindingImpl extends SoundSettingsBinding  {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds -1 until the constructor sets it to 1; any non-zero value reads as a pending rebind.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    static  {
        // Slot numbers decide which constructor argument each view becomes: save lands in slot 1
        // and becomes saveText, play_sound in slot 8 becomes playSound, and slot 0 stays for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.save, 1);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.n_ll, 2);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.ch_preview, 3);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.previewText, 4);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.previewReset, 5);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.volumeBarContainer, 6);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.volumeBar, 7);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.play_sound, 8);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.ringtoneName, 9);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.vibSwitch, 10);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.overtimeSwitch, 11);
    }

    public SoundSettingsBindingImpl(View root) {
        // Twelve slots cover the root at 0 and the eleven mapped ids up to index 11.
        this(root, mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private SoundSettingsBindingImpl(View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: 11 overtimeSwitch, 8
        // playSound, 9 ringtoneName, 1 saveText, 10 vibSwitch, 7 volumeBar.
        super(root, (SwitchMaterial) bindings[11], (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[1], (SwitchMaterial) bindings[10], (Slider) bindings[7]);
        // views that are mapped and type-checked but not kept
        LinearLayout chPreview = (LinearLayout) bindings[3];
        // n_ll is mapped as a TextView; each cast here throws ClassCastException if the layout's
        // view under that id has another type.
        TextView nLl = (TextView) bindings[2];
        ImageView previewReset = (ImageView) bindings[5];
        TextView previewText = (TextView) bindings[4];
        MaterialCardView volumeBarContainer = (MaterialCardView) bindings[6];
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        ((android.widget.LinearLayout) mboundView0).setTag(null);
        root.setTag(com.sellefen.deLate.app.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
