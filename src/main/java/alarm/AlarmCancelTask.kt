/*
 * Finishes a dismissed alarm according to its kind. A quick alarm is deleted, a one-time alarm is
 * stored disabled, and a repeating alarm is scheduled again.
 */
package alarm

import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.databases.DataBase
import com.sellefen.deLate.app.infrastructure.AlarmService

suspend fun cancelAlarm(service: AlarmService) {
    val application = service.application
    val dao = DataBase.getInstance(application).dao
    // The quick alarm is recognised only by its name matching the localised quick_alarm string.
    if (service.alarm.name == service.getString(R.string.quick_alarm)) {
        dao.deleteAlarm(service.alarm)
    } else {
        // An empty repeats list marks a one-time alarm.
        if (service.alarm.repeats.isEmpty()) {
            dao.updateAlarm(
                service.alarm.copy(
                    enabled = false
                )
            )
        } else {
            service.alarm.schedule(service.applicationContext, false)
            // A repeating alarm is set again for its next day, and so is every other alarm.
            for (alarm in dao.getAll().filterNot { it.alarmId == service.alarm.alarmId }) {
                alarm.schedule(service.applicationContext, false)
            }
        }
    }
}
