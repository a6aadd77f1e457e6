/*
 * Ruler listener for the quick alarm dialog that writes the ruler's value into the minutes label;
 * a reset does nothing.
 */
package app.ui;

import android.content.Context;

import app.binding.QuickAlarmDialogBinding;

import app.screens.RulerListener;

import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.tools.RulerView;

public final class RulerLabelUpdater implements RulerListener {
    public final QuickAlarmDialogBinding binding;
    public final MainActivity activity;

    public RulerLabelUpdater(QuickAlarmDialogBinding quickAlarmDialogBinding, MainActivity mainActivity) {
        this.binding = quickAlarmDialogBinding;
        this.activity = mainActivity;
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void updateLabel() {
        QuickAlarmDialogBinding binding = this.binding;
        float value = ((RulerView) binding.ruler).value;
        // Only exactly 0 counts as disabled. A value such as 0.3 still produces a minutes label,
        // with 0 minutes.
        boolean disabled = value == 0.0f;
        Context context = this.activity;
        // Example: 7.6 is rounded to 8 and formatted into the minutes string.
        String str = disabled ? context.getString(R.string.disabled) : context.getString(R.string.minutes, Integer.valueOf(kotlin.math.MathKt.roundToInt(value)));
        binding.minutesDisplay.setText(str);
    }
}
