/*
 * Maps the main screen layout onto AlarmListBaseBinding fields through a 25-slot id table, with
 * the root LinearLayout in slot 0. The private constructor casts the slots into the base
 * constructor's positional order, then tags the view with this binding and requests one rebind.
 * executeBindings only clears dirtyFlags, since no variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.sellefen.deLate.app.R;

public final class MainScreenBinding extends AlarmListBaseBinding {
    /**
     * Id-to-slot table filled once in the static block. Slot 0 is the root and has no entry here.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    public MainScreenBinding(View view) {
        // The 25 slots span indexes 0 to 24.
        this(view, mapBindings(null, view, 25, null, viewIndexes));
    }

    private MainScreenBinding(View view, Object[] bindings) {
        // Four slots have ids in viewIndexes but are not passed: 4 (alarmsContainer), 7
        // (updateButton), 17 (allowAccService) and 20 (enabledAlarmsContainer). Casts must match
        // each slot's view type, or construction fails with ClassCastException.
        super(view, (CardView) bindings[16], (ExtendedFloatingActionButton) bindings[3],
                (MaterialButton) bindings[19], (TextView) bindings[2], (MaterialButton) bindings[15],
                (MaterialButton) bindings[11], (MaterialButton) bindings[9], (LinearLayout) bindings[0],
                (CardView) bindings[5], (CardView) bindings[12], (MaterialButton) bindings[13],
                (CardView) bindings[14], (CardView) bindings[18], (RecyclerView) bindings[21],
                (RecyclerView) bindings[24], (CardView) bindings[10], (CardView) bindings[8],
                (LinearLayout) bindings[22], (LottieAnimationView) bindings[23], (TextView) bindings[1],
                (CardView) bindings[6]);

        // Clears the titleContainer tag before the binding is stored under R.id.dataBinding.
        this.titleContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Sets a single pending flag so that hasPendingBindings reports true until the
            // requested rebind runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only resets the pending state.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only between construction and the first executeBindings call.
            return this.dirtyFlags != 0L ? true : false;
        }
    }

    static {
        viewIndexes.put(R.id.title, 1);
        viewIndexes.put(R.id.alarmNextRing, 2);
        viewIndexes.put(R.id.addFAB, 3);
        viewIndexes.put(R.id.alarmsContainer, 4);
        viewIndexes.put(R.id.errors, 5);
        viewIndexes.put(R.id.update, 6);
        viewIndexes.put(R.id.updateButton, 7);
        viewIndexes.put(R.id.runINBG, 8);
        viewIndexes.put(R.id.allowRunInBG, 9);
        viewIndexes.put(R.id.runFSI, 10);
        viewIndexes.put(R.id.allowRunFSI, 11);
        viewIndexes.put(R.id.miAutoStart, 12);
        viewIndexes.put(R.id.miAutoStartButton, 13);
        viewIndexes.put(R.id.miLockScreenWarn, 14);
        viewIndexes.put(R.id.allowMiLockScreen, 15);
        viewIndexes.put(R.id.accServiceWarn, 16);
        viewIndexes.put(R.id.allowAccService, 17);
        viewIndexes.put(R.id.quickSettingTip, 18);
        viewIndexes.put(R.id.addQS, 19);
        viewIndexes.put(R.id.enabledAlarmsContainer, 20);
        viewIndexes.put(R.id.recyclerView, 21);
        viewIndexes.put(R.id.tip, 22);
        viewIndexes.put(R.id.tipAnim, 23);
        viewIndexes.put(R.id.recyclerViewDisables, 24);
    }
}
