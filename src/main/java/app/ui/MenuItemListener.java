package app.ui;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import alarm.PreferenceReader;
import app.binding.QuickAlarmDialogBinding;
import com.sellefen.deLate.app.R;

/**
 * Popup-menu choices of the settings dialog. kind 0: first day of the week (owner is the
 * SettingsFragment, target the general card); kind 1: auto-dismiss delay (owner is the
 * PreferenceReader, target the option's text view); kind 2: light/dark theme (owner is the
 * PreferenceReader, target the general card). The chosen item's title is shown on the option.
 */
public final class MenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public MenuItemListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        // Any kind other than 0 and 1 takes the theme branch.
        switch (this.kind) {
            case 0: {
                // The casts follow the owner and target pairing of each kind; a mismatch throws
                // ClassCastException.
                SettingsFragment fragment = (SettingsFragment) this.owner;
                QuickAlarmDialogBinding general = (QuickAlarmDialogBinding) this.target;
                // Stored as java.time.DayOfWeek values: Monday 1, Saturday 6, Sunday 7.
                int day = id == R.id.saturday ? 6 : id == R.id.sunday ? 7 : 1;
                AlarmUtils.savePreference(fragment.requireContext(), "firstDayOfWeek", day);
                ((TextView) general.volumeBar).setText(item.getTitle());
                return true;
            }
            case 1: {
                PreferenceReader setting = (PreferenceReader) this.owner;
                // Any item other than the four delays stores -1, and its title is still shown.
                int minutes = id == R.id.autoDismiss5 ? 5 : id == R.id.autoDismiss10 ? 10
                        : id == R.id.autoDismiss15 ? 15 : id == R.id.autoDismiss30 ? 30 : -1;
                AlarmUtils.savePreference(setting.context, "autoDismiss", minutes);
                ((TextView) this.target).setText(item.getTitle());
                return true;
            }
            default: {
                PreferenceReader setting = (PreferenceReader) this.owner;
                QuickAlarmDialogBinding general = (QuickAlarmDialogBinding) this.target;
                // Any item other than light or dark stores and applies follow-system.
                int mode = id == R.id.light ? AppCompatDelegate.MODE_NIGHT_NO
                        : id == R.id.dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                AlarmUtils.savePreference(setting.context, "nightMode", mode);
                general.startButton.setText(item.getTitle());
                // The mode is applied last, after it is stored and shown, because applying it can
                // recreate the started activities.
                AppCompatDelegate.setDefaultNightMode(mode);
                return true;
            }
        }
    }
}
