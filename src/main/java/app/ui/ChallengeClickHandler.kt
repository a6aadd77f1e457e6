/*
 * One click listener serves three screens, and the int passed by each constructor picks which one
 * onClick runs. The four untyped fields are cast back to that screen's own types on each click.
 * For the alarm editor it maps the picked entry to a challenge and parses a fresh default rule
 * set. It then runs the challenge's sensor, permission or premium checks before opening that
 * challenge's dialog or bottom sheet, and every path ends by dismissing the picker dialog. For the
 * panel it launches an index update in a coroutine, and for the touch challenge it counts gated
 * taps until the required number advances the ringing alarm.
 */
package app.ui

import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope

import app.challenge.TouchChallengeFragment
import app.challenge.delayedFlagCoroutine as allowNextTouch
import app.data.CompositeKey as Rules
import app.ui.AlarmUtils as PermissionUtils
import app.ui.SizeLongClickListener as CounterLongClickListener
import app.ui.ActionClickListener4 as SaveChallengeListener
import app.sensor.SensorWatcher
import app.ui.AlarmUtils

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.RingActivity
import com.sellefen.deLate.app.tools.PatternLockView

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

class ChallengeClickHandler : View.OnClickListener {
    /**
     * Selects the onClick branch: 0 is the challenge picker, 1 the panel picker, and 2, or any
     * other value, the touch tap.
     */
    val type: Int
    /**
     * The next four fields take a different meaning in each constructor, so onClick must cast them
     * to the types that its branch's constructor stored.
     */
    val values: Any
    val index: Int
    val holder: Any
    val host: Any

    // Challenge picker entry of the alarm editor
    constructor(items: List<Int?>, index: Int, dialogBox: Ref.ObjectRef<*>, fragment: AlarmEditorFragment) {
        // Here index is a value looked up inside items with indexOf, not a position in the list.
        type = 0
        values = items
        this.index = index
        holder = dialogBox
        host = fragment
    }

    // Tap of the touch challenge; index holds the number of touches required
    constructor(allowTouch: Ref.BooleanRef, fragment: TouchChallengeFragment, count: Int, remainingText: TextView) {
        // The flag goes in values, the fragment in holder and the remaining-touches text in host,
        // all reused under these names.
        type = 2
        values = allowTouch
        holder = fragment
        index = count
        host = remainingText
    }

    // Entry of the panel item picker
    constructor(panel: PanelFragment, dialogBox: Ref.ObjectRef<AlertDialog?>, items: List<*>, index: Int) {
        // Same layout as the challenge picker entry, but onClick passes items and index on to
        // PanelIndexUpdater unchanged.
        type = 1
        host = panel
        holder = dialogBox
        values = items
        this.index = index
    }

