/*
 * Orders Alarm objects by the minutes until each one next rings, soonest first; the widget update
 * relies on this to put the next alarm at index 0.
 */
package app.ui;

import android.content.Context;

import app.data.Alarm;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class AlarmOrderComparator implements Comparator {
    public final int mode;
    public final Context context;

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.mode) {
            case 0: {
                // Both branches compare the same key. minutesUntilNext is recomputed on every
                // comparison, and both arguments must be Alarm instances or the cast throws.
                return ComparisonsKt.compareValues(((Alarm) o).minutesUntilNext(context, true), ((Alarm) o2).minutesUntilNext(context, true));
            }
            default: {
                return ComparisonsKt.compareValues(((Alarm) o).minutesUntilNext(context, true), ((Alarm) o2).minutesUntilNext(context, true));
            }
        }
    }

    public AlarmOrderComparator(final Context context, final int n) {
        mode = n;
        this.context = context;
    }
}
