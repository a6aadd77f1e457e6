/*
 * Opens a popup menu anchored to the clicked view for one of three settings, chosen by menuId. The
 * picked item goes to a listener that holds the PreferenceReader. A new PopupMenu is built on
 * every click.
 */
package app.ui;

import android.view.View;
import android.widget.PopupMenu;

import alarm.PreferenceReader;
import com.sellefen.deLate.app.R;

public final class MenuClickListener implements View.OnClickListener {
    public final int menuId;
    public final SettingsFragment fragment;
    public final PreferenceReader setting;

    @Override
    public final void onClick(View view) {
        // menuId 0 shows the auto-dismiss menu with a MenuItemListener that gets the clicked view.
        // 1 shows the language menu with PopupMenuItemListener mode 1. Any other value shows the
        // calendars menu with mode 0.
        switch (this.menuId) {
            case 0: {
                final PopupMenu popup;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setting, "$setting");
                // requireContext throws if the fragment is not attached, so a click after
                // detaching fails here.
                popup = new PopupMenu(fragment.requireContext(), view);
                popup.setOnMenuItemClickListener(new MenuItemListener(1, setting, view));
                popup.inflate(R.menu.auto_dismiss);
                popup.show();
                return;
            }
            case 1: {
                final PopupMenu popup;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setting, "$setting");
                popup = new PopupMenu(fragment.requireContext(), view);
                popup.setOnMenuItemClickListener(new PopupMenuItemListener(1, fragment, setting));
                // The language and calendars menus share PopupMenuItemListener and differ only in
                // its first argument.
                popup.inflate(R.menu.lang);
                popup.show();
                return;
            }
            default: {
                final PopupMenu popup;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setting, "$setting");
                popup = new PopupMenu(fragment.requireContext(), view);
                popup.setOnMenuItemClickListener(new PopupMenuItemListener(0, fragment, setting));
                popup.inflate(R.menu.calendars);
                popup.show();
                return;
            }
        }
    }

    public MenuClickListener(final int n, final SettingsFragment settingsFragment, final PreferenceReader preferenceReader) {
        menuId = n;
        fragment = settingsFragment;
        setting = preferenceReader;
    }
}
