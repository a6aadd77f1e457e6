/*
 * Handles a pick from the mute-in-challenge popup menu: it maps the chosen item to a value, saves
 * that value under "muteInChallenge" and updates the option's label to match.
 */
package app.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import alarm.PreferenceReader;
import kotlin.jvm.internal.Intrinsics;
import com.sellefen.deLate.app.R;
import holder.ContentHolder;

public final class MuteDurationMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final PreferenceReader setting;
    public final ContentHolder option;
    public final SettingsFragment fragment;

    public MuteDurationMenuListener(PreferenceReader setting, ContentHolder option, SettingsFragment fragment) {
        super();
        this.setting = setting;
        this.option = option;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        int $default = SettingsFragment.DEFAULT_FLAGS;

        PreferenceReader $setting = this.setting;
        Intrinsics.checkNotNullParameter($setting, "$setting");
        ContentHolder $this_apply = this.option;
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        SettingsFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int minutes;
        // Any other item id stores -1, which the label then shows through the same format.
        switch (it.getItemId()) {
            case R.id.disabled:
                minutes = 0;
                break;
            case R.id.sec15:
                minutes = 15;
                break;
            case R.id.sec30:
                minutes = 30;
                break;
            case R.id.sec40:
                minutes = 40;
                break;
            case R.id.sec60:
                minutes = 60;
                break;
            default:
                minutes = -1;
        }

        // Saved through the settings reader's context before the label changes; for example, the
        // sec30 item stores 30 and shows it through R.string.seconds.
        AlarmUtils.savePreference($setting.context, "muteInChallenge", minutes);
        TextView valueText = (TextView) $this_apply.muteChallengeOption;
        valueText.setText(this$0.getString(R.string.seconds, minutes));
        // Zero replaces the formatted text with the disabled string, so the disabled item never
        // shows a number.
        if (minutes == 0) {
            valueText.setText(this$0.getString(R.string.disabled));
        }

        // Returning true marks the click as handled.
        return true;
    }
}
