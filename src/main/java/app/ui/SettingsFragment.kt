package app.ui

import alarm.PreferenceReader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.binding.SettingsBinding
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.prayer.PrayerTime
import com.sellefen.deLate.app.prayer.prayerTimes
import kotlin.jvm.internal.Ref
import java.time.LocalDate
import java.time.LocalTime
import java.time.chrono.HijrahDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The settings dialog (layout fragment_setting): alarm card (auto dismiss, mute during a
 * challenge, quote after alarm, replace challenge), calendar card (prayer method, hijri and
 * prayer offsets, weekends, highlight weekends), general card (language, calendar type, theme,
 * accent colour, first weekday, 24-hour clock), panel card (Fahrenheit, load images, open the panel
 * after an alarm), close and the system app-details link. Each card's header opens and closes it.
 */
class SettingsFragment(private val flags: Int = DEFAULT_FLAGS) : DialogFragment() {
    /**
     * Set in onCreateView; reading it before that throws.
     */
    lateinit var binding: SettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsBinding(inflater.inflate(R.layout.fragment_setting, container, false))
        val context = requireContext()
        val setting = PreferenceReader(context)

        binding.icon.setOnClickListener(SettingsClickListener2(this, 0))
        binding.titleText.setOnClickListener(SettingsClickListener2(this, 5)) // the system settings row

        // Alarm card.
        val alarmCard = binding.contentHolder
        alarmCard.expand.setOnClickListener(SettingsClickListener2(this, 3))
        alarmCard.autoDismissOption.text = setting.autoDismissDelayText()
        alarmCard.autoDismissOption.setOnClickListener(MenuClickListener(0, this, setting))
        // Stored in seconds; 0 shows "disabled".
        val mute = AlarmUtils.getPreference(context, "muteInChallenge", 0) as Int
        alarmCard.muteChallengeOption.text =
            if (mute == 0) getString(R.string.disabled) else getString(R.string.seconds, mute)
        alarmCard.muteChallengeOption.setOnClickListener(ActionClickListener4(this, setting, alarmCard, 7))
        // Each cast assumes the stored value has the type of its default; a value of any other
        // type throws a ClassCastException here.
        alarmCard.replaceChallenge.isChecked = AlarmUtils.getPreference(context, "replace", true) as Boolean
        alarmCard.replaceChallenge.setOnCheckedChangeListener(SettingToggleListener2(this, 4))
        alarmCard.quoteAfterAlarm.isChecked = AlarmUtils.getPreference(context, "quoteAfterAlarm", true) as Boolean
        alarmCard.quoteAfterAlarm.setOnCheckedChangeListener(SettingToggleListener2(this, 5))

        // Calendar card.
        val calendarCard = binding.soundCardHolder
        calendarCard.expand.setOnClickListener(SettingsClickListener2(this, 1))
        val methods = Ref.ObjectRef<List<String>>()
        // A box, so the method picker listener works with the same list.
        methods.element = resources.getStringArray(R.array.prayer_methods).toList()
        val method = AlarmUtils.getPreference(context, "calcMethod", 0) as Int
        // An index outside the list falls back to the first name. For example, a stored 12 with
        // ten method names shows entry 0.
        calendarCard.subtitle.text = methods.element.getOrElse(method) { methods.element[0] }
        calendarCard.subtitle.setOnClickListener(ActionClickListener4(this, calendarCard, methods, 6))
        // Boxes, so the offset dialog changes the value in place and its preview reads the current
        // one.
        val hijriOffset = Ref.IntRef()
        hijriOffset.element = AlarmUtils.getPreference(context, "hijriOffset3", -1) as Int
        // Only positive values get a sign: 2 shows "+2", 0 shows "0", -1 shows "-1".
        calendarCard.hijriOffsetText.text = (if (hijriOffset.element > 0) "+" else "") + hijriOffset.element
        calendarCard.hijriOffset.setOnClickListener(OffsetClickListener(this, hijriOffset, calendarCard, 0))
        val prayersOffset = Ref.IntRef()
        prayersOffset.element = AlarmUtils.getPreference(context, "prayersOffset", 30) as Int
        calendarCard.prayersOffsetText.text = (if (prayersOffset.element > 0) "+" else "") + prayersOffset.element
        calendarCard.prayersOffsetText.setOnClickListener(OffsetClickListener(this, prayersOffset, calendarCard, 1))
        val weekends = Ref.ObjectRef<String>()
        weekends.element = AlarmUtils.getPreference(context, "weekends2", "67") as String
        // The listener gets both the box, which can change later, and the value read now.
        calendarCard.daysText.setOnClickListener(ActionClickListener3(this, weekends, weekends.element, binding, 4))
        calendarCard.highlightWeekendsSwitch.isChecked = AlarmUtils.getPreference(context, "highlightWeekends", true) as Boolean
        calendarCard.highlightWeekendsSwitch.setOnCheckedChangeListener(SettingToggleListener2(this, 3))

