/*
 * Runs one screen with three modes (countdown timers, pomodoro and stopwatch), and setMode shows
 * one section at a time. onStart starts TimerService in the foreground when it is not running and
 * binds it through serviceConnection; onDestroy unbinds only while bound is true. The lateinit
 * timerService, pomodoro and stopWatch must be assigned before setMode("POMO"), setMode("SW"),
 * applyPomodoro or showTimers run, since these read them. MainActivity.isFirstRun is shared state:
 * TIMER mode slides the activity's permissionDialog up and sets the flag, and hideTimerPanel
 * slides it down and clears it, so a slide runs only on a change.
 */
package app.ui

import app.ui.AlarmUtils as AppUtils

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import app.binding.FragmentTimerBinding
import app.query.TimerServiceConnection
import app.timer.PomodoroController
import app.timer.PomodoroModel
import app.timer.applyModelFromUi
import app.timer.StopwatchController
import app.timer.StopwatchTickTask
import com.sellefen.deLate.app.timersstuff.TimerService
import app.todo.PanelAdapter
import app.todo.TimerAdapter
import app.binding.TimePickerBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.callbacks.ModelListener
import kotlin.jvm.internal.Ref.IntRef as AttemptCounter
import kotlin.jvm.internal.Ref.ObjectRef as DialogBox
import java.util.Timer

