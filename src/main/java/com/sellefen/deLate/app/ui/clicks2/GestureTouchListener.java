package com.sellefen.deLate.app.ui.clicks2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Feeds every touch on a view to a GestureDetector (the ringing screen's swipe-up). Kind 1 keeps the
 * whole touch stream for the detector.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;
    public final int kind;

    public GestureTouchListener(GestureDetector detector, int kind) {
        this.detector = detector;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        // Kind 1 always consumes the touch, so the detector gets the rest of the gesture even when
        // it left the down unhandled; other kinds pass unhandled touches on.
        return kind == 1 || handled;
    }
}
