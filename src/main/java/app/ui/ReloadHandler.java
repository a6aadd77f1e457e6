/*
 * Serves ChallengeFragment as both a NumberPicker change listener and a code-scanner error
 * callback. Picker changes go through a. For kind 1, a first keeps the AM/PM picker in step with
 * an hour wrap. For every kind, it then reports the change to the fragment and gives a 15 ms
 * vibration. Scanner errors are handed to a UiRunnable on the UI thread.
 */
package app.ui;

import android.content.Context;

import app.binding.AlarmEditorBaseBinding;

import java.util.List;

public final class ReloadHandler implements com.budiyev.android.codescanner.ErrorCallback, com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener {
    public final int kind;
    public final ChallengeFragment owner;

    public ReloadHandler(ChallengeFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** A picker turned from oldValue to newValue. */
    @Override
    public final void onValueChange(com.shawnlin.numberpicker.NumberPicker picker, int oldValue, int newValue) {
        a(oldValue, newValue);
    }

    public final void a(int oldValue, int newValue) {
        int i = this.kind;
        ChallengeFragment owner = this.owner;
        switch (i) {
            case 1: {
                // In 12-hour mode, wrapping the hour between 0 and 11 flips the AM/PM picker.
                if (!owner.getHoursFormat() && (oldValue == 0 && newValue == 11 || oldValue == 11 && newValue == 0)) {
                    AlarmEditorBaseBinding binding = owner.binding;
                    // Indexing [1, 0] by the current AM/PM value flips it, so 0 becomes 1 and 1
                    // becomes 0. A value outside 0..1 would throw. Example: moving the hour from
                    // 11 to 0 with AM/PM at 0 sets it to 1.
                    List list = kotlin.collections.CollectionsKt.listOf(new Integer[]{1, 0});
                    AlarmEditorBaseBinding binding1 = owner.binding;
                    int intValue = ((Number) list.get(binding1.amPmPicker.getValue())).intValue();
                    binding.amPmPicker.setValue(intValue);
                }
                // The fragment is told about the change after any AM/PM flip, so it reads both
                // pickers in their final state.
                owner.onPickerChanged();
                Context context = owner.requireContext();
                AlarmUtils.vibrate(context, 15L);
                return;
            }
            case 2: {
                owner.onPickerChanged();
                Context context = owner.requireContext();
                AlarmUtils.vibrate(context, 15L);
                return;
            }
            default: {
                owner.onPickerChanged();
                Context context = owner.requireContext();
                AlarmUtils.vibrate(context, 15L);
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        androidx.fragment.app.Fragment fragment = this.owner;
        // runOnUiThread runs the runnable immediately if already on the UI thread, and posts it
        // otherwise. requireActivity throws if the fragment is detached.
        fragment.requireActivity().runOnUiThread(new app.async.UiRunnable(7, fragment, e));
    }
}
