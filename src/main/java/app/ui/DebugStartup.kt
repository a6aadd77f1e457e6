/*
 * Clears all alarms, seeds the scene alarms and logs each name. It renames any alarm called "Good
 * Morning !" to the localized string, then shows a toast.
 */
package app.ui

import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.sellefen.deLate.app.DebugActivity
import com.sellefen.deLate.app.R
import kotlinx.coroutines.delay

suspend fun startDebug(activity: DebugActivity) {
    val viewModel = ViewModelProvider(activity)[AlarmViewModel::class.java]
    viewModel.clearAlarms()
    viewModel.seedScenes(activity)
    val alarms = viewModel.getAlarmsDump()
    alarms.forEach { alarm -> Log.e("TAG", "onCreate: ${alarm.name}") }

    //localize the label of the {Good Morning !} alarm
    alarms.filter { it.name == "Good Morning !" }.forEach { viewModel.update(
        activity.getString(R.string.good_morning).let { it2 -> it.copy(name = it2 ) }, activity) }

    //notify ui
    delay(700)
    // runOnUiThread puts the toast on the main thread, whichever dispatcher this resumed on.
    activity.runOnUiThread { DebugActivity.showDoneToast(activity) }
}
