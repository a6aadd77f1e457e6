/*
 * Copies text typed into the challenge editor onto the fragment's alarm on every change; only
 * onTextChanged does any work. Id 0 writes the alarm name and any other id writes the note.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.sellefen.deLate.app.R;

import app.data.Alarm;
import kotlin.jvm.internal.Intrinsics;

public final class GreetingTextWatcher implements TextWatcher {
    public final int id;
    public final ChallengeFragment owner;

    public GreetingTextWatcher(ChallengeFragment challengeFragment, int index) {
        this.id = index;
        this.owner = challengeFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int id = this.id;
        ChallengeFragment fragment = this.owner;
        switch (id) {
            case 0:
                Alarm alarm = fragment.getAlarm();
                String label = String.valueOf(charSequence);
                // An empty field falls back to the good-morning string, so the name is never
                // empty. Clearing the box gives the default, while typing Wake gives Wake.
                if (label.length() == 0) {
                    label = fragment.getString(R.string.good_morning);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                }
                alarm.name = label;
                break;
            default:
                // Unlike the name, the note is stored as is, so an empty field gives an empty
                // note.
                fragment.getAlarm().note = String.valueOf(charSequence);
                break;
        }
    }
}
