package app.ui

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.data.Todo
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.databases.TodoDB
import java.time.LocalDate
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/*
 * The dashboard's (PanelFragment's) helpers: permission requests with both outcomes, the
 * calendar handle's gesture, the cards management dialog and its preferences, the animated
 * text/icon setters, the diary text watcher and the day's due todos.
 */

/** Request code of the panel's location permission request. */
const val LOCATION_PERMISSION_ID = 781

/** Request code of the panel's calendar permission request (the same as PanelClickListener's). */
const val CALENDAR_PERMISSION_ID = 780

/**
 * Asks for [permissions]; [onGranted] runs when all were granted, [onDenied] otherwise. The answer
 * comes through the activity's result registry, so no activity code has to forward it.
 */
fun requestPermissions(
    activity: FragmentActivity,
    permissions: Array<String>,
    requestCode: Int,
    onGranted: () -> Unit,
    onDenied: () -> Unit
) {
    // The launcher is declared before it is registered so the result callback can reach it and
    // unregister itself after the one answer.
    var launcher: ActivityResultLauncher<Array<String>>? = null
    // Registering directly on the registry, without a lifecycle owner, works after the activity
    // has been created, but it is then kept until unregister is called.
    launcher = activity.activityResultRegistry.register(
        "permissions$requestCode",
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        launcher?.unregister()
        // An empty result, as on a cancelled request, counts as denied, and so does any single
        // refusal.
        if (result.isNotEmpty() && result.values.all { it }) onGranted() else onDenied()
    }
    launcher.launch(permissions)
}

/**
 * The single-permission form follows the same granted and denied rules.
 */
fun requestPermissions(
    activity: FragmentActivity,
    permission: String,
    requestCode: Int,
    onGranted: () -> Unit,
    onDenied: () -> Unit
) = requestPermissions(activity, arrayOf(permission), requestCode, onGranted, onDenied)

/**
 * This is kept at file level so the start holds between the DOWN and UP events of one touch.
 */
private var gestureStartY = 0f

/**
 * The calendar handle's touch: a vertical drag longer than 40 dp runs [swipeAction] and then
 * [onSwipe] (the week/month toggle). Always consumes the touch.
 */
fun handleGesture(context: Context, event: MotionEvent, swipeAction: () -> Unit, onSwipe: () -> Unit): Boolean {
    when (event.actionMasked) {
        // rawY is screen-relative, so the distance is not skewed if the handle moves during the
        // drag.
        MotionEvent.ACTION_DOWN -> gestureStartY = event.rawY
        MotionEvent.ACTION_UP -> {
            // Up and down drags both count, and only the start and end are compared. At density
            // 2.75 the threshold is 110 px.
            if (abs(event.rawY - gestureStartY) > 40 * context.resources.displayMetrics.density) {
                swipeAction()
                onSwipe()
            }
        }
    }
    // Consuming DOWN keeps the later events of the same touch coming here, including the UP that
    // decides.
    return true
}

/** The day's summary of (Shamsi calendar) occasions shown above the events. */
fun eventsSummary(context: Context, date: LocalDate): String = AlarmUtils.getEventText(context, date)

/** Fades the text out, sets [text] and fades it back in. */
fun TextView.setTextAnimated(text: String, duration: Long = 300L, delay: Long = 0L) =
    AlarmUtils.setTextAnimated(this, text, duration, delay)

/** Fades the image out, shows [resId] and fades it back in. */
fun ImageView.setIconAnimated(resId: Int, duration: Long = 300L) =
    AlarmUtils.setIconAnimated(this, resId, duration)

/** Runs the panel's bedtime/weather-text update for the selected day (the coroutine's other name). */
suspend fun BedtimeUpdateCoroutine(owner: PanelFragment) = bedtimeUpdateCoroutine(owner)

/** Shows the upgrade prompt of the main activity; nothing happens outside it. */
fun Activity?.showPremiumRequired(messageRes: Int, onRewarded: Function0<*>?) {
    (this as? MainActivity)?.showPremiumRequired(messageRes, onRewarded)
}