        // General card (its binding is the merged QuickAlarmDialogBinding: ruler = language,
        // minutesDisplay = calendar type, startButton = theme, ringtoneName = accent colour,
        // volumeBar = first weekday, ringtoneContainer = expand row, rootContainer = body).
        val general = binding.headerHolder
        general.ringtoneContainer.setOnClickListener { toggleExpand(general.rootContainer, general.playSoundIcon) }
        (general.ruler as TextView).text = setting.getLanguage()
        general.ruler.setOnClickListener(MenuClickListener(1, this, setting))
        general.minutesDisplay.text = setting.getCalendarType()
        general.minutesDisplay.setOnClickListener(MenuClickListener(2, this, setting))
        general.startButton.setOnClickListener(ThemePickerClickListener(this, setting, general))
        general.ringtoneName.setOnClickListener(ThemePickerClickListener(this, general, setting))
        general.volumeBar.setOnClickListener(app.ui.clicks.ClickDispatcher(11, this, general))
        general.vibrateSwitch.isChecked = AlarmUtils.getPreference(context, "hoursFormat", false) as Boolean
        // Saved on each change; no other view on this dialog is refreshed.
        general.vibrateSwitch.setOnCheckedChangeListener { _, on -> AlarmUtils.addProperty(context, "hoursFormat", on) }

        // Panel card.
        val panelCard = binding.bottomSheet
        panelCard.expand.setOnClickListener(SettingsClickListener2(this, 4))
        panelCard.loadImages.isChecked = AlarmUtils.getPreference(context, "loadImages", true) as Boolean
        panelCard.loadImages.setOnCheckedChangeListener(SettingToggleListener2(this, 0))
        panelCard.fahrenheit.isChecked = AlarmUtils.getPreference(context, "fahrenheit", false) as Boolean
        panelCard.fahrenheit.setOnCheckedChangeListener(SettingToggleListener2(this, 1))
        panelCard.open.isChecked = AlarmUtils.getPreference(context, "openPanel", true) as Boolean
        panelCard.open.setOnCheckedChangeListener(SettingToggleListener2(this, 2))
        return binding.root
    }

    /** Closing the settings runs the main screen's close action (the profile's day labels and tip). */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // Not while the screen itself is torn down (the dialog is dismissed with it then).
        val main = activity as? com.sellefen.deLate.app.MainActivity ?: return
        if (main.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) MainActionRunnable(main, 6).run()
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /** Opens or closes a settings section and turns its arrow. */
        @JvmStatic
        fun toggleExpand(container: View, expandIcon: ImageView) {
            // Anything not VISIBLE, whether GONE or INVISIBLE, counts as closed, so a tap on a
            // hidden section opens it.
            val open = container.visibility != View.VISIBLE
            container.visibility = if (open) View.VISIBLE else View.GONE
            // The arrow turns to 180 degrees while open and back to 0 when closed, over 200 ms.
            expandIcon.animate().rotation(if (open) 180f else 0f).setDuration(200L).start()
        }

        /** Shows in the offset dialog today's Hijri date moved by the chosen number of days. */
        @JvmStatic
        fun showHijriDate(offset: Ref.IntRef, fragment: SettingsFragment, view: View) {
            // The offset shifts the Gregorian day before conversion: with +1, tomorrow's Hijri
            // date is shown.
            val date = HijrahDate.from(LocalDate.now().plusDays(offset.element.toLong()))
            // Month names follow the device's default locale.
            view.findViewById<TextView>(R.id.previewText).text =
                date.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.getDefault()))
        }

        /** Shows in the offset dialog the city's dawn prayer time moved by the chosen offset. */
        @JvmStatic
        fun showPrayerOffsetExample(view: View, fragment: SettingsFragment, location: String, cityName: String, offset: Ref.IntRef) {
            if (location.isBlank()) return // no city saved yet: nothing to show the offset on
            // Parsed from the text of the fajr entry, which must be an ISO time such as 05:12; any
            // other text throws DateTimeParseException.
            val fajr = LocalTime.parse(prayerTimes(location, context = fragment.requireContext())[PrayerTime.FAJR].toString())
            // Wraps past midnight. Fajr 05:12 with +30 shows 05:12 → 05:42; with -330 it shows
            // 05:12 → 23:42.
            view.findViewById<TextView>(R.id.previewText).text =
                "$cityName: " + fajr.format(DateTimeFormatter.ofPattern("HH:mm")) + " → " +
                    fajr.plusMinutes(offset.element.toLong()).format(DateTimeFormatter.ofPattern("HH:mm"))
        }
    }
}
