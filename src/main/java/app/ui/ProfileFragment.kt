/*
 * Builds the profile screen by reading the bedtime, city and counter preferences into the layout
 * and wiring most cards and icons to an OptionClickListener, each with its own code. It plays
 * confetti on one of two views, depending on premium. onResume refreshes the weekday labels and
 * stats and can show a Do Not Disturb warning card. Both onCreateView and onResume call
 * updateStats, so the counters are current again after returning to the screen.
 */
package app.ui

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.HomeBaseBinding
import app.listeners.BedtimeSwitchListener
import app.ui.clicks.ClickDispatcher
import app.ui.dayLabel
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape

class ProfileFragment : Fragment() {

    lateinit var binding: HomeBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, c: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = HomeBaseBinding.inflate(inflater)

        // Comparing to true means a missing value counts as enabled through the default, while a
        // stored value that is not Boolean true reads as disabled.
        val bedtimeEnabled = getPreference(requireContext(), "bedtimeEnabled", true) == true
        val bedtime = getPreference(requireContext(), "bedtime", "21:00") as String

        binding.bedtimeReminder.text = bedtime

        binding.bedtimeSwitch.isChecked = bedtimeEnabled

        binding.bedtimeSwitch.setOnCheckedChangeListener(BedtimeSwitchListener(this, 1))
        binding.bedtimeCard.setOnClickListener (ClickDispatcher(8, this, bedtime))

        val purple = 0xB48DEF
        val pink = 0xF4306D
        val orange = 0xFF726D
        val yellow = 0xFCE18A
        // Premium users see the upgraded card instead of the upgrade card. The two confetti bursts
        // differ only in their view and speed (9 to 19 versus 7 to 15), and each emits 50 pieces a
        // second for 20.1 seconds.
        if ((requireActivity() as MainActivity).premium) {
            binding.upgradeCard.visibility = View.GONE
            binding.upgradedCard.visibility = View.VISIBLE
            binding.confetti2.start(
                Party(
                    angle = 90,
                    spread = 180,
                    speed = 9f,
                    maxSpeed = 19f,
                    shapes = listOf(
                        Shape.Square,
                        Shape.Circle,
                    ),
                    colors = listOf(yellow, orange, pink, purple),
                    timeToLive = 1200L,
                    position = Position.Relative(0.5, -0.2),
                    rotation = Rotation(),
                    emitter = Emitter(duration = 20100L).perSecond(50),
                ))
        } else {
            binding.confetti.start(
                Party(
                    angle = 90,
                    spread = 180,
                    speed = 7f,
                    maxSpeed = 15f,
                    shapes = listOf(
                        Shape.Square,
                        Shape.Circle,
                    ),
                    colors = listOf(yellow, orange, pink, purple),
                    timeToLive = 1200L,
                    position = Position.Relative(0.5, -0.2),
                    rotation = Rotation(),
                    emitter = Emitter(duration = 20100L).perSecond(50),
                ))
        }

        binding.upgradeButton.setOnClickListener(OptionClickListener(this, 1))

        binding.upgradedCard.setOnClickListener(OptionClickListener(this, 4))

        updateStats()

        val locationName = getPreference(requireContext(), "cityName", "") as String
        // An empty saved city name shows the no_saved_mood string instead.
        if (locationName == "") binding.cityName.text = getString(R.string.no_saved_mood)
        else binding.cityName.text = locationName

        binding.locationCard.setOnClickListener(OptionClickListener(this, 5))

        // titleImage and upgradeFab are nullable bindings, so these listeners are set only in
        // layouts that contain those views.
        binding.titleImage?.setOnClickListener(OptionClickListener(this, 6))

        binding.upgradeFab?.setOnClickListener(OptionClickListener(this, 7))

        binding.enhanceCard.setOnClickListener(OptionClickListener(this, 8 ))

        binding.aboutCard.setOnClickListener(OptionClickListener(this, 9 ))

        binding.rateCard.setOnClickListener(OptionClickListener(this, 10 ))

        binding.logCard.setOnClickListener(OptionClickListener(this, 11))

        binding.feedbackCard.setOnClickListener(OptionClickListener(this, 12))

        binding.telegramIcon.setOnClickListener(OptionClickListener(this, 2))

        // Runs DelayedTaskRunnable directly on this thread, whereas updateDayLabels posts its
        // runnable through postTask.
        DelayedTaskRunnable(this, 1).run()

        binding.discordIcon.setOnClickListener(OptionClickListener(this, 3))

        (activity as MainActivity).onClose = LocationUpdateAction(this, 0)

        return binding.root
    }

    override fun onResume() {
        updateDayLabels()
        updateStats()
        val notificationManager = requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val interruptionFilter = notificationManager.currentInterruptionFilter
        Log.e("TAG", "isDndEnabled: $interruptionFilter")
        // Any filter other than INTERRUPTION_FILTER_ALL, including INTERRUPTION_FILTER_UNKNOWN,
        // counts as Do Not Disturb being on.
        val isDndEnabled = interruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL
        val dontShowDnd = getPreference(requireContext(), "dontShowDnd", false) as Boolean
        // The warning appears only when Do Not Disturb is on and dontShowDnd is not set; this
        // method never hides it again.
        if (isDndEnabled && !dontShowDnd) {
            binding.dndCautionCard.visibility = View.VISIBLE
            binding.dontShowDndButton.setOnClickListener(OptionClickListener(this, 0))
        }
        super.onResume()
    }

    private fun updateStats() {
        // Counts days since install with integer division plus one, so the install day is day 1.
        // For example, an install 36 hours ago gives 129600000 / 86400000 = 1, plus 1 = 2.
        val firstInstallTimeInDays = requireContext()
            .packageManager.getPackageInfo(requireContext().packageName, 0)
            .firstInstallTime.run {
            ((System.currentTimeMillis().minus(this))/86400000).plus(1).toInt()
        }
        binding.daysStats.text = getString(R.string.days, firstInstallTimeInDays)

        // diaryCount and ringed_alarms default to 0 when never stored, and only the alarm count
        // goes through formatCount.
        binding.sleepStats.text = getPreference(requireContext(), "diaryCount", 0).toString()

        binding.ringedStats.text = formatCount(getPreference(requireContext(),
            "ringed_alarms", 0).toString())
    }

    fun updateDayLabels() {
        val checkBoxes = listOf(
            binding.dayLabel1, binding.dayLabel2, binding.dayLabel3, binding.dayLabel4,
            binding.dayLabel5, binding.dayLabel6, binding.dayLabel7,
        )
        // Fills the seven weekday labels in order with dayLabel for indices 0 to 6, then posts
        // DelayedTaskRunnable with code 0.
        for (d in 0..<7) {
            checkBoxes[d].text = dayLabel(requireContext(), d, 0)
        }
        postTask(DelayedTaskRunnable(this, 0))
    }

    companion object {
        const val defaultFlag = 0
    }
}
