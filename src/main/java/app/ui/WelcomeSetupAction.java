/*
 * Deferred steps of the Welcome setup screen, run as Kotlin Function0 and chosen by step. Step 0
 * only points the primary button at a WelcomeClickListener2 of kind 2. Step 1 fades out the setup
 * tip, shows the challenge-tutorial title, checks the choice button and fades in the challenge
 * radio group. Any other step fades in the time picker, shows the card container, sets the
 * sleep-time title, sets up the pickers and points the primary button at kind 4. Each step reads
 * welcome.binding again before every use and throws if it is null, so a step must run while the
 * screen's binding is set.
 */
package app.ui;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.Welcome;
import app.binding.SettingsDialogBinding;

public final class WelcomeSetupAction implements kotlin.jvm.functions.Function0 {
    /**
     * 0, 1, or any other value for the third step; the value picks the branch in invoke.
     */
    public final int step;
    public final Welcome welcome;

    /**
     * Arguments come as screen, then step, the reverse of the field order.
     */
    public WelcomeSetupAction(Welcome welcome, int i) {
        this.step = i;
        this.welcome = welcome;
    }

    @Override
    public final java.lang.Object invoke() {
        int i = this.step;
        Welcome welcome = this.welcome;
        switch (i) {
            case 0: {
                int stable = Welcome.DEFAULT_PAGE_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welcome, "");
                SettingsDialogBinding settingsDialogBinding = welcome.binding;
                if (settingsDialogBinding != null) {
                    // setOnClickListener replaces any earlier listener, so only the kind 2
                    // listener runs on the next press.
                    settingsDialogBinding.primaryButton.setOnClickListener(new WelcomeClickListener2(welcome, 2));
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                int stable = Welcome.DEFAULT_PAGE_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welcome, "");
                SettingsDialogBinding settingsDialogBinding2 = welcome.binding;
                if (settingsDialogBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = settingsDialogBinding2.firstAlarmSetupTip;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "firstAlarmSetupTip");
                // The tip is faded out first; the title then gets the challenge-tutorial text.
                AlarmUtils.fadeOut(textView, false, null, 0L, false, 0.0F, 0L, 252);
                SettingsDialogBinding settingsDialogBinding3 = welcome.binding;
                if (settingsDialogBinding3 != null) {
                    TextView textView2 = settingsDialogBinding3.firstAlarmSetupTitle;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "firstAlarmSetupTitle");
                    String string = welcome.getString(R.string.choose_challenge_tutorial);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AlarmUtils.animateText(textView2, string, 0L, 0L, 12);
                    SettingsDialogBinding settingsDialogBinding4 = welcome.binding;
                    if (settingsDialogBinding4 != null) {
                        // The choice button is checked before the radio group fades in.
                        settingsDialogBinding4.choiceButton.setChecked(true);
                        SettingsDialogBinding settingsDialogBinding5 = welcome.binding;
                        if (settingsDialogBinding5 != null) {
                            RadioGroup radioGroup = settingsDialogBinding5.challengesRadioGroup;
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(radioGroup, "challengesRadioGroup");
                            AlarmUtils.fadeIn(radioGroup, null, 500L, false, 0.0F, 120);
                            return kotlin.Unit.INSTANCE;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null binding at any point in this step throws
                // UninitializedPropertyAccessException naming binding; changes made before that
                // point, such as the tip fade, stay applied.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                int stable = Welcome.DEFAULT_PAGE_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welcome, "");
                SettingsDialogBinding settingsDialogBinding6 = welcome.binding;
                if (settingsDialogBinding6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The time picker fades in and the card container is made visible (0 is
                // View.VISIBLE) before the title and pickers change.
                LinearLayout linearLayout = settingsDialogBinding6.timePicker;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "timePicker");
                AlarmUtils.fadeIn(linearLayout, null, 0L, false, 0.0F, 126);
                SettingsDialogBinding settingsDialogBinding7 = welcome.binding;
                if (settingsDialogBinding7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsDialogBinding7.cardContainer.setVisibility(0);
                SettingsDialogBinding settingsDialogBinding8 = welcome.binding;
                if (settingsDialogBinding8 != null) {
                    TextView textView3 = settingsDialogBinding8.firstAlarmSetupTitle;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView3, "firstAlarmSetupTitle");
                    String string2 = welcome.getString(R.string.when_you_sleep);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    AlarmUtils.animateText(textView3, string2, 0L, 0L, 12);
                    // setupPickers receives the screen and the values 10, 0, 1 and true; the
                    // pickers are prepared before the primary button is pointed at its new
                    // listener.
                    Welcome.setupPickers(welcome, 10, 0, 1, true);
                    SettingsDialogBinding settingsDialogBinding9 = welcome.binding;
                    if (settingsDialogBinding9 != null) {
                        // From here the primary button runs a WelcomeClickListener2 of kind 4,
                        // replacing any listener set by step 0.
                        settingsDialogBinding9.primaryButton.setOnClickListener(new WelcomeClickListener2(welcome, 4));
                        return kotlin.Unit.INSTANCE;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
