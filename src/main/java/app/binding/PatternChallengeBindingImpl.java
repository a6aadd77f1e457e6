/*
 * Maps the challenge layout's pattern view and replace-challenge text into slots and passes them
 * to PatternChallengeBinding, wrapping the pattern view in a PatternLockHolder first. With no
 * binding expressions, a rebind just clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.sellefen.deLate.app.lock.PatternLockHolder;

import com.sellefen.deLate.app.tools.PatternLockView;

public final class PatternChallengeBindingImpl extends PatternChallengeBinding  {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.pattern, 1);
        sViewsWithIds.put(com.sellefen.deLate.app.R.id.replaceChallenge, 2);
    }

    public PatternChallengeBindingImpl(View root) {
        // Three slots: the root at 0, pattern at 1, replaceChallenge at 2.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    /**
     * The same PatternLockView is passed twice to the holder; when slot 1 is null, patternLock and
     * patternLayout both end up null, while replaceChallenge is cast regardless.
     */
    private PatternChallengeBindingImpl(View root, Object[] bindings) {
        // the pattern view is optional; without it there is no holder
        super(root, bindings[1] != null ? new PatternLockHolder(21, (PatternLockView) bindings[1], (PatternLockView) bindings[1]) : null, (TextView) bindings[2]);
        LinearLayout mboundView0 = (LinearLayout) bindings[0];
        ((android.widget.LinearLayout) mboundView0).setTag(null);
        root.setTag(com.sellefen.deLate.app.R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Marks the binding dirty and asks for a rebind; executeBindings then resets the flag to
        // 0.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
