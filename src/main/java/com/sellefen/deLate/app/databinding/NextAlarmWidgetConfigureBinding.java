package com.sellefen.deLate.app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the next-alarm widget's configure screen (layout next_alarm_widget_configure):
 * the disabled and enabled alarm lists and the header.
 */
public final class NextAlarmWidgetConfigureBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RecyclerView disabled;
    public final RecyclerView enabled;
    public final TextView header;
    /** The list the alarms to choose from are shown in (UiRunnable 9): the same view as enabled. */
    public final RecyclerView recyclerView;

    public NextAlarmWidgetConfigureBinding(RelativeLayout root, RecyclerView disabled, RecyclerView enabled, TextView header) {
        this.root = root;
        this.disabled = disabled;
        this.enabled = enabled;
        this.header = header;
        // An alias, not a second view: anything done through recyclerView changes the same list as
        // enabled.
        this.recyclerView = enabled;
    }

    @Override
    public RelativeLayout getRoot() {
        // The top view of the inflated layout, and the one to pass to setContentView.
        return root;
    }
}