class TimerFragment : Fragment() {

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Writes the four values of dialog.element into the counterCount text of each counter card
         * under view. The element must hold a PomodoroModel, or each cast throws. With focusTime
         * 25, the focus card shows R.string.minute formatted with 25.
         */
        @JvmStatic
        fun updateCounters(
            view: View,
            context: TimerFragment,
            dialog: DialogBox<*>
        ) {
            view.findViewById<MaterialCardView>(R.id.fucosTimeCounter)
                .findViewById<TextView>(R.id.counterCount).text =
        	        context.getString(R.string.minute, (dialog.element as PomodoroModel).focusTime)

            view.findViewById<MaterialCardView>(R.id.shortTimeCounter)
                .findViewById<TextView>(R.id.counterCount).text =
        	        context.getString(R.string.minute, (dialog.element as PomodoroModel).shortBreak)

            view.findViewById<MaterialCardView>(R.id.longTimeCounter)
                .findViewById<TextView>(R.id.counterCount).text =
        	        context.getString(R.string.minute, (dialog.element as PomodoroModel).longBreak)

            view.findViewById<MaterialCardView>(R.id.RULCounter)
                .findViewById<TextView>(R.id.counterCount).text =
        	        context.getString(R.string.round, (dialog.element as PomodoroModel).roundUntilLongBreak)
        }
    }

    lateinit var binding: FragmentTimerBinding
    lateinit var pomodoro: PomodoroController
    lateinit var stopWatch: StopwatchController
    lateinit var timerService: TimerService
    /**
     * onDestroy unbinds only while this is true, because unbinding a connection that is not bound
     * throws IllegalArgumentException.
     */
    var bound: Boolean = false

    /**
     * Accepts TIMER, POMO or SW; any other string leaves all three sections hidden and the running
     * indicator gone.
     */
    fun setMode(mode: String) {
        // All sections are hidden first, so only the chosen one stays visible.
        binding.timerLayout.visibility = View.GONE
        binding.pomoLayout.visibility = View.GONE
        binding.swLayout.visibility = View.GONE

        when (mode) {
            "TIMER" -> {
                binding.timerLayout.visibility = View.VISIBLE
                binding.title.text = getString(R.string.Timer)
                val mainActivity = requireActivity() as MainActivity
                // A false flag means the panel is down, so it slides up only then; setting the
                // flag afterwards keeps a second TIMER call from replaying the slide.
                if (!mainActivity.isFirstRun) {
                    // Slide panel from bottom (down to up)
                    ObjectAnimator.ofFloat(
                        mainActivity.binding.permissionDialog,
                        "translationY",
                        350.0F,
                        0.0F
                    ).apply {
                        duration = 500
                        addListener(
                            AnimationEndHandler(
                                mainActivity,
                                6
                            )
                        )
                    }.start()

                    // Turns the panel from -90 to 0 degrees over 600 ms while the first animator
                    // slides it.
                    ObjectAnimator.ofFloat(
                        mainActivity.binding.permissionDialog,
                        "rotation",
                        -90.0F,
                        0.0F
                    ).apply {
                        duration = 600
                    }.also { animator ->
                        animator.start()
                    }
                }
                mainActivity.isFirstRun = true
            }

            "POMO" -> {
                binding.pomoLayout.visibility = View.VISIBLE
                binding.title.text = getString(R.string.pomodoro)
                // A running session keeps its model. Otherwise the model is rebuilt from
                // preferences, with defaults of 25, 5 and 15 for focus, short and long break, true
                // for pomodoroPAS and 4 rounds.
                if (!pomodoro.isRunning) {
                    pomodoro.model =
                        PomodoroModel(
                    		"",
                            AppUtils.getPreference(requireContext(), "pomodoroF", 25) as Int,
                            AppUtils.getPreference(requireContext(), "pomodoroS", 5) as Int,
                            AppUtils.getPreference(requireContext(), "pomodoroL", 15) as Int,
                            AppUtils.getPreference(requireContext(), "pomodoroPAS", true) as Boolean,
                            AppUtils.getPreference(requireContext(), "pomodoroRUL", 4) as Int
                        )
                }
                applyPomodoro(pomodoro.model)
                // The progress maximum is 60 times focusTime, so focusTime 25 gives 1500.0.
                val max = 60.0F * pomodoro.model.focusTime
                binding.pomoProgress.setProgressMax(max)
                binding.pomoProgress.setProgress(1f)
                hideTimerPanel()
            }

            "SW" -> {
                binding.swLayout.visibility = View.VISIBLE
                binding.title.text = getString(R.string.stopwatch)

                // The callbacks, notification manager and context are assigned on each call, so
                // they point at this fragment instance.
                stopWatch.apply {
                    onTick = TimerCallback(this@TimerFragment, 1)
                    onLap = TimerCallback(this@TimerFragment, 2)
                    notificationManager = timerService.notificationManager
                    context = requireContext()
                    // Only a stopped stopwatch gets a new tick task; a running one keeps the task
                    // it already has.
                    if (!isRunning) {
                        // ready means a task was scheduled before. That Timer is cancelled, which
                        // stops the old task, and then replaced, since a cancelled java.util.Timer
                        // throws IllegalStateException when asked to schedule.
                        if (ready) {
                            timer.cancel()
                            timer = Timer()
                        }
                        ready = true
                        // Ticks start at once and repeat every 10 ms, each new task with a fresh
                        // AttemptCounter.
                        timer.scheduleAtFixedRate(StopwatchTickTask(this, AttemptCounter()), 0, 10)
                    }
                }

                // reverseLayout is true, so item 0 of the laps is drawn at the bottom.
                binding.swLapsRV.layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)

                binding.swLapsRV.adapter =
                    PanelAdapter(requireContext(), stopWatch.laps, binding.swLapsRV.layoutManager as LinearLayoutManager)

                binding.swStart.setOnClickListener(
                    TimerMenuClickListener(
                        this, 4
                    )
                )
                binding.swLap.setOnClickListener(
                    TimerMenuClickListener(
                        this, 5
                    )
                )
                binding.swReset.setOnClickListener(
                    TimerMenuClickListener(
                        this, 6
                    )
                )
                hideTimerPanel()
            }
        }

        // The indicator appears only in TIMER mode. Pomodoro is checked first, so when both are
        // running only the pomodoro indicator shows.
        if (mode == "TIMER") {
            if (pomodoro.isRunning) {
                binding.isRunningContainer.visibility = View.VISIBLE
                binding.isRunningIcon.setImageResource(R.drawable.pomodoro)
                binding.isRunning.text = getString(R.string.pomodoro_task_running)
                binding.isRunningContainer.setOnClickListener(
                    TimerMenuClickListener(
                        this, 2
                    )
                )
            } else if (stopWatch.isRunning) {
                binding.isRunningContainer.visibility = View.VISIBLE
                binding.isRunningIcon.setImageResource(R.drawable.ic_stopwatch)
                binding.isRunning.text = getString(R.string.stopwatch_is_running)
                binding.isRunningContainer.setOnClickListener(
                    TimerMenuClickListener(
                        this, 3
                    )
                )
            } else {
                binding.isRunningContainer.visibility = View.GONE
            }
        } else {
            binding.isRunningContainer.visibility = View.GONE
        }
    }

    /**
     * Slides the panel down only while isFirstRun marks it as up, and always clears the flag so
     * the next TIMER call slides it back.
     */
    fun hideTimerPanel() {
        val mainActivity = requireActivity() as MainActivity
        if (mainActivity.isFirstRun) {
            ObjectAnimator.ofFloat(
                mainActivity.binding.permissionDialog,
                "translationY",
                0.0F,
                350.0F
            ).apply {
                duration = 500
                addListener(
                    AnimationEndHandler(
                        mainActivity,
                        5
                    )
                )
            }.start()
        }

        mainActivity.isFirstRun = false
    }

    /**
     * Loads model into the controller with the service's notification manager, then attaches
     * ModelListener 5 for this fragment before publishState. This needs timerService to be
     * assigned.
     */
    fun applyPomodoro(model: PomodoroModel) {
        pomodoro.applyModelFromUi(
            model = model,
        	notificationManager = timerService.notificationManager,
        	context = requireContext()
        )
        pomodoro.onStateChanged = ModelListener(5, this, model)
        pomodoro.publishState()
    }

    /**
     * Once the service is bound (TimerServiceConnection): lists its countdown timers, whose buttons
     * go to the service through TimerCallback 0, and lets the main button of this page add one.
     */
    fun showTimers() {
        val adapter = TimerAdapter(requireContext(), timerService.timers, TimerCallback(this, 0), 0)
        binding.timersRV.layoutManager = LinearLayoutManager(requireContext())
        binding.timersRV.adapter = adapter
        // The service reports each change from its tick thread; the list is redrawn on the UI thread.
        timerService.timerChangeListener = { activity?.runOnUiThread { adapter.notifyDataSetChanged() } }
        (requireActivity() as MainActivity).onAlarmChanged = { showAddTimerDialog() }
        setMode("TIMER")
    }

    /** The add-timer dialog: its Start button (DialogClickListener4 3) adds a running timer to the service. */
    fun showAddTimerDialog() {
        // Inflated with no parent because the dialog supplies the container; the four picker views
        // travel to DialogClickListener4 inside a DialogBox.
        val view = layoutInflater.inflate(R.layout.timer_picker, null)
        val pickers = TimePickerBinding(view, view.findViewById(R.id.timerHour), view.findViewById(R.id.timerMinute),
            view.findViewById(R.id.timerSecond), view.findViewById(R.id.timerLabel))
        MaterialAlertDialogBuilder(requireContext()).setTitle(R.string.Timer).setView(view)
            .setPositiveButton(R.string.start, DialogClickListener4(DialogBox<Any?>().apply { element = pickers }, this))
            .show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_sleep, container, false)
        binding = FragmentTimerBinding.bind(view)
 
        binding.options.setOnClickListener(TimerMenuClickListener(this, 0))

        binding.title.setOnClickListener(TimerMenuClickListener(this, 1))
        return binding.root
    }

    /**
     * One connection instance lives as long as the fragment, because unbindService must receive
     * the same object that bindService got.
     */
    val serviceConnection = TimerServiceConnection(this, 2)

    override fun onDestroy() {
        Log.e("TIMER_SERVICE", "fragment destroyed")
        if (bound) {
            requireActivity().unbindService(serviceConnection)
            bound = false
        }
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val intent = Intent(requireContext(), TimerService::class.java).apply {
            action = "start"
        }
        // The service is started only when it is not already running, but binding follows on every
        // onStart.
        if (!AppUtils.isServiceRunning(
                requireContext(),
                TimerService::class.java
            )
        ) {
            requireContext().startForegroundService(intent)
        }
        requireActivity().bindService(intent, serviceConnection, Context.BIND_IMPORTANT)
    }
}
