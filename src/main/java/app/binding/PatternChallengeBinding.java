package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import holder.PatternLockHolder;

/**
 * View holder for the pattern challenge popup; the pattern lock holder may be absent when the
 * layout has no pattern view.
 */
public abstract class PatternChallengeBinding extends databinding.PopupBinding {

    public final PatternLockHolder patternLock;

    @NonNull
    public final TextView replaceChallenge;

    public PatternChallengeBinding(View _root, PatternLockHolder patternLock, TextView replaceChallenge) {
        // Passes no binding component and zero observable fields, so nothing here reacts to data
        // changes.
        super(null, _root, 0);
        this.patternLock = patternLock;
        this.replaceChallenge = replaceChallenge;
    }

}
