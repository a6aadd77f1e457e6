/*
 * Popup-menu listener that maps the chosen item to a TimerFragment mode string and reports every
 * click as handled.
 */
package app.ui;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.sellefen.deLate.app.R;

public final class MenuItemHandler implements PopupMenu.OnMenuItemClickListener {
    public final TimerFragment owner;

    public MenuItemHandler(TimerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        TimerFragment owner = this.owner;
        int itemId = item.getItemId();
        // pomodoro gives "POMO", stopwatch gives "SW" and timer gives "TIMER". Any other id sets
        // an empty mode.
        owner.setMode(itemId != R.id.pomodoro ? itemId != R.id.stopwatch ? itemId != R.id.timer ? "" : "TIMER" : "SW" : "POMO");
        return true;
    }
}
