/*
 * Number picker listener on the Welcome screen that saves the chosen time after every change,
 * passing the captured $setVisible flag to Welcome.saveTime. With $r8$classId 0, it first treats a
 * wrap of the picker between 0 and 11 as crossing a boundary and flips the binding's numberPicker
 * between 0 and 1. Other ids only save.
 */
package app.ui;

import com.sellefen.deLate.app.Welcome;

import app.binding.SettingsDialogBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WelcomeChangeListener implements com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener {
    public final int $r8$classId;
    public final boolean $setVisible;
    public final Welcome this$0;

    public WelcomeChangeListener(Welcome welcome, boolean z, int i) {
        this.$r8$classId = i;
        this.this$0 = welcome;
        this.$setVisible = z;
    }

    @Override // com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener
    public final void onValueChange(com.shawnlin.numberpicker.NumberPicker picker, int i, int i2) {
        switch (this.$r8$classId) {
            case 0:
                int i3 = Welcome.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                // Only a direct jump from 0 to 11 or from 11 to 0 counts; a step such as 5 to 6
                // leaves numberPicker unchanged.
                if ((i == 0 && i2 == 11) || (i == 11 && i2 == 0)) {
                    SettingsDialogBinding settingsDialogBinding = this.this$0.binding;
                    if (settingsDialogBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The list maps 0 to 1 and 1 to 0, so numberPicker's current value must be 0
                    // or 1; otherwise get throws IndexOutOfBoundsException.
                    List list = kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 0});
                    SettingsDialogBinding settingsDialogBinding2 = this.this$0.binding;
                    if (settingsDialogBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int value = settingsDialogBinding2.numberPicker.getValue();
                    Number num = (Number) list.get(value);
                    int newValue = num.intValue();
                    settingsDialogBinding.numberPicker.setValue(newValue);
                }
                // Saving runs after the flip, so saveTime sees the updated numberPicker value.
                Welcome.saveTime(this.this$0, this.$setVisible);
                break;
            case 1:
                int i4 = Welcome.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Welcome.saveTime(this.this$0, this.$setVisible);
                break;
            default:
                int i5 = Welcome.DEFAULT_PAGE_INDEX;
                Intrinsics.checkNotNullParameter(this.this$0, "this$0");
                Welcome.saveTime(this.this$0, this.$setVisible);
                break;
        }
    }
}
