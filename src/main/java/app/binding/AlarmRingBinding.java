/*
 * Maps the inflated alarm ring layout onto the fields of AlarmRingBaseBinding. viewIndexes gives
 * each view id a slot, mapBindings walks the view tree to fill a 30-slot array, and the private
 * constructor casts those slots into the base constructor's positional order. After construction
 * the binding tags the root view with itself and requests one rebind. executeBindings then only
 * clears the dirty flags, because nothing in this layout depends on bound variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DigitalClock;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.sellefen.deLate.app.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public final class AlarmRingBinding extends AlarmRingBaseBinding {
    /**
     * This id-to-slot table is filled once in the static block. Slot 0, the root
     * CoordinatorLayout, has no id entry and is passed to the base class as rootLayout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending. The field starts with all bits set (-1) and the
     * constructor narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public AlarmRingBinding(View view) {
        // The 30 slots cover indexes 0 through 29 of viewIndexes.
        this(view, mapBindings(null, view, 30, null, viewIndexes));
    }

    private AlarmRingBinding(View view, Object[] bindings) {
        // Slot numbers must agree with viewIndexes. For example, alarmDismiss comes from slot 15
        // (R.id.alarmDismiss) and clock from slot 3 (R.id.clock). Slots 5 (snoozeContainer) and 29
        // (mute) are not passed; the base class finds the snooze container by id itself.
        super(view, (LottieAnimationView) bindings[15], (TextView) bindings[4], (MaterialButton) bindings[8],
                (TextView) bindings[11], (ImageView) bindings[6], (MaterialButton) bindings[9],
                (MaterialButton) bindings[10], (ImageView) bindings[7], (TextView) bindings[12],
                (RelativeLayout) bindings[17], (LottieAnimationView) bindings[19], (RelativeLayout) bindings[22],
                (FrameLayout) bindings[23], (TextView) bindings[3], (ImageView) bindings[26],
                (KonfettiView) bindings[24], (CoordinatorLayout) bindings[0], (DigitalClock) bindings[2],
                (TextView) bindings[20], (RelativeLayout) bindings[1], (TextView) bindings[28],
                (TextView) bindings[21], (PulsatorLayout) bindings[18], (TextView) bindings[27],
                (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[16],
                (RelativeLayout) bindings[25]);

        // Clears the tag left on the root view. The binding instance is then stored under the
        // dataBinding key instead.
        this.rootLayout.setTag(null);
        // Storing the binding on its view lets later lookups of the binding for this view return
        // this same instance.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks one pending rebind before requestRebind schedules it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only marks everything clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings run.
            return this.dirtyFlags != 0L ? true : false;
        }
    }

    static {
        viewIndexes.put(R.id.lockScreenView, 1);
        viewIndexes.put(R.id.digitalClock, 2);
        viewIndexes.put(R.id.clock, 3);
        viewIndexes.put(R.id.alarmName, 4);
        viewIndexes.put(R.id.snoozeContainer, 5);
        viewIndexes.put(R.id.alarmSnoozeEdit, 6);
        viewIndexes.put(R.id.alarmSnoozeReset, 7);
        viewIndexes.put(R.id.alarmSnooze, 8);
        viewIndexes.put(R.id.alarmSnoozePlus1, 9);
        viewIndexes.put(R.id.alarmSnoozePlus5, 10);
        viewIndexes.put(R.id.alarmSnoozeDisabled, 11);
        viewIndexes.put(R.id.alarmSnoozeStat, 12);
        viewIndexes.put(R.id.snoozed, 13);
        viewIndexes.put(R.id.soundAgainIn, 14);
        viewIndexes.put(R.id.alarmDismiss, 15);
        viewIndexes.put(R.id.swipe_tip, 16);
        viewIndexes.put(R.id.animationContainer, 17);
        viewIndexes.put(R.id.pulsator, 18);
        viewIndexes.put(R.id.animationView, 19);
        viewIndexes.put(R.id.greetings, 20);
        viewIndexes.put(R.id.person, 21);
        viewIndexes.put(R.id.bottomSheet, 22);
        viewIndexes.put(R.id.challenge_container, 23);
        viewIndexes.put(R.id.confetti, 24);
        viewIndexes.put(R.id.topBar, 25);
        viewIndexes.put(R.id.close, 26);
        viewIndexes.put(R.id.repeat, 27);
        viewIndexes.put(R.id.muteCountDown, 28);
        viewIndexes.put(R.id.mute, 29);
    }
}
