/*
 * Builds the alarms page: tip cards for missing permissions or settings, a list of regular alarms
 * and a separate list of quick alarms, all fed from the activity's shared view model. onCreateView
 * wires everything once. A collector on activeItems then splits each emission by name, rebuilds
 * both adapters and decides again which tip and quick-alarm cards show. Row callbacks are
 * AlarmActions and AlarmUpdateAction instances that hold this fragment, so they reach back into
 * binding, viewModel and scheduleAlarm. Both lateinit fields must therefore be set by onCreateView
 * before any callback fires.
 */
package app.ui

import android.Manifest
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.infrastructure.AlarmService
import app.data.Alarm
import app.todo.AlarmAdapter2
import app.binding.AlarmListBaseBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.AlarmUtils as AppUtils
import app.ui.QuickSettingsClickListener as AlarmsClickListener

class AlarmsFragment : Fragment() {
    lateinit var binding: AlarmListBaseBinding
    /**
     * Not created here: it is taken from MainActivity, so this page shares the activity's alarm
     * state.
     */
    lateinit var viewModel: AlarmViewModel

    companion object {
        /**
         * Fallback for the openTimes preference, so an unset count reads as 0 and shows neither
         * the tile tip nor the hint.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Quick alarms are recognised only by a name equal to the localized quick_alarm string, and
     * they go to loadItem instead of being scheduled. Every other alarm is scheduled both through
     * the view model in a coroutine and directly through Alarm.schedule.
     */
    fun scheduleAlarm(alarm: Alarm) {
        if (alarm.name == getString(R.string.quick_alarm))
            lifecycleScope.launch {
                viewModel.loadItem(
                    alarm
                )
            }
        else {
            when {
                // Only a paused alarm gets the toast; scheduling still goes ahead for it.
                alarm.isPaused ->
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.next_alarm_will_be_skipped),
                        Toast.LENGTH_SHORT
                    ).show()
            }
            lifecycleScope.launch { viewModel.scheduleAlarm(alarm, requireContext()) }
            alarm.schedule(requireContext(), false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AlarmListBaseBinding.inflate(inflater, container, false)

        // Each tip card starts from its layout state and is only ever made visible in this method;
        // each button gets its own QuickSettingsClickListener mode.
        if (!AppUtils.hasPermission(requireContext(), "battery")) {
            binding.batteryTipCard.visibility = View.VISIBLE
            binding.batteryTipButton.setOnClickListener(AlarmsClickListener(this, 0))
        }

        // The tile tip needs all three conditions: the tile is not added, openTimes is more than
        // 4, and no earlier tile notice was given. A pref that reads as anything but false, null
        // included, keeps the card hidden.
        if (AppUtils.getPref(requireContext(), "tileAdded", false) == false &&
            AppUtils.getPref(requireContext(), "openTimes", DEFAULT_INDEX) as Int > 4 &&
            AppUtils.getPref(requireContext(), "notifiedQuickSettingTile", false) == false
        ) {
            binding.tileTipCard.visibility = View.VISIBLE
            binding.tileTipButton.setOnClickListener(AlarmsClickListener(this, 1))
        }

        if (!AppUtils.hasPermission(
                requireContext(),
                "miLockScreen"
            )
        ) {
            binding.lockScreenTipCard.visibility = View.VISIBLE
            binding.lockScreenTipButton.setOnClickListener(AlarmsClickListener(this, 2))
        }

        if (!AppUtils.hasPermission(
                requireContext(),
                "autoStart"
            )
        ) {
            binding.autoStartTipCard.visibility = View.VISIBLE
            binding.autoStartTipButton.setOnClickListener(AlarmsClickListener(this, 3))
        }

        // The full-screen intent check runs only from Android 10 (API 29); on earlier versions the
        // card keeps its layout state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!AppUtils.hasPermission(
                    requireContext(),
                    Manifest.permission.USE_FULL_SCREEN_INTENT
                )
            ) {
                binding.fullScreenTipCard.visibility = View.VISIBLE
                binding.fullScreenTipButton.setOnClickListener(AlarmsClickListener(this, 4))
            }
        }

        when {
            // The container hides only when all seven cards are gone. otherTipCard and
            // quickAlarmsCard are not set in this method, so their layout state decides here.
            binding.autoStartTipCard.visibility == View.GONE &&
                    binding.tileTipCard.visibility == View.GONE &&
                    binding.fullScreenTipCard.visibility == View.GONE &&
                    binding.otherTipCard.visibility == View.GONE &&
                    binding.quickAlarmsCard.visibility == View.GONE &&
                    binding.batteryTipCard.visibility == View.GONE &&
                    binding.lockScreenTipCard.visibility == View.GONE
                -> binding.tipsContainer.visibility = View.GONE

            else ->
                binding.tipsContainer.visibility = View.VISIBLE
        }

        binding.alarmsList.layoutManager = LinearLayoutManager(requireContext())
        binding.quickAlarmsList.layoutManager = LinearLayoutManager(requireContext())

        // With no actionButton in the inflated layout, the safe call sets no listener.
        binding.actionButton?.setOnClickListener(AlarmsClickListener(this, 5))

        val appName: String =
            if ((activity as MainActivity).premium) getString(R.string.wakee_plus) else getString(
                R.string.app_name
            )
        binding.title.text = appName

        AppUtils.animateText(binding.title, getString(R.string.alarms), 550L, 1800L)

        // The hint shows only while openTimes is 3, 4 or 5; for example, 4 shows it and 6 does
        // not.
        if ((AppUtils.getPref(requireContext(), "openTimes", DEFAULT_INDEX) as Int) in 3..5) {
            binding.hintCard.visibility = View.VISIBLE
            val typedValue = TypedValue()
            val theme = requireActivity().theme
            // colorPrimary is resolved from the activity theme, so the tint below follows the
            // current theme.
            theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
            val color = typedValue.data
            binding.hintAnimation.playAnimation()
            // Tint every layer of the animation with the theme's primary color
            binding.hintAnimation.addValueCallback(
                KeyPath("**"), LottieProperty.COLOR_FILTER,
                SimpleLottieValueCallback<ColorFilter> {
                    PorterDuffColorFilter(
                        color,
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            )
            // The repeat count is raised only if playback has already started when this coroutine
            // runs.
            lifecycleScope.launch {
                if (binding.hintAnimation.isAnimating) {
                    binding.hintAnimation.repeatCount = 5
                }
            }
        }

        // Both lists are replaced on each emission. The swipe callback indexes alarms, so it must
        // match the list the regular adapter shows.
        var alarms: List<Alarm> = emptyList()
        var quickAlarms: List<Alarm> = emptyList()

        if (!AppUtils.isServiceRunning(
                requireContext(),
                AlarmService::class.java
            )
        ) AppUtils.setPref(
            requireContext(),
            "ongoingAlarmId",
            -2
        )

        var allowTouch = false

        val activity = requireActivity() as MainActivity
        viewModel = activity.viewModel
        // editedAlarmId is cleared to -1 unless startupPending is set, and the adapters below
        // receive whatever value it then holds.
        if (!activity.startupPending) {
            activity.editedAlarmId = -1
        }

        lifecycleScope.launch {
            // Reruns for every emission of activeItems and replaces both adapters each time, so
            // rows bind with the current editedAlarmId.
            viewModel.activeItems.collectLatest {
                val alarmItems: MutableList<Alarm> = mutableListOf()
                val quickItems: MutableList<Alarm> = mutableListOf()
                // Example: [quick_alarm id 5, Work id 3, Gym id 1] gives alarms [Gym, Work] and
                // quickAlarms [quick_alarm]. Only regular alarms are sorted by alarmId; quick ones
                // keep emission order.
                it.forEach { alarmRef -> if (alarmRef.name == getString(R.string.quick_alarm)) quickItems += alarmRef else alarmItems += alarmRef }
                alarmItems.sortBy { alarmRef -> alarmRef.alarmId }
                alarms = alarmItems
                quickAlarms = quickItems
                // Neither branch matches when there are no regular alarms but some card is
                // visible, so the container stays as it was.
                when {
                    alarms.isNotEmpty() &&
                            binding.tipsContainer.visibility == View.GONE
                    -> binding.tipsContainer.visibility = View.VISIBLE

                    alarms.isEmpty() &&
                            binding.autoStartTipCard.visibility == View.GONE &&
                            binding.tileTipCard.visibility == View.GONE &&
                            binding.fullScreenTipCard.visibility == View.GONE &&
                            binding.otherTipCard.visibility == View.GONE &&
                            binding.quickAlarmsCard.visibility == View.GONE &&
                            binding.batteryTipCard.visibility == View.GONE &&
                            binding.lockScreenTipCard.visibility == View.GONE
                    -> binding.tipsContainer.visibility = View.GONE
                }
                when {
                    // The hide test leaves out quickAlarmsCard itself. With no quick alarms and
                    // any tip card showing, the card keeps its current state.
                    quickAlarms.isNotEmpty() &&
                            binding.quickAlarmsCard.visibility == View.GONE
                    -> binding.quickAlarmsCard.visibility = View.VISIBLE

                    quickAlarms.isEmpty() &&
                            binding.autoStartTipCard.visibility == View.GONE &&
                            binding.tileTipCard.visibility == View.GONE &&
                            binding.fullScreenTipCard.visibility == View.GONE &&
                            binding.otherTipCard.visibility == View.GONE &&
                            binding.batteryTipCard.visibility == View.GONE &&
                            binding.lockScreenTipCard.visibility == View.GONE
                    -> binding.quickAlarmsCard.visibility = View.GONE
                }
                if (quickAlarms.isEmpty() && !allowTouch) allowTouch = true
                if (alarms.isEmpty() && !allowTouch) allowTouch = true

                // The regular list passes AlarmActions modes 0, 3 and 1. The quick list below
                // passes 2, 3 and 4, so its delete skips the 200 ms wait.
                val alarmsAdapter = AlarmAdapter2(
                    activity.editedAlarmId, requireContext(), alarms,
                    AlarmActions(this@AlarmsFragment, 0),
                    AlarmUpdateAction(0, activity, this@AlarmsFragment),
                    AlarmActions(this@AlarmsFragment, 3),
                    AlarmActions(this@AlarmsFragment, 1)
                )
                val quickAlarmsAdapter = AlarmAdapter2(
                    activity.editedAlarmId, requireContext(), quickAlarms,
                    AlarmActions(this@AlarmsFragment, 2),
                    AlarmUpdateAction(0, activity, this@AlarmsFragment),
                    AlarmActions(this@AlarmsFragment, 3),
                    AlarmActions(this@AlarmsFragment, 4)
                )
                binding.alarmsList.adapter = alarmsAdapter
                binding.quickAlarmsList.adapter = quickAlarmsAdapter
            }
        }

        // Swipe only: drag flags are 0, and rows can be swiped left or right.
        val simpleCallback: ItemTouchHelper.SimpleCallback =
            object : ItemTouchHelper.SimpleCallback(
                0,
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            ) {

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean = false

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // adapterPosition indexes alarms, which matches only because the regular
                    // adapter is built from this same list. This helper is attached only to
                    // alarmsList, so quick alarms never reach it.
                    val alarm: Alarm = alarms[viewHolder.adapterPosition]
                    when (direction) {
                        ItemTouchHelper.LEFT -> {
                            AlarmActions(this@AlarmsFragment, 1).invoke(alarm)
                        }

                        ItemTouchHelper.RIGHT -> {
                            activity.openEditor(alarm)
                            activity.editedAlarmId = alarm.alarmId
                            // Rebinding the row draws it back in place after the swipe carried it
                            // off screen.
                            binding.alarmsList.adapter?.notifyItemChanged(viewHolder.adapterPosition)
                        }
                    }
                }
            }

        ItemTouchHelper(simpleCallback).attachToRecyclerView(binding.alarmsList)

        // Local factory, so each list gets its own callback. onMove only reports the move to the
        // adapter; the alarms list itself is not reordered.
        fun dragCallback() = object :
            ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END, 0) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                recyclerView.adapter?.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

            // No drag begins on a long press.
            override fun isLongPressDragEnabled(): Boolean {
                return false
            }
        }

        ItemTouchHelper(dragCallback()).attachToRecyclerView(binding.alarmsList)
        ItemTouchHelper(dragCallback()).attachToRecyclerView(binding.quickAlarmsList)

        return binding.root
    }

    /** Stores a changed alarm (such as one set to skip its next ring); widgets and tile follow. */
    fun updateAlarm(alarm: Alarm) {
        viewModel.update(alarm, requireContext())
    }

    override fun onResume() {
        super.onResume()
    }
}

/** The alarms page under the name its older callers use. */
typealias AlarmListFragment = AlarmsFragment
