/*
 * Stores a switch's on/off state under a key built from the adapter's data: the second value of
 * the Pair at the stored position, followed by "Active". For example, a Pair whose second value is
 * "alarm" is saved as "alarmActive".
 */
package app.todo;

import android.widget.CompoundButton;

import java.util.List;

import app.ui.AlarmUtils;
import kotlin.Pair;

/**
 * Listener for switch state changes
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener{
    public final PanelAdapter adapter;
    public final int position;
    public SwitchCheckListener(PanelAdapter adapter, int position) {
        this.adapter = adapter;
        this.position =position;
    }
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        //save checked state for persistence
        AlarmUtils.saveBoolean(adapter.getContext(), (String) ((Pair) ((List) adapter.getData()).get(position)).getSecond()+"Active" ,b);
    }
}
