/*
 * Runs one of eleven deferred UI or setup actions, chosen by mode, on the three untyped objects it
 * was built with. Each branch casts first, second and third to the types that mode expects, so a
 * caller must pair each mode with matching argument types or run() fails with a
 * ClassCastException. Modes 0–9 each have a branch, and every other value falls through to tooltip
 * arrow placement. Every branch acts only through the passed objects and returns nothing.
 */
package ui

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ItemTouchHelper as x_2
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.skydoves.balloon.radius.RadiusLayout
import java.time.LocalDate
import java.util.concurrent.ThreadPoolExecutor
import app.ui.clicks.ClickDispatcher
import app.ui.clicks2.ActionClickListener
import app.ui.AlarmsFragment
import app.ui.AlarmUtils as AppUtils
import app.ui.CalendarEventHandler
import app.ui.ListActionHandler
import app.ui.PanelFragment
import app.ui.SoundFragment
import app.ui.TimerFragment
import app.ui.TimerMenuClickListener
import app.ui.TodoListAction
import app.todo.MixedListAdapter
import app.todo.DayViewHolder
import app.query.AlarmQueries
import app.data.Alarm
import app.data.MixDao
import app.data.Todo
import app.binding.CalendarDayCellBaseBinding
import app.ringtone.Ringtone
import app.ringtone.RingtoneViewHolder
import app.ringtone.RingtoneAdapter
import app.ringtone.RingtoneChooserFragment
import app.timer.FocusState
import app.timer.LongBreakState
import app.timer.ShortBreakState
import app.timer.PomodoroInstance
import app.timer.PomodoroModel
import app.views.ViewHelper
import app.views.ViewRegistry
import app.deferred.InitCallback
import app.transaction.SqlUtils
import app.fonts.FontConfigFactory
import app.holders.DialogBox
import app.functions.Callback0
import app.functions.Callback1
import app.tooltip.TooltipPositioner
import app.tooltip.ArrowPosition
import app.calendar.Calendar2

