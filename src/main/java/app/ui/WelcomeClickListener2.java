/*
 * Handles the welcome screen's buttons by index and drives its setup steps. Index 2 reveals the
 * time picker and rebinds the primary button to index 3. Index 3 saves the chosen default
 * challenge and hides the challenge list, and the default branch saves the bedtime settings and
 * finishes. Index 0 finishes at once, and index 1 saves "fa" as the language and recreates the
 * activity.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import alarm.PreferenceReader;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.Welcome;
import app.binding.SettingsDialogBinding;

public final class WelcomeClickListener2 implements View.OnClickListener {
    public final int index;
    public final Welcome welcome;

    public WelcomeClickListener2(Welcome welcome, int index) {
        this.index = index;
        this.welcome = welcome;
    }

    @Override
    public final void onClick(View view) {
        final int index = this.index;
        final Welcome welcome = this.welcome;
        switch (index) {
            case 0:
                final int defaultPageIndex = Welcome.DEFAULT_PAGE_INDEX;
                welcome.finishWelcome();
                // Disabling the clicked view after finishing keeps a second tap from running the
                // finish again.
                view.setEnabled(false);
                break;
            case 1:
                final int defaultPageIndex1 = Welcome.DEFAULT_PAGE_INDEX;
                final PreferenceReader preferenceReader = new PreferenceReader(welcome);
                AlarmUtils.savePreference(preferenceReader.editor, "language", "fa");
                preferenceReader.applyLanguage();
                // recreate rebuilds the activity so its views are inflated again with the language
                // just applied.
                welcome.recreate();
                break;
            case 2:
                final int defaultPageIndex2 = Welcome.DEFAULT_PAGE_INDEX;
                final SettingsDialogBinding dialogBinding = welcome.binding;
                final LinearLayout timePicker = dialogBinding.timePicker;
                AlarmUtils.animateVisibility(timePicker, true, new WelcomeSetupAction(welcome, 1), 400L, false, 0.0f, 0L, 240);
                final SettingsDialogBinding binding = welcome.binding;
                // Rebinding makes the next press of the same button run step 3 instead of this
                // step.
                binding.primaryButton.setOnClickListener(new WelcomeClickListener2(welcome, 3));
                break;
            case 3:
                final int defaultPageIndex3 = Welcome.DEFAULT_PAGE_INDEX;
                final SettingsDialogBinding dialogBinding2 = welcome.binding;
                final int checkedRadioButtonId = dialogBinding2.challengesRadioGroup.getCheckedRadioButtonId();
                // getCheckedRadioButtonId returns -1 when nothing is checked; that fails the
                // contains test and takes the reset path, as the disabled option does.
                if (checkedRadioButtonId != R.id.radioDisabled && welcome.radioIds.contains(checkedRadioButtonId)) {
                    // radioIds and challengeValues are parallel lists: a button's position in one
                    // selects its stored value in the other.
                    final int position = welcome.radioIds.indexOf(checkedRadioButtonId);
                    final String value = (String) welcome.challengeValues.get(position);
                    String challenge;
                    // An empty stored value is replaced by the fixed default string before saving.
                    if ("".equals(value)) {
                        challenge = "1&^&2&^&3&^&-1&^&5";
                    }
                    else {
                        challenge = value;
                    }
                    AlarmUtils.savePreference(welcome, "defaultChallenge", challenge);
                }
                else {
                    welcome.shouldResetList = true;
                }
                final SettingsDialogBinding binding2 = welcome.binding;
                final RadioGroup challengesRadioGroup = binding2.challengesRadioGroup;
                AlarmUtils.animateVisibility(challengesRadioGroup, false, new WelcomeSetupAction(welcome, 2), 0L, false, 0.0f, 0L, 250);
                break;
            default:
                final int defaultPageIndex4 = Welcome.DEFAULT_PAGE_INDEX;
                final SettingsDialogBinding dialogBinding3 = welcome.binding;
                AlarmUtils.savePreference(welcome, "bedtimeEnabled", dialogBinding3.switchToggle.isChecked());
                AlarmUtils.savePreference(welcome, "bedtime", welcome.bedtime);
                welcome.finishWelcome();
                break;
        }
    }
}
