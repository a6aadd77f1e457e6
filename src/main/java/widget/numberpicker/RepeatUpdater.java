/*
 * While posted, each run changes the picker's value by one in the direction given by pending, then
 * posts itself again after mLongPressUpdateInterval. It keeps repeating until something removes it
 * from the queue.
 */
package widget.numberpicker;

import com.shawnlin.numberpicker.NumberPicker;

public final class RepeatUpdater implements Runnable {
    public final NumberPicker picker;
    public boolean pending;
    public RepeatUpdater(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public final void run() {
        boolean increment = this.pending;
        TwoDigitFormatter formatter = NumberPicker.sTwoDigitFormatter;
        NumberPicker number = this.picker;
        number.changeValueByOne(increment);

        number.postDelayed(this, number.mLongPressUpdateInterval);
    }
}
