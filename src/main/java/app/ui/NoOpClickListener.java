/*
 * Click listener for views where a tap should be taken without any action; kind only selects a
 * branch. Attaching any click listener makes the view clickable, so taps are consumed here and not
 * passed to the parent.
 */
package app.ui;

import android.view.View;

import app.todo.TimerHolder;

public final class NoOpClickListener implements View.OnClickListener {
    public final int kind;

    public NoOpClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // the click has no effect (each branch once only read a static field of its screen)
        switch (this.kind) {
            case 4: {
                // Reading TimerHolder.TYPE can run TimerHolder's static initializer on the first
                // kind-4 click, the only side effect any branch can have.
                int i = TimerHolder.TYPE;
                break;
            }
            case 0: {
                int i = 0;
                break;
            }
            case 1: {
                int i = 0;
                break;
            }
            case 2: {
                int i = 0;
                break;
            }
            case 3: {
                int i = 0;
                break;
            }
            case 5: {
                int i = 0;
                break;
            }
            default: {
                int i = 0;
                break;
            }
        }
    }
}
