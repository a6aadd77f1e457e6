/*
 * Gesture listener with two uses chosen by mode. In mode 0 it reads flings as panel commands for
 * PanelFragment, with the needed views gathered in a PanelSwipeState. A mostly vertical fling past
 * the distance and speed thresholds calls togglePanel: on a downward fling only while the panel is
 * not GONE, on an upward fling only while it is GONE. Any other mode moves RingActivity's bottom
 * sheet: a downward fling collapses it if it is expanded, and an upward fling expands it if it is
 * collapsed.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.sellefen.deLate.app.RingActivity;

import kotlin.jvm.internal.Ref;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    // 0: toggles a panel of PanelFragment, otherwise: drives the bottom sheet of RingActivity
    public final int mode;
    /**
     * A PanelSwipeState in mode 0 and a RingActivity otherwise, cast only when a fling arrives.
     */
    public final Object target;

    public SwipeGestureListener(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        switch (mode) {
            case 0:
                // GestureDetector delivers the rest of a gesture, including onFling, only when
                // onDown returns true.
                return true;
            default:
                return super.onDown(e);
        }
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Object target = this.target;
        switch (mode) {
            case 0:
                // A null start event makes mode 0 return false without acting.
                if (e1 != null) {
                    try {
                        float deltaY = e2.getY() - e1.getY();
                        float deltaX = e2.getX() - e1.getX();
                        // A mostly horizontal fling that passes its thresholds reaches the return
                        // true below without toggling. For example, dx 150, dy 40 and vx 200 are
                        // consumed with no effect.
                        if (Math.abs(deltaX) > Math.abs(deltaY)) {
                            // Distance is in pixels and speed in pixels per second; both must
                            // exceed 100. For example, dy 120 with vy 80 returns false.
                            float threshold = 100;
                            if (!(Math.abs(deltaX) > threshold) || !(Math.abs(velocityX) > threshold)) {
                                return false;
                            }
                        } else {
                            float threshold = 100;
                            if (!(Math.abs(deltaY) > threshold) || !(Math.abs(velocityY) > threshold)) {
                                return false;
                            }
                            // Screen Y grows downward, so a positive deltaY is a downward fling.
                            if (deltaY > 0.0f) {
                                PanelSwipeState state = (PanelSwipeState) target;
                                if (state.fragment.getBinding().panel.getVisibility() != View.GONE) {
                                    PanelFragment fragment = state.fragment;
                                    Ref.ObjectRef holder = state.holder;
                                    TextView label = state.label;
                                    RecyclerView list = state.list;
                                    PanelFragment.togglePanel(state.primary, state.secondary, label, list, fragment,
                                            holder);
                                }
                            } else {
                                PanelSwipeState state = (PanelSwipeState) target;
                                if (state.fragment.getBinding().panel.getVisibility() == View.GONE) {
                                    PanelFragment fragment = state.fragment;
                                    Ref.ObjectRef holder = state.holder;
                                    TextView label = state.label;
                                    RecyclerView list = state.list;
                                    PanelFragment.togglePanel(state.primary, state.secondary, label, list, fragment,
                                            holder);
                                }
                            }
                        }
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            default:
                {
                    // A null start event counts as Y 0, so deltaY equals e2's Y and is usually
                    // read as a downward fling.
                    float deltaY = e2.getY() - (e1 != null ? e1.getY() : 0.0f);
                    if (deltaY > 0.0f) {
                        BottomSheetBehavior b = ((RingActivity) target).bottomSheetBehavior;
                        if (b.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                            b.setState(BottomSheetBehavior.STATE_COLLAPSED);
                            // Returning here skips the expand check below. Both exits return the
                            // base class result, which is false.
                            return super.onFling(e1, e2, velocityX, velocityY);
                        }
                    }
                    // A deltaY of exactly 0 changes nothing.
                    if (deltaY < 0.0f) {
                        BottomSheetBehavior b = ((RingActivity) target).bottomSheetBehavior;
                        if (b.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                            b.setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    }
                    return super.onFling(e1, e2, velocityX, velocityY);
                }
        }
    }
}
