/*
 * Refreshes the weekend days label when the days dialog is dismissed. The shared reference holds
 * the chosen days as a string of single-digit day numbers. These are parsed into a list of
 * integers, formatted by AlarmUtils.formatDays and shown in the sound card binding's daysText
 * view.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import app.binding.SoundCardBinding;
import app.ui.AlarmUtils;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;

public final class DaysDismissListener implements DialogInterface.OnDismissListener {
    public final SoundCardBinding dialog;
    public final ObjectRef weekends;
    public final SettingsFragment fragment;

    public DaysDismissListener(SoundCardBinding dialog, ObjectRef weekends, SettingsFragment fragment) {
        this.dialog = dialog;
        this.weekends = weekends;
        this.fragment = fragment;
    }

    /** From the settings screen's binding: the days label is in its calendar card. */
    public DaysDismissListener(app.binding.SettingsBinding binding, ObjectRef weekends, SettingsFragment fragment) {
        // Delegates to the main constructor with the soundCardHolder binding from the settings
        // screen.
        this(binding.soundCardHolder, weekends, fragment);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int defaultFlags = SettingsFragment.DEFAULT_FLAGS;
        SoundCardBinding dialog = this.dialog;
        ObjectRef weekends = this.weekends;
        SettingsFragment fragment = this.fragment;
        TextView textView = (TextView) dialog.daysText;

        // Each character of the stored string is one day digit
        CharSequence days = (CharSequence) weekends.element;
        // Each character is one digit, so "56" becomes [5, 6]. An empty string gives an empty
        // list. A non-digit character makes parseInt throw NumberFormatException, and the label is
        // not updated.
        ArrayList list = new ArrayList<>(days.length());
        for (int i = 0; i < days.length(); i++) {
            list.add(Integer.valueOf(Integer.parseInt(String.valueOf(days.charAt(i)))));
        }

        Context requireContext = fragment.requireContext();
        textView.setText(AlarmUtils.formatDays(requireContext, list, false));
    }
}
