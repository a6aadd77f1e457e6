package app.screens;

import com.sellefen.deLate.app.tools.PatternLockView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Replays a stored pattern on a {@link PatternLockView}: one more cell every {@code interval} ms.
 * With mode 1 the grid is cleared and touch is given back once the whole pattern has been shown.
 */
public final class PatternAnimator implements Runnable {
    /**
     * The view is held weakly so a pending post does not keep a closed view alive. A collected
     * view ends the replay.
     */
    public final WeakReference<PatternLockView> viewRef;
    public final List<?> cells;
    /**
     * The field is volatile so a cancel from another thread is seen by the next run.
     */
    public volatile boolean cancelled = false;
    public int mode = 0;
    public long interval = 500L;
    private int step = 0;

    public PatternAnimator(PatternLockView view, List<?> cells) {
        this.viewRef = new WeakReference<>(view);
        this.cells = cells;
    }

    public void start() {
        step = 0;
        PatternLockView view = viewRef.get();
        if (view != null) {
            view.postDelayed(this, interval);
        }
    }

    @Override
    public void run() {
        PatternLockView view = viewRef.get();
        if (cancelled || view == null) {
            return;
        }
        if (step < cells.size()) {
            step++;
            // The prefix is copied because subList is only a view into cells.
            view.setPattern(new ArrayList<Object>(cells.subList(0, step)));
            view.postDelayed(this, interval);
        } else {
            if (mode == 1) {
                view.resetView();
                view.setTouchEnabled(true);
            }
            // The animator is cleared only if it is still this one, so a newer replay stays
            // attached.
            if (view.animator == this) {
                view.animator = null;
            }
        }
    }
}
