/*
 * Handles clicks for several screens through one View.OnClickListener, choosing one of nine
 * handlers by the integer action code; codes 0 to 7 each have a handler and any other code starts
 * a sound download. Each handler gets its inputs by casting the four untyped fields to the types
 * it expects. The constructors put their arguments into those fields in different orders, so the
 * constructor used has to place each value where the chosen handler casts it. Several handlers
 * read Ref holders whose element the creating screen may change after construction, so they use
 * the value current at click time. Most handlers end by dismissing the dialog or sheet that holds
 * the clicked view.
 */
package app.ui

import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.materialswitch.MaterialSwitch
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import app.binding.QuickAlarmDialogBinding
import com.sellefen.deLate.app.binding.SettingsBinding
import app.binding.SoundSettingsBinding
import app.data.Alarm
import app.data.CompositeKey
import app.data.Qr
import app.ringtone.RingtoneChooserFragment
import app.timer.PomodoroModel
import app.todo.SoundDownloadHolder
import com.sellefen.deLate.app.tools.RulerView
import app.ui.AlarmUtils
import kotlinx.coroutines.runBlocking
import app.ui.downloadMp3File
import app.ui.showRingtoneSelectorPopup
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import app.ui.AlarmUtils as AppUtils

class ActionClickListener3 : View.OnClickListener {
    // Selects which of the click handlers below runs.
    val action: Int
    /**
     * Each handler gives these fields its own meaning; a cast that does not match the stored value
     * throws ClassCastException.
     */
    val tabInfo2: Any?
    val tabInfo3: Any?
    val tabInfo4: Any?
    val ringtone: Any?

    constructor(usedId: Any?, eventType: Any?, action: Any?, cont: Any?, flag: Int) {
        // Stores the arguments in order: usedId in tabInfo2, eventType in tabInfo3, action in
        // tabInfo4 and cont in ringtone.
        this.action = flag
        tabInfo2 = usedId
        tabInfo3 = eventType
        tabInfo4 = action
        ringtone = cont
    }

    /**
     * Unlike the first constructor, this one puts the Ref holder in ringtone and shifts action and
     * timestamp into tabInfo3 and tabInfo4.
     */
    constructor(usedId: Any?, eventType: Ref.ObjectRef<*>, action: Any?, timestamp: Any?, flag: Int) {
        this.action = flag
        tabInfo2 = usedId
        ringtone = eventType
        tabInfo3 = action
        tabInfo4 = timestamp
    }

    /**
     * Fixes the code to 1, so this constructor always builds the QR challenge handler, and it puts
     * each argument in the field that handler casts.
     */
    constructor(
        qrList: List<*>,
        switchBinding: android.support.v4.media.d_2,
        dialog: Ref.ObjectRef<*>,
        fragment: ChallengeFragment
    ) {
        this.action = 1
        tabInfo3 = qrList
        tabInfo4 = switchBinding
        ringtone = dialog
        tabInfo2 = fragment
    }

