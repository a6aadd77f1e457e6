/*
 * Orders alarms by how many minutes remain until each one next rings. Both alarms are asked with
 * the owning fragment's context, and the two results are compared by AlarmUtils.compareNullable.
 * The order field is stored, but every value of it, 0 or any other, leads to the same comparison.
 */
package app.ui;

import android.content.Context;

import app.data.Alarm;
import app.ui.AlarmUtils;

import java.util.Comparator;

public final class AlarmComparator implements Comparator {
    public final int order;
    public final AlarmsFragment owner;

    public AlarmComparator(AlarmsFragment owner, int order) {
        this.order = order;
        this.owner = owner;
    }

    @Override
    public final int compare(Object a, Object b) {
        AlarmsFragment alarmsFragment = this.owner;
        switch (this.order) {
            case 0: {
                Alarm alarm1 = (Alarm) a;
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached, so this comparator may only run while the fragment is attached.
                Context context = alarmsFragment.requireContext();
                // The true argument is passed the same way for both alarms, so the two counts can
                // be compared. The result can be null, which is why the comparison goes through
                // compareNullable.
                Integer minutesUntilNext = alarm1.minutesUntilNext(context, true);

                Alarm alarm2 = (Alarm) b;
                Context context2 = alarmsFragment.requireContext();

                return AlarmUtils.compareNullable(minutesUntilNext, alarm2.minutesUntilNext(context2, true));
            }
            default: {
                Alarm alarm1 = (Alarm) a;
                Context context = alarmsFragment.requireContext();

                Integer minutesUntilNext = alarm1.minutesUntilNext(context, true);
                Alarm alarm2 = (Alarm) b;
                Context context2 = alarmsFragment.requireContext();

                return AlarmUtils.compareNullable(minutesUntilNext, alarm2.minutesUntilNext(context2, true));
            }
        }
    }
}
