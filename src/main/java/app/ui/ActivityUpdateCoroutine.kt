package app.ui

import com.sellefen.deLate.app.MainActivity
import app.data.Alarm

/**
 * Saves the alarm, stores the returned id on it and schedules it.
 */
class ActivityUpdateCoroutine(private val alarm: Alarm, private val activity: MainActivity) {
    /**
     * The id must be assigned before scheduling so the schedule uses the saved alarm's id.
     */
    suspend fun run() {
        alarm.alarmId =
            activity.viewModel.saveAlarm(alarm, activity).toInt()
        alarm.schedule(activity, true)
    }
}
