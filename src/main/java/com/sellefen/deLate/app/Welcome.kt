/*
 * Runs the first-launch tutorial, or skips straight to MainActivity once the "firstRun" preference
 * is set. On a first launch, onCreate binds the layout and the AlarmViewModel and hands the
 * buttons to listener objects. Those listeners share one Ref.BooleanRef touch gate and the same
 * title, subtitle and animation lists, which updatePage indexes by pageIndex. The fifth page shows
 * hour, minute and AM/PM pickers, and saveTime turns them into the bedtime or wakeTime strings.
 * insertDefaultData later reads wakeTime and shouldResetList, so the pickers must have been saved
 * before it runs.
 */
package com.sellefen.deLate.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import alarm.PreferenceReader
import app.binding.SettingsDialogBinding
import app.data.Alarm
import com.sellefen.deLate.app.alarms.createAlarm
import app.timer.TimerEntry
import app.ui.AlarmUtils
import app.ui.AlarmViewModel
import app.ui.LambdaTask
import app.ui.WelcomeAnimationAction
import app.ui.welcomeAnimationCoroutine
import app.ui.WelcomeChangeListener
import app.ui.welcomeCheck
import app.ui.WelcomeClickListener
import app.ui.WelcomeClickListener2
import app.ui.WelcomeSetupAction
import com.sellefen.deLate.app.util.JsonHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Welcome : AppCompatActivity() {
    lateinit var binding: SettingsDialogBinding
    lateinit var viewModel: AlarmViewModel
    /**
     * Current tutorial page, 0 to 4; updatePage uses it to index titles, subTitles and motions and
     * to show the page counter.
     */
    @JvmField
    var pageIndex = DEFAULT_PAGE_INDEX
    /**
     * Has one entry per id in radioIds, in the same order, ending with an empty entry beside
     * radioDisabled.
     */
    @JvmField
    val challengeValues = listOf(
        "3&^&1&^&2&^&-1&^&5",
    "1&^&2&^&3&^&-1&^&5",
    "2&^&2&^&2&^&-1&^&5",
        "7&^&60&^&3&^&-1&^&5",
        ""
    )
    @JvmField
    val radioIds = listOf(R.id.radioMath, R.id.radioShake, R.id.radioCaptcha, R.id.radioTouch, R.id.radioDisabled)
    /**
     * A zero-padded 24-hour "HH:mm" string, written by saveTime when its flag is true.
     */
    @JvmField
    var bedtime: String = "22:00"
    /**
     * Both alarms created by insertDefaultData get this time.
     */
    var wakeTime: String = "07:00"
    /**
     * When true, insertDefaultData saves both alarms with an empty challenges list.
     */
    @JvmField
    var shouldResetList = false

    /**
     * The saved locale from PreferenceReader goes through JsonHelper.wrapContext before attaching,
     * so the activity's resources come from the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(JsonHelper.wrapContext(newBase, PreferenceReader(newBase).locale()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs on every creation, including the path that forwards straight to MainActivity.
        AlarmUtils.savePreference(this, "todoUpdated", false)
        // The splash screen library requires this call before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // finishWelcome sets "firstRun" to true, so the tutorial shows only until it has been
        // finished once.
        if (AlarmUtils.loadPreference(this, "firstRun", false) == true) {
            // A later launch of the app counts as well (the ad, tile tip and hint card read it).
            if (savedInstanceState == null) PreferenceReader(this).markLaunched()
            finishWelcome()
        } else {
            // The null check keeps a recreation, such as a rotation, from counting as another
            // launch.
            if (savedInstanceState == null) PreferenceReader(this).markLaunched()
            // Use DataBindingUtil to inflate and bind the layout
            binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome)
            val factory = defaultViewModelProviderFactory
            viewModel = ViewModelProvider(viewModelStore, factory, this.defaultViewModelCreationExtras)[AlarmViewModel::class.java]

            val titles = listOf(R.string.welcome, R.string.tutorialAlarmTitle, R.string.tutorialAgendaTitle, R.string.tutorialSleepTitle, R.string.empty)
            val subTitles = listOf(R.string.welcome_sub,  R.string.tutorialAlarmSubTitle, R.string.tutorialAgendaSubTitle, R.string.tutorialSleepSubTitle, R.string.empty)
            val motions = listOf(R.raw.walk,  R.raw.anim_wake, R.raw.anim_agenda, R.raw.anim_sleep, R.raw.anim_sleep)
            // Shared by every listener below. updatePage clears it when a transition starts and
            // skips the animations while it is false; the same Ref is passed to the completion
            // actions.
            val allowTouch = Ref.BooleanRef()
            allowTouch.element = true

            this.lifecycleScope.launch { welcomeAnimationCoroutine() }

            binding.secondaryButton.setOnClickListener(
                WelcomeClickListener(allowTouch, this, titles, subTitles, motions, 0)
            )
            binding.tertiaryButton.setOnClickListener(
                WelcomeClickListener(allowTouch, this, titles, subTitles, motions, 1)
            )

            binding.skipButton.setOnClickListener (
                WelcomeClickListener2(this, 0)
            )

            binding.footerButton.setOnClickListener (
                WelcomeClickListener2(this, 1)
            )
        }
    }

    fun onInactiveRadioClick(v: View) {
        Snackbar.make(v, v.resources.getText(R.string.lets_not_use_those_now), Snackbar.LENGTH_SHORT).show()
    }

    override fun onResume() {
        AlarmUtils.applyTheme(0, this)
        super.onResume()
    }

    fun finishWelcome() {
        // insertDefaultData sets "defaultDataInserted" to true, so these defaults are written only
        // until that has run.
        if (AlarmUtils.loadPreference(this, "defaultDataInserted", false) == false) {
            val activeTilesString = getString(R.string.Timer)
            val activeTiles = TimerEntry(false, 0, 300, activeTilesString, 0)
            // The TimerEntry text plus the "/nextIndex/" suffix is stored under the "testing" key.
            val toSave = activeTiles.toString() + "/nextIndex/"
            AlarmUtils.savePreference(applicationContext, "testing", toSave)
            AlarmUtils.savePreference(this, "panelQuoteLocationActive", true)
            AlarmUtils.savePreference(this, "isMuslim", false)
            // This scope is not tied to the activity lifecycle, so the work is not cancelled when
            // finish() runs below.
            CoroutineScope(Dispatchers.Main).launch { welcomeCheck(this@Welcome) }
        }
        // "firstRun" is set before leaving, and finish() removes this activity so Back does not
        // return to the tutorial.
        AlarmUtils.savePreference(this, "firstRun", true)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    suspend fun insertDefaultData() = insertDefaultData(this)

    suspend fun loadTimersIfEmpty() {
        // Scenes are seeded only when the ViewModel returns no alarms.
        if (viewModel.getAlarms().isEmpty()) { viewModel.seedScenes(this) }
    }

    companion object {
        @JvmStatic
        suspend fun insertDefaultData(welcome: Welcome) {
            // The flag is set first, so finishWelcome will not write the defaults again.
            AlarmUtils.savePreference(welcome, "defaultDataInserted", true)
            val viewModel = welcome.viewModel
            viewModel.clearAlarms()
            viewModel.mixRepo.dao.clear()
            // loadTimersIfEmpty seeds scenes only if getAlarms() comes back empty after these
            // clears.
            welcome.loadTimersIfEmpty()
            // Two alarms are saved, with id 1 and a new id, both set to the chosen wake
            // time.
            var alarm = createAlarm(welcome).copy(alarmId = 1, time = welcome.wakeTime)
            if (welcome.shouldResetList) alarm = alarm.copy(challenges = arrayListOf())
            viewModel.saveAlarm(alarm, welcome)
            alarm = createAlarm(welcome).copy(time = welcome.wakeTime)
            if (welcome.shouldResetList) alarm = alarm.copy(challenges = arrayListOf())
            viewModel.saveAlarm(alarm, welcome)
        }

        @JvmStatic
        fun setupPickers(welcome: Welcome, hour: Int, minute: Int, ampm: Int, disableAnimation: Boolean) {
            welcome.binding.firstPicker.setOnValueChangedListener(WelcomeChangeListener(welcome, disableAnimation, 0))
            welcome.binding.secondPicker.setOnValueChangedListener(WelcomeChangeListener(welcome, disableAnimation, 1))
            welcome.binding.numberPicker.setOnValueChangedListener(WelcomeChangeListener(welcome, disableAnimation, 2))
            welcome.binding.firstPicker.value = hour
            welcome.binding.secondPicker.value = minute
            welcome.binding.numberPicker.value = ampm
            AlarmUtils.applyPickerStyle(welcome, welcome.binding.firstPicker, welcome.binding.secondPicker, welcome.binding.numberPicker)
            AlarmUtils.showTwelveHourClock(welcome, welcome.binding.firstPicker, welcome.binding.numberPicker)
            // NumberPicker.setValue does not call the listener, so the preset time is saved here.
            saveTime(welcome, disableAnimation)
        }

        @JvmStatic
        fun saveTime(welcome: Welcome, bedtime: Boolean) {
            // Example: hour 7, minute 30 and AM/PM value 1 give hours 19 and "19:30". With AM/PM
            // value 0 the result is "07:30".
            val minutes = welcome.binding.secondPicker.value
            var hours = welcome.binding.firstPicker.value
            if (welcome.binding.numberPicker.value == 1) hours += 12
            val minutesString = String.format("%02d", minutes)
            val hoursString = String.format("%02d", hours)
            val time = "$hoursString:$minutesString"
            if (bedtime) welcome.bedtime = time
            else welcome.wakeTime = time
        }

        /**
         * The page the tutorial starts on.
         */
        const val DEFAULT_PAGE_INDEX = 0

        @JvmStatic
        fun updatePage(welcome: Welcome, allowTouch: Ref.BooleanRef, titles: List<Int>, subTitles: List<Int>, motions: List<Int>) {
            // The counter updates even when the touch gate blocks the animation; pageIndex 2 shows
            // "3 / 5".
            welcome.binding.valueText.text = "${welcome.pageIndex + 1} / 5"
            if (allowTouch.element) {
                allowTouch.element = false
                AlarmUtils.animateText(welcome.binding.title, welcome.getString(titles[welcome.pageIndex]))
                AlarmUtils.animateText(welcome.binding.subtitle, welcome.getString(subTitles[welcome.pageIndex]))

                // The last page presets the pickers to 7:30 with AM/PM 0, so wakeTime becomes
                // "07:30" right away. It then fades out the animation, title and subtitle and
                // starts the firstAlarmTime animation.
                if (welcome.pageIndex == 4) {
                    setupPickers(welcome = welcome, hour = 7, minute = 30, ampm = 0, disableAnimation = false)
                    AlarmUtils.fade(welcome.binding.anim, hide = true, alpha = 0.0F)
                    AlarmUtils.fade(welcome.binding.title)
                    AlarmUtils.fade(welcome.binding.subtitle)
                    AlarmUtils.animateThen(welcome.binding.firstAlarmTime, WelcomeSetupAction(welcome, 0))
                } else {
                    // Picks the view to fade out. Page 1 fades iconImage only while it is visible;
                    // pages 2 and 3 also relabel the main button.
                    val view: View = when (welcome.pageIndex) {
                        0 -> welcome.binding.anim
                        2 -> { welcome.binding.secondaryButton.text = welcome.getString(R.string.next); welcome.binding.anim }
                        3 -> { welcome.binding.secondaryButton.text = welcome.getString(R.string.get_started); welcome.binding.anim }
                        1 -> { if (welcome.binding.iconImage.visibility == View.VISIBLE) welcome.binding.iconImage else welcome.binding.anim }
                        else -> welcome.binding.anim
                    }
                    // Picks what runs after the fade: page 0 gets a LambdaTask, page 1 gets
                    // animation action 0, and the others get action 1.
                    val onCompleteTask: () -> Any? = when (welcome.pageIndex) {
                        0 -> LambdaTask(8, allowTouch, welcome)
                        1 -> WelcomeAnimationAction(allowTouch, welcome, motions, 0)
                        else -> {WelcomeAnimationAction((allowTouch), welcome, motions, 1)}
                    }
                    // Fades the chosen view to alpha 0, hides it and then runs the completion
                    // task.
                    AlarmUtils.fade(view = view, action = onCompleteTask, hide = true, alpha = 0.0F)
                }
            }
        }
    }
}