class DeferredAction(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (this.mode) {
            0 -> {
                val initializer = this.first as FontRequestInitializer
                val callback = this.second as InitCallback
                val threadPoolExecutor = this.third as ThreadPoolExecutor
                // Any Throwable here, including a failed cast of the loader, goes to
                // callback.onFailed and the executor is shut down; on success the executor stays
                // alive for the load.
                try {
                    val config = FontConfigFactory.create(initializer.context)
                    // A null config means no font provider was found; throwing sends that case
                    // down the same failure path as any other error.
                    if (config == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val loader = config.loader as FontRequestLoader
                    // The executor is written while holding loader.lock, so the write is ordered
                    // with any other code that synchronizes on that lock.
                    synchronized(loader.lock) {
                        loader.executor = threadPoolExecutor
                    }
                    // The load is started with a callback wrapper that carries the same executor
                    // the loader was just given.
                    config.loader.load(ExecutorCallback(callback, threadPoolExecutor))
                    return
                } catch (throwable: Throwable) {
                    callback.onFailed(throwable)
                    threadPoolExecutor.shutdown()
                    return
                }
            }

            1 -> {
                val dialogBox = this.first as DialogBox
                val textView = this.second as TextView
                val alarmsFragment = this.third as AlarmsFragment
                // An empty alarm list leaves the text view untouched; otherwise only the first
                // alarm in element is formatted into the countdown string.
                if ((dialogBox.element as Collection<*>).isNotEmpty()) {
                    val string = alarmsFragment.getString(
                        R.string.till_next_alarm,
                        Alarm.formatDuration(
                            (dialogBox.element as List<*>)[0] as Alarm,
                            alarmsFragment.requireContext(),
                            true,
                            2
                        )
                    )
                    AppUtils.animateText(textView, string, 550, 0, 8)
                    return
                }
                return
            }

            2 -> {
                val dialogBox2 = this.first as DialogBox
                val mainActivity = this.second as MainActivity
                val intent = this.third as Intent
                // alarmId serves as a list index: the query result is indexed by it, and that
                // single entry is stored in dialogBox2.element.
                val alarmId = intent.getIntExtra("alarmId", -1)
                val mixDao = mainActivity.getViewModel().ambienceRepo.dao as MixDao
                dialogBox2.element =
                    (SqlUtils.runQuery(mixDao.database, true, false, AlarmQueries(14)) as List<*>)[alarmId]
                return
            }

            3 -> {
                val todoFragment = this.first as PanelFragment
                val todo = this.second as Todo
                val function = this.third as Callback0
                val defaultIndex = PanelFragment.defaultIndex
                val mainBinding = (todoFragment.requireActivity() as MainActivity).getBinding()
                val snackbar = com.google.android.material.snackbar.Snackbar.make(
                    mainBinding.viewPager,
                    todoFragment.getString(R.string.task_deleted, todo.todoName),
                    0
                )
                snackbar.d()
                snackbar.h(R.string.undo, ActionClickListener(function, 6))
                snackbar.j()
                // The list is refreshed right after the snackbar is shown, without waiting for an
                // undo.
                todoFragment.refresh()
                return
            }

            4 -> {
                val recyclerView = this.first as RecyclerView
                val panelFragment = this.second as PanelFragment
                val itemHelper = this.third as x_2
                val items = panelFragment.getItems()
                val onChecked = CalendarEventHandler(panelFragment, 1)
                val onAction = TodoListAction(panelFragment, recyclerView, 2)
                // A new adapter is built on every run from getItems() at that moment, so the list
                // shows current data; the ItemTouchHelper is passed in with it.
                var adapter = MixedListAdapter(items, onChecked, onAction, null, itemHelper, 8)
                recyclerView.setAdapter(adapter)
                return
            }

            5 -> {
                val timerFragment = this.first as TimerFragment
                val pomodoroInstance = this.second as PomodoroInstance
                val model = this.third as PomodoroModel
                val initialState = TimerFragment.INITIAL_STATE
                // A detached fragment (null context) skips the whole update, because
                // Fragment.getString needs an attached fragment.
                if (timerFragment.getContext() != null) {
                    timerFragment.getBinding().progressBar.setProgressMax(pomodoroInstance.total.toFloat())
                    val circularProgressBar =
                        timerFragment.getBinding().progressBar
                    // A finished-free state (no progress yet) falls back to a small visible arc
                    var progress: Float? =
                        pomodoroInstance.total - pomodoroInstance.remaining + 0.0f
                    // Progress is elapsed time, total minus remaining: with total 1500 and
                    // remaining 1200 the bar shows 300 of 1500, and a value of exactly 0 becomes
                    // null so the fallback below applies.
                    if (progress == 0.0f) {
                        progress = null
                    }
                    CircularProgressBar.h(
                        circularProgressBar,
                        progress ?: 0.1f,
                        1000L,
                        12
                    )
                    timerFragment.getBinding().pomoTimeText.setText(
                        AppUtils.formatTime(
                            pomodoroInstance.remaining,
                            true
                        )
                    )
                    // The label is chosen by the runtime type of the state, and any other state
                    // gets the fixed fallback string.
                    val stateText = when (pomodoroInstance.state) {
                        is FocusState -> timerFragment.getString(R.string.focus_on_work)
                        is LongBreakState -> timerFragment.getString(R.string.take_a_long_break)
                        is ShortBreakState -> timerFragment.getString(R.string.take_a_short_break)
                        else -> "What the actual fuck"
                    }
                    timerFragment.getBinding().stateText.setText(stateText)
                    // The label, play and skip click listeners are rebound on every run, replacing
                    // whatever an earlier run set.
                    timerFragment.getBinding().stateText.setOnClickListener(ClickDispatcher(13, timerFragment, model))
                    timerFragment.getBinding().playButton.setOnClickListener(TimerMenuClickListener(timerFragment, 7))
                    timerFragment.getBinding().skipButton.setOnClickListener(TimerMenuClickListener(timerFragment, 8))
                    // Play shows pause while running; when stopped it shows start if
                    // getPomodoro().elapsed is 0 and resume otherwise. Elapsed is read from
                    // getPomodoro(), not from pomodoroInstance.
                    timerFragment.getBinding().playButton.setText(
                        timerFragment.getString(
                            if (pomodoroInstance.running) {
                                R.string.pause
                            } else {
                                if (timerFragment.getPomodoro().elapsed == 0) R.string.start else R.string.resume
                            }
                        )
                    )
                    return
                }
                return
            }

            6 -> {
                val listView = this.first as RecyclerView
                val soundFragment = this.second as SoundFragment
                val list = this.third as List<*>
                // The three handlers share the fragment and the list view and differ only by mode
                // argument 0, 1 or 2; list is passed as-is as the adapter data.
                var adapter2 = MixedListAdapter(
                    soundFragment.requireContext(),
                    ListActionHandler(soundFragment, listView, 0),
                    ListActionHandler(soundFragment, listView, 1),
                    ListActionHandler(soundFragment, listView, 2),
                    list
                )
                listView.setAdapter(adapter2)
                return
            }

            7 -> {
                val dayViewHolder = this.first as DayViewHolder
                val calendarDay = this.second as Calendar2
                val container = this.third as CalendarDayCellBaseBinding
                val defaultViewType = DayViewHolder.DEFAULT_VIEW_TYPE
                // The day's Gregorian year, month and day go through LocalDate into the calendar
                // type the event lookup takes; LocalDate.of throws on an invalid date.
                val calendar = AppUtils.toCalendar(LocalDate.of(calendarDay.gregorianYear, calendarDay.gregorianMonth, calendarDay.gregorianDay))
                // 0 and 8 are View.VISIBLE and View.GONE, so the dot shows only when at least one
                // event falls on that day.
                container.eventDot.setVisibility(
                    if (AppUtils.eventsOn(dayViewHolder.events, calendar).isNotEmpty()) 0 else 8
                )
                return
            }

            8 -> {
                // The radio button's click passes this ringtone to the selection callback through
                // ClickDispatcher mode 19, and each bind replaces the previous listener of a
                // recycled holder.
                val viewHolder = this.first as RingtoneViewHolder
                val ringtoneSelectedChanged = this.second as Callback1
                val ringtone = this.third as Ringtone
                val itemViewType = RingtoneViewHolder.ITEM_VIEW_TYPE
                (viewHolder.binding.radio as RadioButton).setOnClickListener(
                    ClickDispatcher(19, ringtoneSelectedChanged, ringtone)
                )
                return
            }

            9 -> {
                // The adapter is found from the position of list in sections (indexOf, which
                // compares with equals) and told to select the ringtone's index within that list;
                // then the current section's RecyclerView is made clickable.
                val ringtoneChooserFragment = this.first as RingtoneChooserFragment
                val list = this.second as List<Ringtone>
                val ringtone = this.third as Ringtone
                val sectionDefault = RingtoneChooserFragment.SECTION_DEFAULT
                (ringtoneChooserFragment.adapters[
                        ringtoneChooserFragment.sections
                            .indexOf(list)
                    ] as RingtoneAdapter).select(
                        list.indexOf(
                            ringtone
                        )
                    )
                (ringtoneChooserFragment.recyclerViews[ringtoneChooserFragment.currentSection] as RecyclerView)
                    .setClickable(
                        true
                    )
                return
            }

            else -> {
                val tooltipPositioner = this.first as TooltipPositioner
                val anchor = this.second as View
                val arrow = this.third as AppCompatImageView
                val config = tooltipPositioner.config
                // Unless arrowRule is 2, a vertical arrow is flipped by comparing positions. With
                // the anchor's visible rect spanning y 400–480 and the popup content at screen y
                // 300, a TOP arrow becomes BOTTOM since 300 < 480. A BOTTOM arrow with popup y 500
                // becomes TOP since 500 > 400.
                if (config.arrowRule != 2) {
                    val rect = Rect()
                    anchor.getGlobalVisibleRect(rect)
                    val location = intArrayOf(0, 0)
                    tooltipPositioner.popupWindow.getContentView().getLocationOnScreen(location)
                    val current = config.arrowPosition
                    val top = ArrowPosition.TOP
                    if (current == top && location[1] < rect.bottom) {
                        config.arrowPosition = ArrowPosition.BOTTOM
                    } else if (current == ArrowPosition.BOTTOM && location[1] > rect.top) {
                        config.arrowPosition = top
                    }
                    tooltipPositioner.refreshArrow()
                }
                var position = config.arrowPosition
                // Swap the horizontal sides when the layout is mirrored
                if (config.mirrored) {
                    val ordinal = position.ordinal
                    // Only ordinals 2 and 3 are swapped, to END and START, and the swap changes
                    // only this local copy, not config.arrowPosition.
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            position = ArrowPosition.START
                        }
                    } else {
                        position = ArrowPosition.END
                    }
                }
                val ordinal = position.ordinal
                val body = tooltipPositioner.bodyBinding
                // Each ordinal sets the rotation and one coordinate taken from the RadiusLayout in
                // the body binding, overlapping it by one pixel; the other coordinate comes from
                // getArrowX or getArrowY. Ordinal 0 gives 180° at the bottom edge, 1 gives 0°
                // above the top edge by arrowSize, 2 gives -90° left of it by arrowSize, and 3
                // gives 90° at the right edge.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                arrow.setRotation(90.0f)
                                // For example, a RadiusLayout at x 20 with width 200 puts the
                                // arrow at x 219, one pixel inside the right edge.
                                arrow.setX((body.e as RadiusLayout).getX() + (body.e as RadiusLayout).getWidth() - 1)
                                arrow.setY(tooltipPositioner.getArrowY(anchor))
                            }
                        } else {
                            arrow.setRotation(-90.0f)
                            arrow.setX((body.e as RadiusLayout).getX() - config.arrowSize + 1)
                            arrow.setY(tooltipPositioner.getArrowY(anchor))
                        }
                    } else {
                        arrow.setRotation(0.0f)
                        arrow.setX(tooltipPositioner.getArrowX(anchor))
                        arrow.setY((body.e as RadiusLayout).getY() - config.arrowSize + 1)
                    }
                } else {
                    arrow.setRotation(180.0f)
                    arrow.setX(tooltipPositioner.getArrowX(anchor))
                    arrow.setY((body.e as RadiusLayout).getY() + (body.e as RadiusLayout).getHeight() - 1)
                    val animators = ViewRegistry.animators
                    ViewHelper.setElevation(arrow, 0.0f)
                }
                // Position and rotation are updated even when the arrow ends up GONE because
                // arrowVisible is false.
                arrow.setVisibility(if (config.arrowVisible) 0 else 8)
                return
            }
        }
    }
}
