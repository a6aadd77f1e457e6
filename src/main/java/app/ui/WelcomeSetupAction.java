package app.ui;

import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.Welcome;
import app.binding.SettingsDialogBinding;

public final class WelcomeSetupAction implements j9.a_2 {
    public final int step;
    public final Welcome welcome;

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
                int stable = Welcome.$stable;
                i9.a_2.n(welcome, "");
                SettingsDialogBinding settingsDialogBinding = welcome.binding;
                if (settingsDialogBinding != null) {
                    settingsDialogBinding.nextButton.setOnClickListener(new WelcomeClickListener2(welcome, 2));
                    return x8.l_2.a;
                }
                i9.a_2.G1("binding");
                throw null;
            }
            case 1: {
                int stable = Welcome.$stable;
                i9.a_2.n(welcome, "");
                SettingsDialogBinding settingsDialogBinding2 = welcome.binding;
                if (settingsDialogBinding2 == null) {
                    i9.a_2.G1("binding");
                    throw null;
                }
                TextView textView = settingsDialogBinding2.firstAlarmSetupTip;
                i9.a_2.m(textView, "firstAlarmSetupTip");
                CommonUtilKt.fadeOut(textView, false, null, 0L, false, 0.0F, 0L, 252);
                SettingsDialogBinding settingsDialogBinding3 = welcome.binding;
                if (settingsDialogBinding3 != null) {
                    TextView textView2 = settingsDialogBinding3.firstAlarmSetupTitle;
                    i9.a_2.m(textView2, "firstAlarmSetupTitle");
                    String string = welcome.getString(R.string.choose_challenge_tutorial);
                    i9.a_2.m(string, "getString(...)");
                    CommonUtilKt.animateText(textView2, string, 0L, 0L, 12);
                    SettingsDialogBinding settingsDialogBinding4 = welcome.binding;
                    if (settingsDialogBinding4 != null) {
                        settingsDialogBinding4.defaultChallengeRadio.setChecked(true);
                        SettingsDialogBinding settingsDialogBinding5 = welcome.binding;
                        if (settingsDialogBinding5 != null) {
                            RadioGroup radioGroup = settingsDialogBinding5.challengesRadioGroup;
                            i9.a_2.m(radioGroup, "challengesRadioGroup");
                            CommonUtilKt.fadeIn(radioGroup, new t1.e1_2(11), 500L, false, 0.0F, 120);
                            return x8.l_2.a;
                        }
                        i9.a_2.G1("binding");
                        throw null;
                    }
                    i9.a_2.G1("binding");
                    throw null;
                }
                i9.a_2.G1("binding");
                throw null;
            }
            default: {
                int stable = Welcome.$stable;
                i9.a_2.n(welcome, "");
                SettingsDialogBinding settingsDialogBinding6 = welcome.binding;
                if (settingsDialogBinding6 == null) {
                    i9.a_2.G1("binding");
                    throw null;
                }
                LinearLayout linearLayout = settingsDialogBinding6.timePicker;
                i9.a_2.m(linearLayout, "timePicker");
                CommonUtilKt.fadeIn(linearLayout, null, 0L, false, 0.0F, 126);
                SettingsDialogBinding settingsDialogBinding7 = welcome.binding;
                if (settingsDialogBinding7 == null) {
                    i9.a_2.G1("binding");
                    throw null;
                }
                settingsDialogBinding7.sleepTimeLayout.setVisibility(0);
                SettingsDialogBinding settingsDialogBinding8 = welcome.binding;
                if (settingsDialogBinding8 != null) {
                    TextView textView3 = settingsDialogBinding8.firstAlarmSetupTitle;
                    i9.a_2.m(textView3, "firstAlarmSetupTitle");
                    String string2 = welcome.getString(R.string.when_you_sleep);
                    i9.a_2.m(string2, "getString(...)");
                    CommonUtilKt.animateText(textView3, string2, 0L, 0L, 12);
                    Welcome.setPickerTime(welcome, 10, 0, 1, true);
                    SettingsDialogBinding settingsDialogBinding9 = welcome.binding;
                    if (settingsDialogBinding9 != null) {
                        settingsDialogBinding9.nextButton.setOnClickListener(new WelcomeClickListener2(welcome, 4));
                        return x8.l_2.a;
                    }
                    i9.a_2.G1("binding");
                    throw null;
                }
                i9.a_2.G1("binding");
                throw null;
            }
        }
    }
}
