/*
 * Arms one alarm with AlarmManager.setAlarmClock, firing a broadcast to Receiver that carries the
 * alarm id. The fire time is now plus the alarm's time until next, moved later by a random number
 * of minutes drawn from the alarm's period when that period is enabled. The receiver intent is
 * built once and shared by every schedule call, so each call overwrites its id extra.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.infrastructure.Receiver;

import app.data.Alarm;

public final class AlarmScheduler {
    public final AlarmManager alarmManager;
    public final Context context;
    public final Intent receiverIntent;

    public AlarmScheduler(Context context) {
        this.context = context;
        this.alarmManager = context.getSystemService(AlarmManager.class);
        this.receiverIntent = new Intent(context, Receiver.class);
    }

    public final void schedule(Alarm alarm) {
        Intent intent = this.receiverIntent;
        intent.putExtra("id", alarm.getAlarmId());
        Context context = this.context;
        // Despite its name, this holds milliseconds: 30 minutes until next gives 1,800,000.
        int offsetMinutes = alarm.minutesUntilNext(context, false) * 60000;
        int i = 0;
        try {
            i = kotlin.random.Random.Default.nextInt(alarm.getPeriodStart(), alarm.getPeriodEnd()) * 60000;
        } catch (Exception unused) {
        }
        // The random offset, in ms, plus the offset is used only for adjusted alarms with a
        // positive total; if that call throws, it counts as 0.
        int i2 = i + offsetMinutes;
        if (i2 > 0 && alarm.getPeriodEnabled()) {
            offsetMinutes = i2;
        }
        try {
            // Both PendingIntents use FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE. The broadcast's
            // request code is the alarm id itself, since Integer.hashCode returns its argument, so
            // rescheduling an alarm replaces its earlier broadcast while other ids keep their own.
            this.alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(System.currentTimeMillis() + ((long) offsetMinutes), PendingIntent.getActivity(context, -555, new Intent(context, MainActivity.class), 201326592)), PendingIntent.getBroadcast(context, Integer.hashCode(alarm.getAlarmId()), intent, 201326592));
            Log.e("DBG", "scheduled");
        } catch (SecurityException e) {
            Log.e("TAG", "schedule: " + e.getMessage());
        }
        // Integer division logs whole minutes: 2,130,000 ms (30 minutes plus a random 5.5 would
        // not occur; 35 exact minutes) logs 35.
        int i3 = offsetMinutes / 60000;
        Log.e("DBG", "scheduled for " + i3 + " Min");
    }
}
