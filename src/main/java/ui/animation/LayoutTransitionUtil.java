/*
 * Searches a view hierarchy depth-first for a LayoutTransition that is changing layout, and holds
 * one shared MarginLayoutParams with zero margins. The constructor ignores its argument.
 */
package ui.animation;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Checks whether a layout transition is running anywhere in a view tree.
 */
public final class LayoutTransitionUtil {
    /**
     * Built as match-parent in both directions and zeroed in the static block; it is one shared
     * instance, so a change by any caller is seen by every other user.
     */
    public static final ViewGroup.MarginLayoutParams NO_MARGINS = new ViewGroup.MarginLayoutParams(-1, -1);
    public LayoutTransitionUtil(final LinearLayoutManager linearLayoutManager) {
    }

    static {
        NO_MARGINS.setMargins(0, 0, 0, 0);
    }

    public static boolean hasAnimatingChild(final View view) {
        if (view instanceof ViewGroup) {
            final LayoutTransition layoutTransition = ((ViewGroup) view).getLayoutTransition();
            // A parent is checked before its children, and the search stops at the first match; a
            // plain View, not a ViewGroup, ends that branch with false.
            if (layoutTransition != null && layoutTransition.isChangingLayout()) return true;
            final int childCount = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < childCount; ++i) {
                if (hasAnimatingChild(((ViewGroup) view).getChildAt(i)))
                    return true;
            }
        }

        return false;
    }

}
