/*
 * Checked-change listener with two variants chosen by kind. Kind 0 serves a premium switch in the
 * ringtone chooser: without premium it shows an upgrade prompt and forces the switch off. With
 * premium it stores the state in the fragment and, when the switch is turned off, posts scrolls to
 * the selected ringtones in each section. Any other kind passes a ringtone to a selection callback
 * and then posts a follow-up action on the adapter's radio button.
 */
package app.ui;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;

import java.util.ArrayList;
import java.util.List;

import app.ringtone.Ringtone;
import app.ringtone.RingtoneChooserFragment;
import app.ringtone.RingtoneViewHolder;
import kotlin.jvm.functions.Function1;
import scroll.RingtoneScrollRunnable;
import ui.DeferredAction;

public final class RingtoneSwitchListener implements CompoundButton.OnCheckedChangeListener {

    // Selects which of the merged listeners this instance runs.
    public final int kind;
    /**
     * Holds the MainActivity for kind 0 and the selection callback otherwise; second and third are
     * reused in the same way, and onCheckedChanged casts all three according to kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public RingtoneSwitchListener(Object context, Object switchView, Object fragment, int i) {
        kind = i;
        first = context;
        second = switchView;
        third = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                MainActivity context = (MainActivity) first;
                SwitchCompat this_apply = (MaterialSwitch) second;
                RingtoneChooserFragment ringtoneFragment = (RingtoneChooserFragment) third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringtoneFragment, "$ringtoneFragment");
                // Users without premium cannot change the switch: it is set back to off whatever
                // they chose.
                if (!context.premium) {
                    context.showPremiumRequired(R.string.upgrade_to_use_this_feature, null);
                    this_apply.setChecked(false);
                    return;
                }
                // The fragment's isLoaded follows the switch only for premium users.
                ringtoneFragment.isLoaded = isChecked;
                // Turning the switch on needs no scrolling, so only the off case goes on.
                if (isChecked) {
                    return;
                }
                ArrayList sections = ringtoneFragment.sections;
                int size = sections.size();
                // sections and recyclerViews are read with the same index i, so they must hold one
                // entry per section, in the same order.
                for (int i = 0; i < size; i++) {
                    for (Ringtone next : (List<Ringtone>) sections.get(i)) {
                        if (!next.selected) {
                            continue;
                        }
                        ArrayList selectedRingtones = ringtoneFragment.selectedRingtones;
                        // Scanning a section stops at a ringtone whose indexOf equals the last
                        // index of selectedRingtones. For example, with [a, b] selected and b
                        // found in a section, the inner loop ends there and no scroll is posted
                        // for b; any earlier selected ringtone in that section posts its own
                        // scroll runnable.
                        if (selectedRingtones.indexOf(next) == selectedRingtones.size() - 1) {
                            break;
                        }
                        ((RecyclerView) ringtoneFragment.recyclerViews.get(i)).post(new RingtoneScrollRunnable(next, ringtoneFragment, i));
                    }
                }
                return;
            default:
                Function1 ringtoneSelectedChanged = (Function1) first;
                Ringtone ringtone = (Ringtone) second;
                RingtoneViewHolder this$0 = (RingtoneViewHolder) third;
                int i2 = RingtoneViewHolder.ITEM_VIEW_TYPE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringtoneSelectedChanged, "$ringtoneSelectedChanged");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringtone, "$ringtone");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The callback runs right away, while the DeferredAction is posted to the radio
                // button's message queue and runs after this listener returns.
                ringtoneSelectedChanged.invoke(ringtone);
                ((RadioButton) this$0.adapter.radioButton).post(new DeferredAction(this$0, ringtoneSelectedChanged, ringtone, 8));
                return;
        }
    }
}
