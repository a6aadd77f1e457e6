/*
 * Redraws one next-alarm widget by passing the call straight to AlarmUtils.updateNextAlarmWidget;
 * it holds no state.
 */
package app.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import app.ui.AlarmUtils

/** Redraws one next-alarm widget. */
object WidgetUpdater {
    /**
     * JvmStatic lets Java code call this without going through INSTANCE.
     */
    @JvmStatic
    fun updateAppWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int) =
        AlarmUtils.updateNextAlarmWidget(context, manager, appWidgetId)
}
