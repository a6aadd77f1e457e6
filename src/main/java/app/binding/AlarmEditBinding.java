/*
 * Binds the alarm editor layout's views to the fields of AlarmEditorBaseBinding. The static table
 * gives each view id a slot in the array that mapBindings fills from the view tree. The private
 * constructor casts each slot to its view type, wraps each included card in its own binding when
 * that view exists, and passes them all up in the base's argument order. No data expressions are
 * bound, so the dirty flags only track whether the requested rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sellefen.deLate.app.R;
import com.shawnlin.numberpicker.NumberPicker;

public final class AlarmEditBinding extends AlarmEditorBaseBinding {

    /**
     * Filled once at class load with slots 4 to 41 by view id. Slots 0 to 3 have no id entry; the
     * constructor reads them as the root, a LinearLayout, and two layouts handed to the base.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Bit set of pending rebinds, where any nonzero value counts as pending; both overrides read
     * and write it under this object's lock.
     */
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        viewIdIndex.put(R.id.titleCard, 4);
        viewIdIndex.put(R.id.descCard, 5);
        viewIdIndex.put(R.id.cardCh, 6);
        viewIdIndex.put(R.id.soundCard, 7);
        viewIdIndex.put(R.id.snoozeCount, 8);
        viewIdIndex.put(R.id.snoozeTime, 9);
        viewIdIndex.put(R.id.featuresCard, 10);
        viewIdIndex.put(R.id.noteCard, 11);
        viewIdIndex.put(R.id.timePickerContainer, 12);
        viewIdIndex.put(R.id.dynamicTimeDisplay, 13);
        viewIdIndex.put(R.id.dynamicTime, 14);
        viewIdIndex.put(R.id.dynamicTimeHint, 15);
        viewIdIndex.put(R.id.timePicker, 16);
        viewIdIndex.put(R.id.hour, 17);
        viewIdIndex.put(R.id.minute, 18);
        viewIdIndex.put(R.id.amPM, 19);
        viewIdIndex.put(R.id.ringTime, 20);
        viewIdIndex.put(R.id.dynamic, 21);
        viewIdIndex.put(R.id.bn, 22);
        viewIdIndex.put(R.id.close, 23);
        viewIdIndex.put(R.id.previewAlarm, 24);
        viewIdIndex.put(R.id.saveAlarm, 25);
        viewIdIndex.put(R.id.card_repeat, 26);
        viewIdIndex.put(R.id.repeatTitle, 27);
        viewIdIndex.put(R.id.repeats, 28);
        viewIdIndex.put(R.id.repeatExpand, 29);
        viewIdIndex.put(R.id.daysRecyclerView, 30);
        viewIdIndex.put(R.id.card_snooze, 31);
        viewIdIndex.put(R.id.snoozeTitle, 32);
        viewIdIndex.put(R.id.snoozeExpand, 33);
        viewIdIndex.put(R.id.snoozeDivider, 34);
        viewIdIndex.put(R.id.quickSnoozeDivider, 35);
        viewIdIndex.put(R.id.quickSnoozeContainer, 36);
        viewIdIndex.put(R.id.quickSnoozeSwitch, 37);
        viewIdIndex.put(R.id.editableSnoozeDivider, 38);
        viewIdIndex.put(R.id.editableSnoozeContainer, 39);
        viewIdIndex.put(R.id.editableSnoozeBadge, 40);
        viewIdIndex.put(R.id.editableSnoozeSwitch, 41);
    }

    public AlarmEditBinding(View view) {
        // The slot count of 42 is the highest index in viewIdIndex, 41, plus one, so every mapped
        // id has a slot.
        this(view, mapBindings(null, view, 42, null, viewIdIndex));
    }

    private AlarmEditBinding(View view, Object[] objArr) {
        // Slots 4 to 11 are included layouts, and each is wrapped in its own binding only when
        // mapBindings found the view. A missing include therefore leaves a null field instead of
        // failing. The seventh base argument is always null. A view whose type differs from its
        // cast throws ClassCastException here.
        super(view, (NumberPicker) objArr[19], (LinearLayout) objArr[22], objArr[6] != null ? ChallengesCardBinding.bind((View) objArr[6]) : null, (MaterialCardView) objArr[26], (MaterialCardView) objArr[31], (MaterialButton) objArr[23], null, (RecyclerView) objArr[30], objArr[5] != null ? TextCardBinding.bind((View) objArr[5]) : null, (ImageView) objArr[21], (TextView) objArr[14], (LinearLayout) objArr[13], (TextView) objArr[15], (ImageView) objArr[40], (LinearLayout) objArr[39], (MaterialDivider) objArr[38], (SwitchMaterial) objArr[41], objArr[10] != null ? ScheduleCardBinding.bind((View) objArr[10]) : null, (NumberPicker) objArr[17], (NumberPicker) objArr[18], objArr[11] != null ? AudioNoteCardBinding.bind((View) objArr[11]) : null, (MaterialButton) objArr[24], (LinearLayout) objArr[36], (MaterialDivider) objArr[35], (SwitchMaterial) objArr[37], (ImageView) objArr[29], (LinearLayout) objArr[27], (TextView) objArr[28], (TextView) objArr[20], (MaterialButton) objArr[25], objArr[8] != null ? com.sellefen.deLate.app.views.TimePickerHolder.bind((View) objArr[8]) : null, (LinearLayout) objArr[2], (MaterialDivider) objArr[34], (ImageView) objArr[33], objArr[9] != null ? com.sellefen.deLate.app.views.TimePickerHolder.bind((View) objArr[9]) : null, (LinearLayout) objArr[3], (LinearLayout) objArr[32], objArr[7] != null ? SoundCardBinding.bind((View) objArr[7]) : null, (LinearLayout) objArr[16], (View) objArr[12], objArr[4] != null ? TextCardBinding.bind((View) objArr[4]) : null);
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) objArr[0]).setTag(null);
        ((LinearLayout) objArr[1]).setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding tag, so a later lookup on
        // that view can return this object.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One pending bit remains after the -1 set above, so hasPendingBindings reports true
            // until the rebind requested next runs executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
