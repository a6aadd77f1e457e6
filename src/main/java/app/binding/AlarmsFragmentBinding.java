/*
 * Binds a layout whose root is a RelativeLayout to AlarmListBaseBinding. The static table places
 * 24 view ids at slots 1 to 24. The constructor casts each slot and passes the views up in the
 * base's argument order, while views with no base field are cast and then dropped. No data is
 * bound, so executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.sellefen.deLate.app.R;

public final class AlarmsFragmentBinding extends AlarmListBaseBinding {

    /**
     * Slot 0 has no entry; it holds the root RelativeLayout, which the constructor clears of its
     * tag.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 1 left by the constructor.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        viewIdIndex.put(R.id.alarmsTitle, 1);
        viewIdIndex.put(R.id.title, 2);
        viewIdIndex.put(R.id.alarmNextRing, 3);
        viewIdIndex.put(R.id.errors, 4);
        viewIdIndex.put(R.id.update, 5);
        viewIdIndex.put(R.id.updateButton, 6);
        viewIdIndex.put(R.id.runINBG, 7);
        viewIdIndex.put(R.id.allowRunInBG, 8);
        viewIdIndex.put(R.id.runFSI, 9);
        viewIdIndex.put(R.id.allowRunFSI, 10);
        viewIdIndex.put(R.id.miLockScreenWarn, 11);
        viewIdIndex.put(R.id.allowMiLockScreen, 12);
        viewIdIndex.put(R.id.miAutoStart, 13);
        viewIdIndex.put(R.id.miAutoStartButton, 14);
        viewIdIndex.put(R.id.accServiceWarn, 15);
        viewIdIndex.put(R.id.allowAccService, 16);
        viewIdIndex.put(R.id.quickSettingTip, 17);
        viewIdIndex.put(R.id.addQS, 18);
        viewIdIndex.put(R.id.alarmsContainer, 19);
        viewIdIndex.put(R.id.enabledAlarmsContainer, 20);
        viewIdIndex.put(R.id.recyclerView, 21);
        viewIdIndex.put(R.id.tip, 22);
        viewIdIndex.put(R.id.tipAnim, 23);
        viewIdIndex.put(R.id.recyclerViewDisables, 24);
    }

    public AlarmsFragmentBinding(View view) {
        // The slot count of 25 is the highest mapped index, 24, plus one.
        this(view, mapBindings(null, view, 25, null, viewIdIndex));
    }

    private AlarmsFragmentBinding(View view, Object[] objArr) {
        // This layout has no floating action button or title container, so the base gets null for
        // addFab and titleContainer, and those fields stay null. Slot 15 becomes otherTipCard and
        // slot 22 becomes hintCard.
        super(view, (CardView) objArr[15], null, (MaterialButton) objArr[18], (TextView) objArr[3], (MaterialButton) objArr[12], (MaterialButton) objArr[10], (MaterialButton) objArr[8], null, (CardView) objArr[4], (CardView) objArr[13], (MaterialButton) objArr[14], (CardView) objArr[11], (CardView) objArr[17], (RecyclerView) objArr[21], (RecyclerView) objArr[24], (CardView) objArr[9], (CardView) objArr[7], (LinearLayout) objArr[22], (LottieAnimationView) objArr[23], (TextView) objArr[2], (CardView) objArr[5]);
        // Views without a field of their own are still cast to check their types.
        CardView alarmsContainer = (CardView) objArr[19];
        LinearLayout alarmsTitle = (LinearLayout) objArr[1];
        MaterialButton allowAccServiceButton = (MaterialButton) objArr[16];
        RelativeLayout enabledAlarmsContainer = (RelativeLayout) objArr[20];
        MaterialButton updateButton = (MaterialButton) objArr[6];
        // -1 marks every bit pending while the views are set up; it is narrowed to 1 below, before
        // the rebind request.
        this.dirtyFlags = -1L;
        ((RelativeLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
