/*
 * Opens one of two theme settings from a settings screen: mode 0 shows a popup menu of themes, and
 * mode 1 shows a dialog of accent color choices. Which constructor is used fixes the mode. Both
 * paths give their item handlers the same PreferenceReader and QuickAlarmDialogBinding.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import alarm.PreferenceReader;
import app.binding.QuickAlarmDialogBinding;
import com.sellefen.deLate.app.R;

import java.util.List;

public final class ThemePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsFragment fragment;
    public final QuickAlarmDialogBinding binding;
    public final PreferenceReader setting;

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0: {
                final PopupMenu popupMenu;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setting, "$setting");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // The popup is anchored to the clicked view, and its choice goes to
                // MenuItemListener mode 2 together with the setting and binding.
                popupMenu = new PopupMenu(fragment.requireContext(), view);
                popupMenu.setOnMenuItemClickListener(new MenuItemListener(2, setting, binding));
                popupMenu.inflate(R.menu.theme);
                popupMenu.show();
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(setting, "$setting");
                // holds the dialog so the color buttons can dismiss it
                final kotlin.jvm.internal.Ref.ObjectRef dialogRef = new kotlin.jvm.internal.Ref.ObjectRef();
                // The builder uses the fragment's context, so requireContext throws if the
                // fragment is detached.
                final com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext());
                final View dialogView = fragment.getLayoutInflater().inflate(R.layout.theme_setting, null);
                // Ten option ids in a fixed order. The same list goes to every
                // SettingDialogClickListener, along with that listener's own id.
                final List list = kotlin.collections.CollectionsKt.listOf(new Integer[]{R.id.auto, R.id.caramel, R.id.orchid, R.id.livid,
                        R.id.pistachio, R.id.salmon, R.id.mint, R.id.sky, R.id.emerald, R.id.bnw});
                for (Number number : (List<Number>) list) {
                    // Each id must name a RelativeLayout in theme_setting, or the cast or the
                    // setOnClickListener call fails.
                    final int intValue = number.intValue();
                    ((RelativeLayout) dialogView.findViewById(intValue))
                            .setOnClickListener(new SettingDialogClickListener(binding, setting, list, intValue, fragment, dialogRef));
                }
                builder.setView(dialogView);
                builder.setTitle(R.string.choose_an_accent_color);
                builder.setMessage(R.string.material_default_color_tip);
                final Dialog dialog = builder.create();
                // dialogRef is filled before show. A color click can only happen once the dialog
                // is visible, so it always finds the dialog already set.
                dialogRef.element = dialog;
                dialog.show();
                return;
            }
        }
    }

    /**
     * Argument order selects the mode: setting before binding gives mode 0, the theme menu.
     */
    public ThemePickerClickListener(final SettingsFragment fragment, final PreferenceReader setting, final QuickAlarmDialogBinding binding) {
        mode = 0;
        this.fragment = fragment;
        this.setting = setting;
        this.binding = binding;
    }

    /**
     * binding before setting gives mode 1, the accent color dialog.
     */
    public ThemePickerClickListener(final SettingsFragment fragment, final QuickAlarmDialogBinding binding, final PreferenceReader setting) {
        mode = 1;
        this.fragment = fragment;
        this.binding = binding;
        this.setting = setting;
    }
}
