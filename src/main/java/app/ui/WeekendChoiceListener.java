/*
 * Keeps the weekend days as a string of digits. Each tick in the multi-choice dialog adds or
 * removes that day's digit, and the string is saved under weekends2 straight away.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WeekendChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    public final Ref.ObjectRef weekends;
    public final SettingsFragment fragment;

    public WeekendChoiceListener(Ref.ObjectRef weekends, SettingsFragment settingsFragment) {
        this.weekends = weekends;
        this.fragment = settingsFragment;
    }

    @Override // android.content.DialogInterface.OnMultiChoiceClickListener
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        int defaultFlags = SettingsFragment.DEFAULT_FLAGS;
        Ref.ObjectRef weekends = this.weekends;
        Intrinsics.checkNotNullParameter(weekends, "$weekends");
        Fragment settingsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        // Item index which becomes the digit which+1. Example: with 16 stored, checking index 2
        // gives 163, and then unchecking index 0 removes the 1, giving 63.
        weekends.element = isChecked ? (String) weekends.element + (which + 1) : StringsKt.replace((String) weekends.element, String.valueOf(which + 1), "", false);
        Context context = settingsFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        AlarmUtils.savePref(context, "weekends2", weekends.element);
    }
}
