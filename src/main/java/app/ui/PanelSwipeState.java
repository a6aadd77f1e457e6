package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Ref;

/**
 * What a swipe on the calendar needs to toggle the panel: the fragment, the pending swipe action
 * and the views handed on to {@link PanelFragment#togglePanel}.
 */
public final class PanelSwipeState {
    public final PanelFragment fragment;
    /**
     * The pending swipe action as a shared, mutable box: the swipe handler and
     * PanelFragment#togglePanel read and write the same element.
     */
    public final Ref.ObjectRef holder;
    public final TextView label;
    public final RecyclerView list;
    public final View primary;
    public final View secondary;

    /**
     * The fields are final and never reassigned; only the holder's element can change after
     * construction.
     */
    public PanelSwipeState(PanelFragment fragment, Ref.ObjectRef holder, TextView label, RecyclerView list, View primary, View secondary) {
        this.fragment = fragment;
        this.holder = holder;
        this.label = label;
        this.list = list;
        this.primary = primary;
        this.secondary = secondary;
    }
}
