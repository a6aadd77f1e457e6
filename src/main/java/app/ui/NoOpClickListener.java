package app.ui;

import android.view.View;

import com.sellefen.deLate.app.RingActivity;
import com.sellefen.deLate.app.screens.AlarmsFragment;
import com.sellefen.deLate.app.screens.StopwatchFragment;
import app.todo.TimerHolder;
import com.sellefen.deLate.app.sheets.EditSheet;
import com.sellefen.deLate.app.sheets.OptionsSheet;

public final class NoOpClickListener implements View.OnClickListener {
    public final int kind;

    public NoOpClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // each branch only reads a static field of the screen it belongs to; the click has no other effect
        switch (this.kind) {
            case 4: {
                int i = TimerHolder.TYPE;
                break;
            }
            case 0: {
                int i = RingActivity.DEFAULT_VALUE;
                break;
            }
            case 1: {
                int i = AlarmsFragment.DEFAULT_VALUE;
                break;
            }
            case 2: {
                int i = AlarmsFragment.DEFAULT_VALUE;
                break;
            }
            case 3: {
                int i = StopwatchFragment.DEFAULT_VALUE;
                break;
            }
            case 5: {
                int i = EditSheet.DEFAULT_VALUE;
                break;
            }
            default: {
                int i = OptionsSheet.DEFAULT_VALUE;
                break;
            }
        }
    }
}
