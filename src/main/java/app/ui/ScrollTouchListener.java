/*
 * Touch listener that claims the gesture from the parent view while a finger is down.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollTouchListener implements View.OnTouchListener {
    public final int mode;

    public ScrollTouchListener(int i) {
        this.mode = i;
    }

    // Keeps the parent from intercepting touches until the finger is lifted.
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0:
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with 0xff keeps the action code and drops the pointer index. 1 is
                // ACTION_UP, which hands interception back to the parent.
                if ((event.getAction() & 0xff) == 1) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the view go on handling the event as usual.
                return false;
            default:
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & 0xff) == 1) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
        }
    }
}
