/*
 * Long-click handler that does nothing and returns true, so the platform treats the long press as
 * consumed.
 */
package app.ui;

import android.view.View;

import com.sellefen.deLate.app.DebugActivity;

public final class DebugLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        int valueDeclare = DebugActivity.DEFAULT_VALUE;
        boolean valueClose = true;
        return valueClose;
    }
}
