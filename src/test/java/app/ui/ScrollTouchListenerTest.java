/*
 * Checks that ScrollTouchListener asks the parent to stop intercepting on a move, and releases
 * that hold only when the finger lifts.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollTouchListenerTest {
    @Test
    public void parentMayInterceptAgainOnlyWhenTheFingerLifts() {
        List<Boolean> asked = new ArrayList<>();
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication()) {
            // Records every disallow request instead of acting on it, so the sequence of requests
            // can be compared.
            @Override public void requestDisallowInterceptTouchEvent(boolean disallow) { asked.add(disallow); }
        };
        View child = new View(RuntimeEnvironment.getApplication());
        parent.addView(child);
        child.setOnTouchListener(new ScrollTouchListener(0));
        long t = SystemClock.uptimeMillis();
        child.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 1, 1, 0));
        // A move makes exactly one request, to disallow.
        assertEquals(List.of(true), asked);
        child.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // The up event first repeats the disallow request and only then releases it with false,
        // giving three entries in total.
        assertEquals(List.of(true, true, false), asked);
    }
}
