/*
 * When an AlarmManager timer set by AlarmService fires, tells ActionReceiver to auto-dismiss. It
 * sends an explicit broadcast with the "autoDismiss" action from the service's application
 * context.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.sellefen.deLate.app.infrastructure.ActionReceiver;
import com.sellefen.deLate.app.infrastructure.AlarmService;

public final class AutoDismissListener implements AlarmManager.OnAlarmListener {
    public final AlarmService service;

    public AutoDismissListener(AlarmService alarmService) {
        this.service = alarmService;
    }

    @Override // android.app.AlarmManager.OnAlarmListener
    public final void onAlarm() {
        AlarmService service = this.service;
        Context applicationContext = service.getApplicationContext();
        Intent intent = new Intent(service.getApplicationContext(), ActionReceiver.class);
        intent.setAction("autoDismiss");
        PendingIntent.getBroadcast(applicationContext, service.autoDismissRequestCode, intent, 201326592);
        // The broadcast itself goes out directly, so ActionReceiver dismisses the ringing alarm.
        applicationContext.sendBroadcast(intent);
    }
}
