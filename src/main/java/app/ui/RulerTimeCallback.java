/*
 * Updates the quick alarm dialog while its ruler moves. It shows the rounded minute count,
 * computes the clock time that many minutes from now, stores that time on the alarm and labels the
 * start button. A value of exactly 0 gives the button the cancel label, and any other value gives
 * it "set for" with the time.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.binding.QuickAlarmDialogBinding;
import app.data.Alarm;
import app.screens.RulerListener;
import com.google.android.material.button.MaterialButton;
import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.tools.RulerView;
import kotlin.math.MathKt;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

public final class RulerTimeCallback implements RulerListener {
   public final QuickAlarmDialogBinding holder;
   public final MainActivity activity;
   public final Alarm state;

   public RulerTimeCallback(QuickAlarmDialogBinding holder, MainActivity activity, Alarm state) {
      this.holder = holder;
      this.activity = activity;
      this.state = state;
   }

   @Override
   public final void onReset() {
   }

   @Override
   public final void updateLabel() {
      Object[] args = new Object[1];
      QuickAlarmDialogBinding holder = this.holder;
      TextView minutesDisplay = holder.minutesDisplay;
      View ruler = holder.ruler;
      // The float is rounded to the nearest whole minute for display, so 29.6 shows as 30.
      args[0] = kotlin.math.MathKt.roundToInt(((RulerView) ruler).value);
      MainActivity activity = this.activity;
      minutesDisplay.setText(activity.getString(R.string.minutes, args));
      LocalTime now = LocalTime.now();
      double minutes = ((RulerView) ruler).value;
      // Rounding NaN has no result, so it fails here with a clear message before any time is
      // stored.
      if (Double.isNaN(minutes)) {
         throw new IllegalArgumentException("Cannot round NaN value.");
      }

      // LocalTime wraps past midnight, so 30 minutes from 23:50 gives "00:20".
      String time = now.plusMinutes(Math.round(minutes)).format(DateTimeFormatter.ofPattern("HH:mm"));
      Alarm state = this.state;
      // The alarm's time changes on every ruler update, so it always holds the last time that was
      // shown.
      state.time = time;
      ((MaterialButton) holder.startButton).setText(((RulerView) ruler).value == 0.0F ? activity.getString(R.string.cancel) : activity.getString(R.string.set_for_x, time));
   }
}
