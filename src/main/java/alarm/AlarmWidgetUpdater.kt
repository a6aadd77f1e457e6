/*
 * Toggles an alarm from a widget tap. The alarm named by the intent's "id" extra is stored with
 * enabled flipped, then scheduled or cancelled, and the next-alarm widget is refreshed.
 */
package alarm

import android.appwidget.AppWidgetManager
import android.content.Intent

import com.sellefen.deLate.app.databases.DataBase

import app.ui.AlarmUtils as AppUtils
import app.data.Alarm
import app.data.DaoRepository

suspend fun updateAlarmWidget(
    context: android.content.Context,
    intent: Intent,
    appWidgetId: Int
) {
    val dao = DataBase.getInstance(context).dao
    val repository = DaoRepository(dao)
    // An absent extra (-1) or unknown id returns before anything changes.
    val thisAlarm = repository.getById(intent.getIntExtra("id", -1)) as Alarm? ?: return
    repository.insert(thisAlarm.copy(enabled = !thisAlarm.enabled))
    // thisAlarm still holds the old state, so a disabled alarm is being turned on here.
    if (!thisAlarm.enabled) {
        thisAlarm.copy(enabled = true).schedule(context, false)
    } else {
        thisAlarm.cancel(context)
    }
    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
    AppUtils.updateNextAlarmWidget(context, appWidgetManager, appWidgetId)
}
