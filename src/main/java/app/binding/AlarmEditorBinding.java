/*
 * Concrete binding for the alarm editor layout. The public constructor has the data binding
 * library's mapBindings walk the inflated view tree once into a 43-slot array. The private
 * constructor then casts each slot to its view type and hands it to the base class by position.
 * Slot numbers come from sViewsWithIds for views with ids; slots 0 to 3 hold the root and three
 * layouts, which carry binding tags instead. After construction the binding tags the root with
 * itself and schedules a rebind; since there are no variables, a rebind only clears the dirty
 * flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;


import androidx.databinding.ViewDataBinding;
import com.sellefen.deLate.app.views.TimePickerHolder;

/**
 * Final, and built from an already inflated root View; neither constructor inflates anything.
 */
public final class AlarmEditorBinding extends AlarmEditorBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array. A duplicate id key would replace the
     * earlier slot, so each id appears once.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Set to -1 (all bits) at field init, to 1 at the end of the constructor, and to 0 by
     * executeBindings. Every access in this class holds this object's lock.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id titleCard lands in bindings[4]. The private constructor wraps
        // it with TextCardBinding.bind and passes it as the last argument, titleCardBinding.
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.titleCard, 4);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.descCard, 5);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.cardCh, 6);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.soundCard, 7);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.snoozeCount, 8);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.snoozeTime, 9);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.featuresCard, 10);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.noteCard, 11);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.timePickerContainer, 12);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.dynamicTimeDisplay, 13);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.dynamicTime, 14);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.dynamicTimeHint, 15);
        // timePicker is slot 16, the LinearLayout that becomes timePickerLayout. hour, minute and
        // amPM, slots 17 to 19, become hourPicker, minutePicker and amPmPicker.
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.timePicker, 16);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.hour, 17);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.minute, 18);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.amPM, 19);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.ringTime, 20);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.date, 21);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.dynamic, 22);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.card_repeat, 23);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.repeatTitle, 24);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.repeats, 25);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.repeatExpand, 26);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.daysRecyclerView, 27);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.card_snooze, 28);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.snoozeTitle, 29);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.snoozeExpand, 30);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.snoozeDivider, 31);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.quickSnoozeDivider, 32);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.quickSnoozeContainer, 33);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.quickSnoozeSwitch, 34);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.editableSnoozeDivider, 35);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.editableSnoozeContainer, 36);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.editableSnoozeBadge, 37);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.editableSnoozeSwitch, 38);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.bn, 39);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.close, 40);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.previewAlarm, 41);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.saveAlarm, 42);
    }

    public AlarmEditorBinding(View root) {
        // 43 is one more than the highest slot, 42 (saveAlarm). The array is sized by this count,
        // so a new slot past 42 needs the count raised as well.
        this(root, mapBindings(null, root, 43, null, sViewsWithIds));
    }

    // Included layouts are bound only when their root view is present.
    private AlarmEditorBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example
        // bindings[39] (id bn) is the third argument and ends up in footerContainer. A slot whose
        // view has a different class than its cast throws ClassCastException here.
        super(root
                , (com.shawnlin.numberpicker.NumberPicker) bindings[19]
                , (android.widget.LinearLayout) bindings[39]
                , bindings[6] != null ? ChallengesCardBinding.bind((android.view.View) bindings[6]) : null
                , (com.google.android.material.card.MaterialCardView) bindings[23]
                , (com.google.android.material.card.MaterialCardView) bindings[28]
                , (com.google.android.material.button.MaterialButton) bindings[40]
                , (com.google.android.material.card.MaterialCardView) bindings[21]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , bindings[5] != null ? TextCardBinding.bind((android.view.View) bindings[5]) : null
                , (android.widget.ImageView) bindings[22]
                , (android.widget.TextView) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.LinearLayout) bindings[36]
                , (com.google.android.material.divider.MaterialDivider) bindings[35]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[38]
                , bindings[10] != null ? ScheduleCardBinding.bind((android.view.View) bindings[10]) : null
                , (com.shawnlin.numberpicker.NumberPicker) bindings[17]
                , (com.shawnlin.numberpicker.NumberPicker) bindings[18]
                , bindings[11] != null ? AudioNoteCardBinding.bind((android.view.View) bindings[11]) : null
                , (com.google.android.material.button.MaterialButton) bindings[41]
                , (android.widget.LinearLayout) bindings[33]
                , (com.google.android.material.divider.MaterialDivider) bindings[32]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[34]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[20]
                , (com.google.android.material.button.MaterialButton) bindings[42]
                , bindings[8] != null ? TimePickerHolder.bind((android.view.View) bindings[8]) : null
                , (android.widget.LinearLayout) bindings[2]
                , (com.google.android.material.divider.MaterialDivider) bindings[31]
                , (android.widget.ImageView) bindings[30]
                , bindings[9] != null ? TimePickerHolder.bind((android.view.View) bindings[9]) : null
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[29]
                , bindings[7] != null ? SoundCardBinding.bind((android.view.View) bindings[7]) : null
                , (android.widget.LinearLayout) bindings[16]
                , (android.view.View) bindings[12]
                , bindings[4] != null ? TextCardBinding.bind((android.view.View) bindings[4]) : null
        );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Slots 0 to 3 have no ids in sViewsWithIds. Clearing their tags, the last two through the
        // base fields, removes the binding tags mapBindings used to find them.
        contentLayout.setTag(null);
        footerLayout.setTag(null);
        // Lets the data binding library return this object when asked for the binding of root.
        root.setTag(com.sellefen.deLate.app.R.id.dataBinding, this);
        synchronized(this) {
                // Marks a first rebind as pending, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 1L;
        }
        // Schedules executeBindings instead of running it now.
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