    /**
     * The fields are typed Any, so the casts back to generic types such as List<Int> and
     * Ref.ObjectRef<AlertDialog?> cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val items = values as List<Int>
                val dialogBox = holder as Ref.ObjectRef<AlertDialog?>
                val fragment = host as AlarmEditorFragment
                // The picker lists challenges in display order; map the picked entry to its challenge type
                val challenge = listOf(0, 3, 1, 2, 4, 6, 7, 5)[items.indexOf(index)]
                // Parsed again on every click, so each pick starts from the same defaults. This
                // one object is shared by every listener and callback built below, and they read
                // or change it.
                val rawRules: Rules = AlarmUtils.parseKey("2&^&2&^&3&^&-1&^&5")
                // Returning from setup skips straight to dismissing the picker dialog
                run<Unit> setup@{
                    if (challenge == 6) {
                        // These Ref holders are shared with PatternChallengeCallback and the size
                        // buttons, so changes made by one are seen by the others. lifeCount starts
                        // at -1 and counter at 3.
                        val lifeCount = Ref.IntRef()
                        lifeCount.element = -1
                        val currentDialog = Ref.ObjectRef<AlertDialog?>()
                        val counter = Ref.IntRef()
                        counter.element = 3
                        val builderView = fragment.layoutInflater.inflate(R.layout.pattern_challenge_setting, null)
                        val patternView = Ref.ObjectRef<View?>()
                        val dynamicCounter = Ref.ObjectRef<View?>()
                        dynamicCounter.element = builderView.findViewById<View>(R.id.patternSettingContainer)
                        val patternHolder = Ref.ObjectRef<Any?>()
                        val nestedPattern = builderView.findViewById<PatternLockView>(R.id.pattern)
                        nestedPattern.setCallBack(PatternChallengeCallback(lifeCount, fragment, patternHolder, currentDialog, nestedPattern, dynamicCounter, patternView, rawRules, counter))
                        val countersliderView = builderView.findViewById<View>(R.id.counter)
                        val cardView = countersliderView as MaterialCardView
                        val themedColor = TypedValue()
                        fragment.requireActivity().theme.resolveAttribute(R.attr.colorPrimaryContainer, themedColor, true)
                        cardView.setCardBackgroundColor(themedColor.data)
                        cardView.setPadding(4, 5, 4, 5)
                        // Applies the starting counter of 3 to the card and the pattern view
                        // before any button is pressed.
                        AlarmEditorFragment.updatePatternSize(counter, cardView, nestedPattern)
                        cardView.findViewById<ImageView>(R.id.counterPlus)
                            .setOnClickListener(GridSizeButtonListener(counter, cardView, nestedPattern, 0))
                        cardView.findViewById<ImageView>(R.id.counterPlus)
                            .setOnLongClickListener(CounterLongClickListener(counter, cardView, nestedPattern, 0))

                        cardView.findViewById<ImageView>(R.id.counterMinus)
                            .setOnClickListener(GridSizeButtonListener(counter, cardView, nestedPattern, 1))
                        cardView.findViewById<ImageView>(R.id.counterMinus)
                            .setOnLongClickListener(CounterLongClickListener(counter, cardView, nestedPattern, 1))

                        // The size card is what is handed to the callback through patternView, not
                        // the whole dialog layout.
                        patternView.element = countersliderView
                        val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                        builder.setTitle(R.string.pattern_chalenge)
                        builder.setMessage(fragment.getString(R.string.draw_the_pattern_to_set_as_your_alarm_challenge))
                        builder.setView(builderView)
                        builder.setNegativeButton(R.string.cancel, DialogActionListener(4))
                        val alertDialog = builder.create()
                        alertDialog.show()
                        currentDialog.element = alertDialog
                    } else {
                        // Created for every non-pattern challenge, though only challenges 1, 3 and
                        // 5 show it directly in this method.
                        val manager = BottomSheetDialog(fragment.requireContext())
                        val sheetView = fragment.layoutInflater.inflate(R.layout.challenge_edit_bottom, null)

                        if (challenge != 0) {
                            if (challenge == 2) {
                                val nameDialogBuilder = MaterialAlertDialogBuilder(fragment.requireContext())
                                nameDialogBuilder.setTitle(R.string.choose_challenge_type)
                                nameDialogBuilder.setNegativeButton(R.string.edit_custom_list, PermissionDialogClickListener(fragment, 2))
                                // For challenge 2 the sheet goes to the type dialog's item handler
                                // and is not shown here. The sheet's content is still filled in
                                // below before the user picks a type.
                                val handler = DialogClickHandler(manager, fragment, rawRules, 0)
                                nameDialogBuilder.setItems(R.array.type_challenge, handler)
                                nameDialogBuilder.show()
                            } else if (challenge == 7) {
                                val inflatedView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.numberpick_view, null)
                                val dialogCounter = Ref.ObjectRef<AlertDialog?>()
                                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                                builder.setTitle(fragment.resources.getString(R.string.how_many_touches))
                                builder.setIcon(R.drawable.ic_touch)
                                builder.setNegativeButton(fragment.resources.getString(R.string.cancel), DialogActionListener(6))
                                // Saving reads the typed number from inflatedView and writes it
                                // into the shared rules.
                                builder.setPositiveButton(fragment.resources.getString(R.string.save), ChallengeDialogListener(inflatedView, fragment, rawRules, 0))
                                builder.setView(inflatedView)
                                val numberDialog = builder.create()
                                // Set before the editor action listener is attached, so the
                                // keyboard action can reach the dialog through dialogCounter.
                                dialogCounter.element = numberDialog
                                numberDialog.show()

                                val inputView = inflatedView.findViewById<EditText>(R.id.input)
                                inputView.requestFocus()
                                // The one-second delay gives the dialog time to appear before
                                // ShowKeyboardRunnable runs.
                                inputView.postDelayed(ShowKeyboardRunnable(fragment, inputView, 0), 1000L)
                                inputView.setOnEditorActionListener(EditorActionHandler(dialogCounter, 0))
                            } else if (challenge == 4) {
                                // Below API 29 the step challenge gets the same sensor-not-found
                                // dialog as a device that has no step sensor.
                                if (Build.VERSION.SDK_INT < 29) {
                                    val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                                    builder.setTitle(R.string.sensor_not_found)
                                    builder.setMessage(R.string.sensor_not_found_desc)
                                    builder.show()
                                    return@setup
                                }

                                // "sensor" is the value of Context.SENSOR_SERVICE. A null manager
                                // leaves both sensors null, which also leads to the not-found
                                // dialog.
                                val sensorManager = fragment.requireContext().getSystemService("sensor") as SensorManager?

                                val detector = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
                                val defaultSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
                                // Either the step detector or the step counter is enough to
                                // continue.
                                if (detector == null && defaultSensor == null) {
                                    val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                                    builder.setTitle(R.string.sensor_not_found)
                                    builder.setMessage(R.string.sensor_not_found_desc)
                                    builder.show()
                                    return@setup
                                }

                                val activity: MainActivity = fragment.mainActivity
                                // Without premium, and with isLocked false, the steps picker is
                                // opened only through the LambdaTask passed to the premium prompt.
                                // Otherwise it opens at once.
                                if (!activity.premium && !fragment.isLocked) {
                                    activity.showPremiumRequired(R.string.upgrade_to_use_step, LambdaTask(0, fragment, rawRules))
                                } else {
                                    AlarmEditorFragment.showStepsPicker(fragment, rawRules)
                                }
                                // The step challenge always returns from setup, so it never
                                // reaches the shared sheet code below.
                                return@setup
                            } else if (challenge == 5) {
                                val sm = fragment.requireContext().getSystemService("sensor") as SensorManager
                                val lightSensor = sm.getDefaultSensor(Sensor.TYPE_LIGHT)

                                if (lightSensor == null) {
                                    val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                                    builder.setTitle(R.string.sensor_not_found)
                                    builder.setMessage(R.string.sensor_not_found_desc)
                                    builder.show()
                                    return@setup
                                }

                                val activity: MainActivity = fragment.mainActivity
                                // Same gate as the step challenge, keyed on isTouched. Only the
                                // gated case returns, so a passing check shows the sheet and goes
                                // on to fill it.
                                if (!activity.premium && !fragment.isTouched) {
                                    activity.showPremiumRequired(R.string.upgrade_to_use_light, WelcomeAction(fragment, 3))
                                    return@setup
                                }
                                manager.show()
                            } else {
                                manager.show()
                            }
                        } else {
                            val context = fragment.requireContext()
                            // Without camera permission, the QR challenge stops at a dialog whose
                            // positive button hands off to PermissionDialogClickListener.
                            if (!PermissionUtils.hasPermission(context, "android.permission.CAMERA")) {
                                val builder = MaterialAlertDialogBuilder(fragment.requireContext())
                                builder.setTitle(fragment.resources.getString(R.string.permission_required))
                                builder.setMessage(fragment.resources.getString(R.string.camera_permission_desc))
                                builder.setIcon(R.drawable.ic_camera)
                                builder.setNegativeButton(fragment.resources.getString(R.string.cancel), DialogActionListener(5))
                                builder.setPositiveButton(fragment.resources.getString(R.string.grant_permissoin), PermissionDialogClickListener(fragment, 3))
                                builder.show()
                                return@setup
                            }
                        }

                        // Reached by challenges 0, 1, 2, 3, 5 and 7. Challenge 4 always returns
                        // above, and challenge 6 took the other branch.
                        rawRules.major = challenge
                        if (challenge == 0) {
                            // The QR challenge goes to its chooser and never uses the bottom
                            // sheet.
                            AlarmEditorFragment.showQrChooser(fragment)
                        } else {
                            val nameText = sheetView.findViewById<TextView>(R.id.challenge_name)
                            val ctx = fragment.requireContext()
                            // Stays empty for challenge 7, which has no name branch below.
                            var nameString = ""
                            if (challenge == 0) {
                                nameString = ctx.getString(R.string.qr)
                            } else if (challenge == 1) {
                                nameString = ctx.getString(R.string.shake)
                            } else if (challenge == 2) {
                                nameString = ctx.getString(R.string.type)
                            } else if (challenge == 3) {
                                nameString = ctx.getString(R.string.math)
                            } else if (challenge == 4) {
                                nameString = ctx.getString(R.string.Walk)
                            } else if (challenge == 5) {
                                nameString = ctx.getString(R.string.light)
                            }
                            nameText.text = nameString

                            if (challenge == 1) {
                                // Shake has no repeat setting, so its row is hidden.
                                sheetView.findViewById<LinearLayout>(R.id.ch_repeat).visibility = View.GONE
                            } else if (challenge == 2) {
                                // The type challenge previews text built from the rules' minor
                                // value.
                                sheetView.findViewById<TextView>(R.id.previewText).text = AlarmUtils.previewText(rawRules.minor)
                            } else if (arrayOf(2, 3).contains(challenge)) {
                                // For challenge 3 the preview row is made visible.
                                sheetView.findViewById<LinearLayout>(R.id.ch_preview).visibility = View.VISIBLE
                            } else if (challenge == 5) {
                                sheetView.findViewById<LinearLayout>(R.id.ch_repeat).visibility = View.GONE
                                sheetView.findViewById<LinearLayout>(R.id.ch_difficulty).visibility = View.GONE
                                sheetView.findViewById<ImageView>(R.id.previewReset).visibility = View.GONE
                                // The light value is not known yet, so an empty string fills the
                                // format until UiCallback receives sensor readings.
                                sheetView.findViewById<TextView>(R.id.ch_preview_title).text =
                                    fragment.getString(R.string.current_light, "")
                                sheetView.findViewById<LinearLayout>(R.id.ch_preview).visibility = View.VISIBLE
                                sheetView.findViewById<TextView>(R.id.lightTip).visibility = View.VISIBLE
                                val watcher = SensorWatcher(fragment.requireContext())
                                // Kept on the fragment so that the fragment can reach the running
                                // watcher after this method returns.
                                fragment.lightSensor = watcher
                                watcher.startListening(UiCallback(sheetView, fragment, rawRules, 0))
                            }

                            // Fills the sheet's controls from the shared rules before their button
                            // listeners are attached.
                            AlarmEditorFragment.bindChallengeCard(rawRules, sheetView, sheetView, fragment, true)

                            val counterCard = sheetView.findViewById<CardView>(R.id.bottom_diff_counter)
                            val plusButton2 = counterCard.findViewById<ImageView>(R.id.counterPlus)
                            // The last argument selects the action: 0 and 1 are the plus and minus
                            // buttons of the bottom_diff_counter card, 2 and 3 those of the repeat
                            // card, and 4 is the preview reset.
                            plusButton2.setOnClickListener(ChallengeStepListener(rawRules, sheetView, sheetView, fragment, 0))
                            val minusButton2 = counterCard.findViewById<ImageView>(R.id.counterMinus)
                            minusButton2.setOnClickListener(ChallengeStepListener(rawRules, sheetView, sheetView, fragment, 1))

                            val repeatCard = sheetView.findViewById<CardView>(R.id.bottom_repeat_counter)
                            val plusButton3 = repeatCard.findViewById<ImageView>(R.id.counterPlus)
                            plusButton3.setOnClickListener(ChallengeStepListener(rawRules, sheetView, sheetView, fragment, 2))
                            val minusButton3 = repeatCard.findViewById<ImageView>(R.id.counterMinus)
                            minusButton3.setOnClickListener(ChallengeStepListener(rawRules, sheetView, sheetView, fragment, 3))

                            val resetButton = sheetView.findViewById<ImageView>(R.id.previewReset)
                            resetButton.setOnClickListener(ChallengeStepListener(rawRules, sheetView, sheetView, fragment, 4))

                            val saveButton = sheetView.findViewById<TextView>(R.id.save_ch)
                            // Gets the sheet so that saving can act on it along with the edited
                            // rules.
                            saveButton.setOnClickListener(SaveChallengeListener(fragment, rawRules, manager, 0))

                            manager.setOnDismissListener(ChallengeDismissListener(fragment, 0))
                            // Set only after every listener has been attached to views inside
                            // sheetView.
                            manager.setContentView(sheetView)

                            fragment.onChallengeSheetBuilt()
                        }
                    }
                }
                // Runs after every setup path, including early returns. If no dialog was stored,
                // the safe call does nothing.
                dialogBox.element?.dismiss()
            }
            1 -> {
                val panel = host as PanelFragment
                val dialogBox = holder as Ref.ObjectRef<AlertDialog?>
                val items = values as List<*>
                // The update runs in the panel's lifecycle scope, so it is cancelled along with
                // the panel. The dismissal below does not wait for it.
                panel.lifecycleScope.launch {
                    PanelIndexUpdater(panel, items as List<Int>, index).invokeSuspend()
                }
                dialogBox.element?.dismiss()
            }
            else -> {
                val allowTouch = values as Ref.BooleanRef
                val fragment = holder as TouchChallengeFragment
                val remainingText = host as TextView
                val count = index
                // Taps that arrive while the flag is false are ignored, so the count can only grow
                // once per opening of the gate.
                if (allowTouch.element) {
                    val progress = ++fragment.progress
                    val progressBar: CircularProgressBar = fragment.progressBar
                    progressBar.setProgressWithAnimation(progress.toFloat())
                    // With count 10, the tenth accepted tap makes progress 10, which calls
                    // advanceAlarm(false) and sets the text to "0". After three taps the text
                    // reads "7".
                    if (fragment.progress >= count) {
                        val activity: RingActivity = fragment.ringActivity
                        activity.advanceAlarm(false)
                    }
                    remainingText.text = (count - fragment.progress).toString()
                    // The gate closes before the coroutine starts, and the flag is handed to
                    // allowNextTouch, which runs in the fragment's scope.
                    allowTouch.element = false
                    fragment.scope.launch {
                        allowNextTouch(fragment, count, allowTouch)
                    }
                }
            }
        }
    }

}
