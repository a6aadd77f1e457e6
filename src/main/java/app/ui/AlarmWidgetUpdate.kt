/*
 * Fills the next-alarm home screen widget with one stored alarm and hands the result to the widget
 * manager. run first settles which alarm id the widget shows, writing a fallback id into the
 * shared holder and saving it for the widget, then loads that alarm. It sets texts, visibilities
 * and icons from the alarm's fields, attaches switch and card broadcasts to the ActionReceiver,
 * and fills up to three challenge icons.
 */
package app.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import app.ui.AlarmUtils
import app.data.DaoRepository
import app.ui.AlarmUtils as WidgetUtils
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.infrastructure.ActionReceiver
import app.ui.AlarmUtils as AppUtils
import kotlin.jvm.internal.Ref.IntRef as AttemptCounter

internal class AlarmWidgetUpdate(
    private val idHolder: AttemptCounter,
    private val context: Context,
    private val appWidgetId: Int,
    private val alarmLoader: DaoRepository,
    private val appWidgetManager: AppWidgetManager,
) {
    suspend fun run() {
        // -1 in the holder means no alarm is bound yet; the id then comes from a stored
        // preference, 1 when absent, and is saved as this widget's alarm so the caller's holder
        // and later reads agree.
        if (idHolder.element == -1) {
            idHolder.element = AppUtils.getPref(context, "fuckItId", 1) as Int
            WidgetUtils.saveWidgetAlarmId(context, appWidgetId, idHolder.element)
        }
        // With no alarm under that id the method stops before updateAppWidget, so the widget keeps
        // its previous views.
        val alarm = alarmLoader.getById(idHolder.element) ?: return
        val views = RemoteViews(context.packageName, R.layout.next_alarm_widget)
        Log.e("TAG", "pending intent appWidgetId Extra : $appWidgetId alarm id ${alarm.alarmId}")

        views.setTextViewText(R.id.name, alarm.name)
        views.setTextViewText(R.id.time, AppUtils.formatTime(context, alarm.time))
        views.setTextViewText(R.id.repeats, AlarmUtils.formatRepeats(context, alarm.repeats, true))
        views.setTextViewText(
            R.id.nextRing,
            context.getString(R.string.ring_in, alarm.formatDuration(context))
        )
        // The countdown and its divider only make sense for an enabled alarm, so both are hidden
        // otherwise.
        views.setViewVisibility(R.id.nextRing, if (alarm.enabled) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.div, if (alarm.enabled) View.VISIBLE else View.GONE)
        views.setViewVisibility(R.id.powersLoud, if (alarm.loudEnabled) View.VISIBLE else View.GONE)
        views.setImageViewResource(
            R.id.alarmSwitch,
            if (alarm.enabled) R.drawable.switch_svgrepo_com else R.drawable.switch_svgrepo_com2
        )
        views.setViewVisibility(
            R.id.powersRecheck,
            if (alarm.wakeRecheckSeconds > 0) View.VISIBLE else View.GONE
        )
        views.setViewVisibility(R.id.powersPeriod, if (alarm.periodEnabled) View.VISIBLE else View.GONE)
        // Set up switch toggle pending intent
        val switchIntent = Intent(context, ActionReceiver::class.java)

        Log.e(
            "TAG",
            "Setting widget ID: $appWidgetId alarm id ${alarm.alarmId}"
        )

        switchIntent.action = "switchAlarmEnabledWidget"
        switchIntent.putExtra("appWidgetId", appWidgetId)
        switchIntent.putExtra("id", alarm.alarmId)
        switchIntent.putExtra("test", "${alarm.alarmId} fnaf")
        // The widget id as request code keeps each widget's intent apart; FLAG_UPDATE_CURRENT
        // replaces the extras of a matching earlier intent, so the alarm id stays current.
        val switchPendingIntent = PendingIntent.getBroadcast(
            context,
            appWidgetId, // Use different request code for each widget
            switchIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.alarmSwitch, switchPendingIntent)

        // Set up layout click pending intent
        val cardIntent = Intent(context, ActionReceiver::class.java)
        cardIntent.action = "openAlarmEditWidget"
        cardIntent.putExtra("alarmId", alarm.alarmId)
        // Same request code as the switch, but the differing action makes Android treat it as a
        // separate PendingIntent.
        val cardPendingIntent = PendingIntent.getBroadcast(
            context,
            appWidgetId,
            cardIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        views.setOnClickPendingIntent(R.id.root, cardPendingIntent)
        for (i in 0..2) {
            // Stops once i passes the list: with two challenges, slots 0 and 1 are filled and i =
            // 2 breaks.
            if (i + 1 > alarm.challenges.size) break
            val id = listOf(
                R.id.challengeIcon1,
                R.id.challengeIcon2,
                R.id.challengeIcon3
            )[i]
            if (alarm.challenges[i] == "") break // [""] is how an alarm without challenges reads back
            views.setViewVisibility(id, View.VISIBLE)
            val challenge = alarm.challenges[i]
            // The major part of the parsed challenge picks the icon; any value outside 0 to 7
            // shows ic_close.
            views.setImageViewResource(
                id, when (AlarmUtils.parseChallenge(challenge).major) {
                    0 -> R.drawable.ic_qr
                    1 -> R.drawable.ic_vibrate
                    2 -> R.drawable.ic_keyboard
                    3 -> R.drawable.ic_calc
                    4 -> R.drawable.ic_walk
                    5 -> R.drawable.ic_light
                    6 -> R.drawable.ic_pattern
                    7 -> R.drawable.ic_touch
                    else -> R.drawable.ic_close
                }
            )
        }

        // Nothing reaches the widget until this call pushes the collected views.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
