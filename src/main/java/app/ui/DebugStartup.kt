package app.ui

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import c.DebugTask
import com.sellefen.deLate.app.DebugActivity
import com.sellefen.deLate.app.R
import kotlinx.coroutines.delay

/**
 * Clears all alarms and seeds the scenes before dumping them, so the log lists only the seeded
 * alarms.
 */
private suspend fun startDebug(activity: DebugActivity) {
    val viewModel = ViewModelProvider(activity)[AlarmViewModel::class.java]
    viewModel.clearAlarms()
    viewModel.seedScenes(activity)
    val alarms = viewModel.getAlarmsDump()
    alarms.forEach { alarm -> Log.e("TAG", "onCreate: ${alarm.label}") }

    //localize the label of the {Good Morning !} alarm
    alarms.filter { it.label == "Good Morning !" }.forEach { viewModel.deleteAlarm(
        activity.getString(R.string.good_morning).let { it2 -> it.copy(label = it2 ) }, activity) }

    //notify ui
    delay(700)
    // Posted after the 700 ms delay so the UI step runs after the calls above.
    activity.runOnUiThread(DebugTask(activity))
}