    /**
     * Puts the fragment in tabInfo2, the sound binding in tabInfo3 and the holder in ringtone,
     * which is where handlers 5 and 6 read them.
     */
    constructor(usedId: TimerFragment, eventType: SoundSettingsBinding, action: Ref.ObjectRef<*>, cont: Any?, flag: Int) {
        this.action = flag
        tabInfo2 = usedId
        ringtone = action
        tabInfo3 = eventType
        tabInfo4 = cont
    }

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val usedId = tabInfo2 as ChallengeFragment
                val minutesDifference = tabInfo3 as Ref.IntRef
                val selectedDynamicTime = tabInfo4 as Ref.IntRef
                val dialog = ringtone as Ref.ObjectRef<*>
                // Both values come from IntRef holders, so the offset and the index are the ones
                // picked most recently, not the ones present at construction.
                val minutes = minutesDifference.element
                val dynamicTimeIndex = selectedDynamicTime.element
                usedId.binding.timePickerLayout.visibility = View.GONE
                usedId.binding.dynamicTimeDisplay.visibility = View.VISIBLE
                val resources = usedId.resources
                // The index must fall within the dynamic_times array, or the lookup throws.
                val dynamicTimeName = resources.getStringArray(R.array.dynamic_times)[dynamicTimeIndex]
                // The sign picks the label: 10 gives "10 min after" the name, 0 gives the name
                // alone and -15 gives "15 min before" the name, since abs removes the sign.
                val dynamicTimeText = if (minutes > 0) {
                    usedId.getString(R.string.n_min_after_x, abs(minutes), dynamicTimeName)
                } else if (minutes == 0) {
                    dynamicTimeName
                } else {
                    usedId.getString(R.string.n_min_before_x, abs(minutes), dynamicTimeName)
                }
                usedId.binding.dynamicTime.text = dynamicTimeText
                // Stored as offset and index joined by "&"; an offset of -15 with index 2 gives
                // "-15&2".
                usedId.alarm.dynamicTime = "$minutes&$dynamicTimeIndex"
                usedId.binding.ringTimeText.text = usedId.getString(R.string.ring_in, usedId.alarm.formatDuration(usedId.requireContext()))
                usedId.binding.dynamicTimeHint.text = AppUtils.formatTime(usedId.requireContext(), usedId.alarm.time)
                // The alarm is named after the dynamic time itself, without the offset.
                usedId.alarm.name = dynamicTimeName
                usedId.binding.titleCardBinding.root.visibility = View.GONE
                (dialog.element as AlertDialog?)?.dismiss()
            }
            1 -> {
                val eventType1 = tabInfo3 as List<Qr>
                val action1 = tabInfo4 as android.support.v4.media.d_2
                val cont1 = ringtone as Ref.ObjectRef<*>
                val r = tabInfo2 as ChallengeFragment
                // An unchecked switch makes logicalNot true, which stores the joined qr ids; a
                // checked switch stores them after "RND" (one of them is asked at random).
                val logicalNot = !((action1.f as MaterialSwitch)
                    .isChecked)
                val str: CompositeKey
                // One QR stores its own id and value, while several store id -1 and their ids
                // joined by "/nextIndex/"; ids 4 and 9 with the switch checked give
                // "RND4/nextIndex/9". An empty list also takes the second branch and gives "" or
                // "RND".
                if (eventType1.size==1) {
                   str = CompositeKey(0,0,0,eventType1[0].qrId,eventType1[0].qrValue)
                } else {
                   str = CompositeKey(0,0,0,-1,(if(!logicalNot) "RND" else "") + eventType1.map{it.qrId}.joinToString("/nextIndex/"))
                }
                println(str.label)
                // The key is added as its string form, and notifyDataSetChanged then redraws the
                // whole challenge list.
                r.alarm.challenges.add(str.toString())
                (r.binding.cardChBinding.recyclerView as RecyclerView).adapter?.notifyDataSetChanged()
                (cont1.element as AlertDialog?)?.dismiss()
            }
            2 -> {
                val ringtoneFragment = tabInfo2 as RingtoneChooserFragment
                val context = tabInfo3 as MainActivity
                val onSelected = tabInfo4 as (String, String) -> Unit
                val popupDialog = ringtone as AlertDialog
                val selected = ringtoneFragment.selectedRingtones
                // With nothing selected the click does nothing and the dialog stays open.
                if (selected.isNotEmpty()) {
                    // The random label is used only when random play is on and more than one
                    // ringtone is chosen; otherwise the first selection names the result.
                    val name = if (ringtoneFragment.randomEnabled && selected.size != 1) {
                        context.getString(R.string.random_ringtone)
                    } else {
                        selected[0].name
                    }
                    // Joins the URIs with "/nextIndex/" and no trailing separator, so URIs a and b
                    // become "a/nextIndex/b".
                    var uris = ""
                    for (ringtoneItem in selected) {
                        uris += ringtoneItem.uri
                        if (selected.indexOf(ringtoneItem) != selected.size - 1) {
                            uris += "/nextIndex/"
                        }
                    }
                    onSelected(name, uris)
                    popupDialog.dismiss()
                }
            }
            3 -> {
                val quickAlarmBinding = tabInfo2 as QuickAlarmDialogBinding
                val dialog = ringtone as Ref.ObjectRef<*>
                val context = tabInfo3 as MainActivity
                val quickAlarm = tabInfo4 as Alarm
                // A ruler value of 0 closes the dialog without saving or scheduling anything.
                if ((quickAlarmBinding.ruler as RulerView).value == 0.0f) {
                    (dialog.element as AlertDialog?)?.dismiss()
                } else {
                    // The id from saveAlarm is set on the alarm before schedule is called.
                    // runBlocking makes the click wait until both steps are done.
                    runBlocking { quickAlarm.alarmId = context.viewModel.saveAlarm(quickAlarm, context).toInt(); quickAlarm.schedule(context, false) }
                    // Recorded only after the alarm has its saved id.
                    context.lastQuickAlarmId = quickAlarm.alarmId
                    (dialog.element as AlertDialog?)?.dismiss()
                }
            }
            4 -> {
                val fragment = tabInfo2 as SettingsFragment
                val weekends = ringtone as Ref.ObjectRef<String>
                val weekendsBackup = tabInfo3 as String
                val settingsBinding = tabInfo4 as SettingsBinding
                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                builder.setTitle(R.string.select_weekends)
                // Day names for indexes 0 to 6, all requested with the same second argument, 1.
                val days = arrayOf<CharSequence>(
                    AlarmUtils.dayName(fragment.requireContext(), 0, 1),
                    AlarmUtils.dayName(fragment.requireContext(), 1, 1),
                    AlarmUtils.dayName(fragment.requireContext(), 2, 1),
                    AlarmUtils.dayName(fragment.requireContext(), 3, 1),
                    AlarmUtils.dayName(fragment.requireContext(), 4, 1),
                    AlarmUtils.dayName(fragment.requireContext(), 5, 1),
                    AlarmUtils.dayName(fragment.requireContext(), 6, 1)
                )
                // Each weekend day is stored as its digit '1'..'7' in the weekends string.
                val checkedDays = booleanArrayOf(
                    weekends.element.contains('1'),
                    weekends.element.contains('2'),
                    weekends.element.contains('3'),
                    weekends.element.contains('4'),
                    weekends.element.contains('5'),
                    weekends.element.contains('6'),
                    weekends.element.contains('7')
                )
                // The same weekends holder goes to the choice listener and the dismiss listener,
                // so changes made by ticking days are seen when the dialog closes.
                builder.setMultiChoiceItems(days, checkedDays, WeekendChoiceListener(weekends, fragment))
                builder.setPositiveButton(R.string.save, DialogActionListener(19))
                // The cancel action is given weekendsBackup, the string read before the dialog
                // opened.
                builder.setNegativeButton(R.string.cancel, DialogClickListener4(2, fragment, weekendsBackup))
                builder.setOnDismissListener(DaysDismissListener(settingsBinding, weekends, fragment))
                builder.show()
            }
            5 -> {
                val fragment = tabInfo2 as TimerFragment
                val soundSettings = tabInfo3 as SoundSettingsBinding
                val ringtoneUri = ringtone as Ref.ObjectRef<*>
                val mp = tabInfo4 as MediaPlayer
                val activity = fragment.requireActivity() as MainActivity
                // The selector opens on the saved timer ringtone URI, or on the default ringtone
                // string when nothing is saved.
                showRingtoneSelectorPopup(
                    activity,
                    AppUtils.getPref(
                        fragment.requireContext(),
                        "timerRingtoneUriCONF",
                        fragment.getString(R.string.defaukt_ringtone)
                    ).toString(),
                    TimerRingtoneCallback(soundSettings, ringtoneUri, mp, fragment)
                )
            }
            6 -> {
                val fragment = tabInfo2 as TimerFragment
                val soundSettings = tabInfo3 as SoundSettingsBinding
                val ringtoneUri = ringtone as Ref.ObjectRef<*>
                val bottomSheetDialog = tabInfo4 as BottomSheetDialog
                // Each sheet value is stored under its own key; the ringtone URI comes from the
                // holder, not from the binding.
                AppUtils.setPref(fragment.requireContext(), "timerVibrateCONF", soundSettings.vibrateSwitch.isChecked)
                AppUtils.setPref(fragment.requireContext(), "timerOvertimeCONF", soundSettings.overtimeSwitch.isChecked)
                AppUtils.setPref(fragment.requireContext(), "timerRingtoneUriCONF", ringtoneUri.element)
                AppUtils.setPref(fragment.requireContext(), "timerRingtoneNameCONF", soundSettings.ringtoneName.text)
                AppUtils.setPref(fragment.requireContext(), "timerVolumeCONF", soundSettings.volumeSlider.value)
                // Dismissed only after all five values are written.
                bottomSheetDialog.dismiss()
            }
            7 -> {
                val modelSelected = tabInfo2 as (Any?) -> Unit
                val model = ringtone as Ref.ObjectRef<*>
                val fragment = tabInfo3 as TimerFragment
                val bottomSheetDialog = tabInfo4 as BottomSheetDialog
                // The callback gets the model before it is saved, so it runs even if a later cast
                // fails.
                modelSelected(model.element)
                // element must be a PomodoroModel, or each of these casts throws.
                AppUtils.setPref(fragment.requireContext(), "pomodoroF", (model.element as PomodoroModel).focusTime)
                AppUtils.setPref(fragment.requireContext(), "pomodoroS", (model.element as PomodoroModel).shortBreak)
                AppUtils.setPref(fragment.requireContext(), "pomodoroL", (model.element as PomodoroModel).longBreak)
                AppUtils.setPref(fragment.requireContext(), "pomodoroRUL", (model.element as PomodoroModel).roundUntilLongBreak)
                AppUtils.setPref(fragment.requireContext(), "pomodoroPAS", (model.element as PomodoroModel).pauseAfterState)
                bottomSheetDialog.dismiss()
            }
            else -> {
                val metadataCache = tabInfo2 as SoundDownloadHolder
                val uri = tabInfo3 as String
                val name = tabInfo4 as String
                val downloadCompleted = ringtone as (Any?) -> Unit
                // Swaps the row's two views before the download starts.
                val binding = metadataCache.binding
                (binding.d as TextView).visibility = View.VISIBLE
                (binding.c as ImageView).visibility = View.GONE
                // UiCallback gets the holder, the completion callback and the name, so it can
                // update that row when the download finishes.
                downloadMp3File(
                    (binding.a as RelativeLayout).context,
                    uri,
                    name,
                    UiCallback(metadataCache, downloadCompleted, name, 7)
                )
            }
        }
    }
}
