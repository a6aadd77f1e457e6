package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sellefen.deLate.app.lock.PatternLockHolder;

/**
 * View holder for the pattern challenge popup; the pattern lock holder may be absent when the
 * layout has no pattern view.
 */
public abstract class PatternChallengeBinding extends androidx.databinding.ViewDataBinding {

    public final PatternLockHolder patternLock;

    @NonNull
    public final TextView replaceChallenge;

    /** The pattern view's holder under the name the hint replay uses; the same as patternLock. */
    public final PatternLockHolder patternLayout;

    /** The hint button (shown after too many misses); the same view as replaceChallenge. */
    @NonNull
    public final TextView hintButton;

    public PatternChallengeBinding(View _root, PatternLockHolder patternLock, TextView replaceChallenge) {
        // Passes no binding component and zero observable fields, so nothing here reacts to data
        // changes.
        super(null, _root, 0);
        this.patternLock = patternLock;
        this.replaceChallenge = replaceChallenge;
        this.patternLayout = patternLock;
        this.hintButton = replaceChallenge;
    }

    public static PatternChallengeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.sellefen.deLate.app.R.layout.fragment_pattern_challenge, root, attachToRoot, null);
    }
}
