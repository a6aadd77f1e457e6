package ui

import android.content.Context
import app.binding.FragmentTimerBinding
import app.binding.MainActivityBinding
import app.ringtone.RingtoneItemBinding
import app.data.Alarm
import app.ringtone.RingtoneAdapter
import app.ringtone.RingtoneViewHolder
import app.timer.PomodoroController
import app.timer.PomodoroInstance
import app.timer.PomodoroState
import app.todo.DayViewHolder
import app.ui.AlarmViewModel
import app.ui.PanelFragment
import app.ui.TimerFragment
import com.google.android.material.snackbar.Snackbar
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.sellefen.deLate.app.MainActivity

// The names DeferredAction uses for members of the screens and models it updates.

fun MainActivity.getViewModel(): AlarmViewModel = viewModel

fun MainActivity.getBinding(): MainActivityBinding = binding

/**
 * The panel's current list as it stands, read by DeferredAction.
 */
fun PanelFragment.getItems(): List<Any> = items

/** Rebuilds the todo card from the current list (after a task was deleted). */
fun PanelFragment.refresh() = setupTodosCard()

fun TimerFragment.getBinding(): FragmentTimerBinding = binding

fun TimerFragment.getPomodoro(): PomodoroController = pomodoro

/** Seconds the pomodoro has run in the current phase. */
val PomodoroController.elapsed: Int get() = elapsedSeconds

val PomodoroInstance.total: Int get() = totalTime

val PomodoroInstance.remaining: Int get() = remainingTime

val PomodoroInstance.state: PomodoroState get() = currentState

val PomodoroInstance.running: Boolean get() = isRunning

/** The "rings in ..." text of [alarm]; [mask] is the default-argument mask of the call. */
fun Alarm.CREATOR.formatDuration(alarm: Alarm, context: Context, short: Boolean, mask: Int): String =
    alarm.formatDuration(context, short)

/** The context whose calendar provider the cell's event dot reads. */
val DayViewHolder.events: Context get() = itemView.context

/**
 * Exposes the holder's adapter field, which holds the row's RingtoneItemBinding, under the name
 * binding.
 */
val RingtoneViewHolder.binding: RingtoneItemBinding get() = adapter

/** Marks the ringtone at [position] as the selected one. */
fun RingtoneAdapter.select(position: Int) = selectItem(position)

/** Animates [bar] to [progress] over [duration] ms; [mask] is the default-argument mask of the call. */
fun CircularProgressBar.Companion.h(bar: CircularProgressBar, progress: Float, duration: Long, mask: Int) =
    bar.setProgressWithAnimation(progress, duration)

/** Keeps the snackbar at its default settings (the material call here has no lasting effect). */
fun Snackbar.d(): Snackbar = this

/**
 * The action button shows the string resource textRes and runs listener when it is tapped.
 */
fun Snackbar.h(textRes: Int, listener: android.view.View.OnClickListener): Snackbar = setAction(textRes, listener)

/**
 * Nothing appears until this is called.
 */
fun Snackbar.j() = show()

/**
 * Sets the value progress is measured against. A progress equal to max draws the full ring.
 */
fun CircularProgressBar.setProgressMax(max: Float) {
    progressMax = max
}
