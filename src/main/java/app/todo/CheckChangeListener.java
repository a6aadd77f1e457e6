/*
 * Reacts to a compound button's check change by choosing, through the kind, between two holder
 * types' view-type constants.
 */
package app.todo;

import android.widget.CompoundButton;

import app.ringtone.RingtoneViewHolder;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;

    public CheckChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only reads the static field of the matching holder; nothing else happens.
        switch(kind) {
            case 0: {
                int viewType = TodoViewHolder2.viewType;
                break;
            }
            default: {
                int viewType = RingtoneViewHolder.ITEM_VIEW_TYPE;
            }
        }
    }
}
