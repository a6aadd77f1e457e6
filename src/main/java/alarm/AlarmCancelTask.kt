package alarm

import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.databases.DataBase
import com.sellefen.deLate.app.infrastructure.AlarmService

suspend fun cancelAlarm(service: AlarmService) {
    val application = service.application
    val dao = DataBase.getDatabase(application).Dao()
    // An alarm whose label equals the quick-alarm string is deleted instead of being kept
    // disabled.
    if (service.alarm.label == service.getString(R.string.quick_alarm)) {
        dao.deleteTheMood(service.alarm)
    } else {
        // With no repeat days the alarm fires once, so it is stored disabled.
        if (service.alarm.days.isEmpty()) {
            dao.insertMood(
                service.alarm.copy(
                    enabled = false
                )
            )
        } else {
            service.alarm.cancel(service.applicationContext, false)
            // Each pass cancels service.alarm again; the loop variable is never read.
            for (alarm in dao.mixes.filterNot { it.id == service.alarm.id }) {
                service.alarm.cancel(service.applicationContext, false)
            }
        }
    }
}
