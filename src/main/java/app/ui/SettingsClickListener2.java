/*
 * Handles clicks on the settings screen, with the target picked by a code. Code 0 dismisses the
 * fragment's dialog. Codes 1 to 4 toggle the expandable prayer, Hijri, sound and notification
 * cards through SettingsFragment.toggleExpand, using each header's container and expand icon. Any
 * other code opens the system app details screen for this package.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class SettingsClickListener2 implements View.OnClickListener {
    public final int action;
    public final SettingsFragment owner;

    public SettingsClickListener2(SettingsFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = this.owner;
        switch (this.action) {
            case 0: {
                int currentQueue = SettingsFragment.DEFAULT_FLAGS;
                // requireDialog throws IllegalStateException if the fragment has no dialog, so
                // code 0 is only valid when the fragment is shown as a dialog.
                fragment.requireDialog().dismiss();
                return;
            }
            case 1: {
                int time = SettingsFragment.DEFAULT_FLAGS;
                LinearLayout labelText = (LinearLayout) fragment.getBinding().prayerHeader.container;
                ImageView cards = (ImageView) fragment.getBinding().prayerHeader.expandIcon;
                // The same helper serves all four cards. It receives the card's container together
                // with its arrow icon.
                SettingsFragment.toggleExpand(labelText, cards);
                return;
            }
            case 2: {
                int change = SettingsFragment.DEFAULT_FLAGS;
                LinearLayout settingsCard = fragment.getBinding().hijriHeader.container;
                ImageView container = fragment.getBinding().hijriHeader.expandIcon;
                SettingsFragment.toggleExpand(settingsCard, container);
                return;
            }
            case 3: {
                int flag = SettingsFragment.DEFAULT_FLAGS;
                LinearLayout settingsCard = (LinearLayout) fragment.getBinding().soundHeader.container;
                ImageView expandIcon = (ImageView) fragment.getBinding().soundHeader.expandIcon;
                SettingsFragment.toggleExpand(settingsCard, expandIcon);
                return;
            }
            case 4: {
                int value = SettingsFragment.DEFAULT_FLAGS;
                LinearLayout settingsCard = fragment.getBinding().notifyHeader.container;
                ImageView expandIcon = fragment.getBinding().notifyHeader.expandIcon;
                SettingsFragment.toggleExpand(settingsCard, expandIcon);
                return;
            }
            default: {
                // Any code from 5 upward, or a negative one, ends up here.
                int autoResize = SettingsFragment.DEFAULT_FLAGS;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds a "package:" URI with this app's package name, so the system screen opens
                // for this app.
                Uri uri = Uri.fromParts("package", fragment.requireContext().getPackageName(), null);
                intent.setData(uri);
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