/** The open todos whose reminder falls on [date] (reminders are stored as ISO date-times). */
fun AlarmUtils.getDueTasks(context: Context, date: LocalDate): List<Todo> {
    // runBlocking holds the calling thread until the read on IO finishes.
    val todos = runBlocking(Dispatchers.IO) { TodoDB.getInstance(context).dao.getToDoList(false) }
    // LocalDate.toString is yyyy-MM-dd, so a reminder matches when its first ten characters name
    // the same day.
    return todos.filter { it.reminder.startsWith(date.toString()) }
}

/** Saves the diary text typed on the panel's diary card for the selected day. */
class DiaryTextWatcher(private val panel: PanelFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The whole text is saved on every change; a null Editable saves nothing.
        val text = s?.toString() ?: return
        // The date is read at each change, so the text goes under the day selected at that moment.
        val date = panel.selectedDate
        panel.lifecycleScope.launch { panel.panelViewModel.updateDiary(text, date) }
    }
}

/** One dashboard card in the cards management dialog: its location preference and whether it is shown. */
class DashboardCard(val key: String, val title: String, var active: Boolean) {
    /** Stores whether the card is shown ("<key>Active"). */
    fun editPrefs(context: Context) = AlarmUtils.savePreference(context, key + "Active", active)
}

/** The five dashboard cards with their stored shown state (the defaults PanelFragment reads with). */
fun cardsList(context: Context): List<DashboardCard> = listOf(
    DashboardCard("panelEventsLocation", context.getString(R.string.calendar_events), true),
    DashboardCard("panelWeatherLocation", context.getString(R.string.weather), true),
    DashboardCard("panelDiaryLocation", context.getString(R.string.diary), true),
    DashboardCard("panelTodosLocation", context.getString(R.string.to_do), true),
    DashboardCard("panelQuoteLocation", context.getString(R.string.motivation_text), false),
).onEach { it.active = AlarmUtils.getPreference(context, it.key + "Active", it.active) as Boolean }

/**
 * Lets the user tick which dashboard cards are shown: Save hands the edited [cards] to [onSave],
 * Reset runs [onReset].
 */
fun showCardsManagementDialog(
    context: Context,
    cards: List<DashboardCard>,
    onSave: (List<DashboardCard>) -> Unit,
    onReset: () -> Unit
) {
    // Ticks are written into cards as they change, even if the dialog is then cancelled; only Save
    // passes the list to onSave.
    MaterialAlertDialogBuilder(context)
        .setTitle(R.string.panel_setting)
        .setMultiChoiceItems(
            cards.map { it.title }.toTypedArray(),
            cards.map { it.active }.toBooleanArray()
        ) { _, which, checked -> cards[which].active = checked }
        .setPositiveButton(R.string.save) { _, _ -> onSave(cards) }
        .setNeutralButton(R.string.reset) { _, _ -> onReset() }
        .setNegativeButton(R.string.cancel, null)
        .show()
}

/** Forgets the dashboard's card order and shown cards, so the defaults apply again. */
fun resetDashboardPref(context: Context) {
    // Both the order key and its Active flag are cleared, so this must list the same keys as
    // cardsList.
    for (key in listOf("panelEventsLocation", "panelWeatherLocation", "panelDiaryLocation", "panelTodosLocation", "panelQuoteLocation")) {
        AlarmUtils.clearPref(context, key)
        AlarmUtils.clearPref(context, key + "Active")
    }
}

/** Opens the panel order dialog of the dashboard shown in [activity]. */
fun PersonaliseDashboard(activity: FragmentActivity) {
    // Without a PanelFragment among the activity's fragments, no dialog opens.
    val panel = activity.supportFragmentManager.fragments.filterIsInstance<PanelFragment>().firstOrNull() ?: return
    // This reuses the panel's own handling of the personalise button, kind 1, so the dialog
    // behaves as if that button were tapped.
    PanelClickListener(panel, 1).onClick(panel.binding.personaliseCards)
}
