/*
 * Finds the three child views of a counter card by id and fails at once, naming the missing view's
 * resource, if any is absent.
 */
package com.sellefen.deLate.app.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.R;

/**
 * Plain view binding for a counter card (layout part_counter_card) of the alarm editor: the snooze
 * count and the snooze time each show a number between a minus and a plus button.
 */
public final class TimePickerHolder {

    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final ImageView counterMinus;

    @NonNull
    public final TextView counterCount;

    @NonNull
    public final ImageView counterPlus;

    /**
     * Private, so instances come only from bind after its checks.
     */
    private TimePickerHolder(@NonNull MaterialCardView root, @NonNull ImageView counterMinus,
            @NonNull TextView counterCount, @NonNull ImageView counterPlus) {
        this.root = root;
        this.counterMinus = counterMinus;
        this.counterCount = counterCount;
        this.counterPlus = counterPlus;
    }

    @NonNull
    public static TimePickerHolder bind(@NonNull View rootView) {
        ImageView counterMinus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.counterMinus);
        TextView counterCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.counterCount);
        ImageView counterPlus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.counterPlus);
        // Reports only the first missing view, in the order minus, count, plus; 0 means all three
        // were found.
        int missingId = counterMinus == null ? R.id.counterMinus : counterCount == null ? R.id.counterCount
                : counterPlus == null ? R.id.counterPlus : 0;
        if (missingId != 0) {
            // The message carries the full resource name from getResourceName, ending in
            // id/counterCount for example.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        return new TimePickerHolder((MaterialCardView) rootView, counterMinus, counterCount, counterPlus);
    }
}
