/*
 * Edits one alarm inside a dialog. onCreateView takes a working copy of MainActivity.editingAlarm,
 * or a fresh AlarmUtils.newAlarm, and binds it into pickers, switches, the volume slider and the
 * cards. It then plays staggered entry animations and wires each control to a small listener
 * object that gets this fragment and a numeric code. bindStrings loads the alarm's time into the
 * pickers before updateFromAlarm reads them back into alarm.time, so the pickers are the source of
 * the saved time from then on. onActivityResult takes ringtone and audio-note picks, and companion
 * helpers build the pickers, dialogs and section toggles that listeners call with the fragment.
 */
package app.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.tools.PatternLockView
import app.sensor.SensorWatcher
import app.ui.AlarmUtils.resolveUri
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.launch
import com.sellefen.deLate.app.lock.PatternLockHolder
import app.todo.ChallengeAdapter
import app.todo.SoundListAdapter
import app.todo.TimerAdapter
import app.ui.AlarmUtils
import app.ui.AlarmUtils as AppUtils
import app.data.Alarm
import app.data.CompositeKey
import app.binding.AlarmEditorBaseBinding
import com.budiyev.android.codescanner.CodeScanner
import alarm.PreferenceReader
import app.ui.callbacks.ModelListener

/**
 * Dialog that creates a new alarm or edits the one selected in [MainActivity].
 */
class ChallengeFragment : DialogFragment() {
    /**
     * Inflated only by showSentencesPopupWindow; bindSentences reads it, so it must run after that
     * inflation or the lateinit access throws.
     */
    lateinit var sentencesView: View
    var sentencesPopup: PopupWindow? = null
    var challengesView: View? = null
    /**
     * Dismissed through null-safe calls by onChallengeSheetBuilt and refreshQrList, so those are
     * no-ops while no popup is set.
     */
    @JvmField var challengesPopup: PopupWindow? = null
    lateinit var codeScanner: CodeScanner
    lateinit var audioManager: AudioManager
    lateinit var binding: AlarmEditorBaseBinding
    lateinit var viewModel: AlarmViewModel
    /**
     * Assigned only on the edit path, so it stays uninitialized for a new alarm and any read on
     * that path throws.
     */
    lateinit var alarmCopy: Alarm
    lateinit var lightSensor: SensorWatcher
    lateinit var mainActivity: MainActivity
    lateinit var audioNotePlayer: MediaPlayer
    lateinit var scannerView: View
    var hoursFormat: Boolean = false
    /**
     * The working alarm that every control writes into; on the edit path it is a copy, so
     * editingAlarm is not touched by these writes.
     */
    lateinit var alarm: Alarm
    /**
     * True only when an existing alarm was loaded from MainActivity.editingAlarm.
     */
    var alarmLoaded = false
    var hasPendingSave = false
    var isLocked = false
    var isTouched = false
    /**
     * Placeholder until onCreateView replaces it with the alarm stream's maximum.
     */
    var maxVolume = 15
    val streamType: Int = AudioManager.STREAM_ALARM
    /**
     * Alarm stream volume captured when the view is created.
     */
    var originalVolume = 2
    val defaultStream = AudioManager.STREAM_ALARM
    @JvmField var previewPlayer: MediaPlayer = MediaPlayer()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // When true the editor works in 24-hour mode: the AM/PM picker is hidden and the hour
        // picker runs to 23.
        hoursFormat = AppUtils.getPreference(requireContext(), "hoursFormat", false) as Boolean
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_alarm_editor,
            container,
            true, null
        )

        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        originalVolume = audioManager.getStreamVolume(streamType)

        maxVolume = audioManager.getStreamMaxVolume(streamType)

        // onCreateDialog runs before onCreateView, so the dialog and its window already exist
        // here.
        val configuration =
            requireDialog().window!!
        configuration.setWindowAnimations(
            R.style.dialog_animation_fade
        )

        // The extra calendar option and its divider are shown only when the stored calendar type
        // equals "shamsi" exactly.
        if (PreferenceReader(requireContext())
                .calendarType() == "shamsi"
        ) {
            binding.featuresCardBinding.shamsiOption.visibility = View.VISIBLE
            binding.featuresCardBinding.shamsiDivider.visibility = View.VISIBLE
        } else {
            binding.featuresCardBinding.shamsiOption.visibility = View.GONE
            binding.featuresCardBinding.shamsiDivider.visibility = View.GONE
        }

        if ((requireActivity() as MainActivity).editingAlarm != null) {
            // Work on copies so the alarm being edited stays untouched until it is saved
            alarm = (requireActivity() as MainActivity).editingAlarm!!.copy()
            // The challenge list is rebuilt into a fresh ArrayList for the working alarm and again
            // for alarmCopy, so each of them owns a separate list that later edits can change
            // independently.
            val items = ArrayList<String>()
            alarm.challenges.forEach {
                items.add(it)
            }
            alarm.challenges = items
            alarmCopy = alarm.copy()
            val items2 = ArrayList<String>()
            alarm.challenges.forEach {
                items2.add(it)
            }
            alarmCopy.challenges = items2
            (binding.soundCardBinding.soundSwitch as SwitchMaterial).isChecked =
                alarm.vibrate
            // Marks that an existing alarm was loaded rather than a new one created.
            alarmLoaded = true

        } else {
            // No alarm is selected in the activity, so a new one with default values is edited and
            // alarmCopy is left unset.
            alarm = AlarmUtils
                .newAlarm(requireContext())
        }
        // With three or more challenges the add card is hidden, which caps the list from this
        // screen at three.
        if (alarm.challenges.size >= 3) {
            (binding.challengesCardBinding.addChallengeCard as MaterialCardView).visibility =
                View.GONE
        }
        // Runs SettingsViewRunnable code 0 on the root view 300 ms after creation, once the layout
        // has had time to attach.
        binding.root.postDelayed(
            SettingsViewRunnable(this, 0), 300
        )
        // Scoped to this fragment's own ViewModelStore, so the model lives only as long as this
        // editor.
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory
        )[AlarmViewModel::class.java]
        (binding.titleCardBinding.g as EditText)
            .addTextChangedListener(
                GreetingTextWatcher(this, 0)
            )
        // Code 1 watches the note field, and code 0 above watches the title field.
        binding.noteCardBinding.title
            .addTextChangedListener(
                GreetingTextWatcher(this, 1)
            )
        // If the boolean preference "snoooze" is true, the snooze card is hidden before the
        // visibility filter below runs.
        if (AppUtils.getPreference(requireContext(), "snoooze", false) == true) {
            binding.snoozeCard.visibility = View.GONE
        }
        // Counts only the cards that are actually animated, so each delay steps over visible cards
        // alone.
        var counter = 0
        val animator = ObjectAnimator.ofFloat(
            binding.dateCard,
            "translationY",
            220f,
            0f
        )
        // The date card starts 220 px lower and slides up to rest over 500 ms after a 550 ms wait.
        binding.dateCard.translationY = 220f
        animator.startDelay = 550
        animator.setDuration(500)
        animator.start()
        val allViews = arrayListOf<View>(
            binding.titleCardBinding.c(), binding.repeatCard,
            binding.challengesCardBinding.root, binding.soundCardBinding.root, binding.snoozeCard,
            binding.featuresCardBinding.root, binding.noteCardBinding.root
        )
        // Hidden cards are skipped, so they neither animate nor take up a delay slot.
        val visibleViews = allViews.filter {
            it.isVisible
        }.toMutableList()

        for ((shifty, item) in visibleViews.withIndex()) {
            item.alpha = 0f
            item.translationX = -220f

            val animatorMove = ObjectAnimator
                .ofFloat(item, "translationX", -220f, 0f)
            animatorMove.duration = 400
            // Slide delay is 350 + 150·n ms and fade delay is 150 + 150·n ms. For the third
            // visible card (n=2) that gives 650 ms and 450 ms, so each card starts fading 200 ms
            // before it moves.
            animatorMove.startDelay = (350 + counter * 150).toLong()
            animatorMove.start()

            val animatorFadeIn = ObjectAnimator.ofFloat(item, "alpha", 0f, 1f)

            animatorFadeIn.duration = 410
            animatorFadeIn.startDelay = (150 + counter * 150).toLong()
            Log.e("TAG", "animate: ${counter++} ${allViews.size}")
            // Index 6 exists only when all seven candidate cards are visible. If any card is
            // hidden, for example the snooze card, the tip runnable never runs. It also needs the
            // "tipDynamic" preference to be false.
            if (shifty == 6) {
                if (AppUtils.getPreference(requireContext(), "tipDynamic", false) == false)
                    AppUtils.execute(
                        SettingsViewRunnable(this, 5)
                    )

            }
            animatorFadeIn.start()
        }
        AppUtils.styleNumberPickers(
            requireContext(), binding.hourPicker, binding.minutePicker, binding.amPmPicker
        )
        // dynamicTime is "offset&index": an offset in minutes, then an index into
        // R.array.dynamic_times. For "-15&2", entry 2 gets the "before" format with 15, "10&2"
        // gets the "after" format with 10, and "0&2" shows entry 2 alone.
        if (alarm.dynamicTime != "") {
            binding.titleCardBinding.c()
                .visibility = View.GONE
            val offset =
                alarm.dynamicTime.split("&")[0].toString().toInt()
            val index = alarm.dynamicTime.split("&")[1].toString().toInt()
            var units =
                resources.getStringArray(R.array.dynamic_times)[index]
            // A dynamic alarm replaces the time pickers with a read-only label and a hint.
            binding.timePickerLayout
                .visibility = View.GONE
            binding.dynamicTime
                .visibility = View.VISIBLE
            val short =
                offset > 0
            if (short) {
                units =
                    getString(R.string.n_min_after_x
                        , abs(offset), units)
            } else if (offset != 0) {
                units =
                    getString(R.string.n_min_before_x,
                         abs(offset), units)
            }
            binding.dynamicTimeDisplay
                .text = units

            // The hint shows the alarm's stored time, formatted by AlarmUtils.
            binding.dynamicTimeHint
                .text = AppUtils.formatTime(requireContext(), alarm.time)
        }
        if (hoursFormat) {
            binding.amPmPicker.visibility = View.GONE
            binding.hourPicker.maxValue = 23
        }

        (binding.soundCardBinding.volumeSlider as Slider)
            .valueTo = 10f

        (binding.soundCardBinding.volumeSlider
                as Slider)
            .addOnChangeListener(SliderChangeListener2(this, 1))
        // If assigning the stored volume to the slider throws, the alarm's volume is reset to 5
        // and that value is applied instead.
        try {
            (binding.soundCardBinding.volumeSlider
                    as Slider)
                .value = alarm.volume
                .toFloat()
        } catch (e: Exception) {
            alarm.volume = 5
            (binding.soundCardBinding.volumeSlider
                    as Slider)
                .value = alarm.volume
                .toFloat()
        }
        (binding.soundCardBinding.volumeIcon
                as ImageView)
            .setOnClickListener(
                EditorClickListener(
                    this
                    , 3
                )
            )
        // Mode 0 is passed through to ChallengeAdapter; setupChallenges describes the binding.
        setupChallenges(0)
        (binding.soundCardBinding.soundSwitch
                as SwitchMaterial)
            .setOnCheckedChangeListener(
                SettingToggleListener(
                    this
                    , 2
                )
            )
        // The adapter receives the alarm's own repeats list, and ListItemToggler code 0 handles
        // its toggles.
        binding.daysRecyclerView.adapter = TimerAdapter(
            requireContext(),
            alarm.repeats,
            ListItemToggler(this, 0),
            1
        )
        // Seven equal columns, so all of the adapter's items sit side by side in one row.
        binding.daysRecyclerView.layoutManager =
            GridLayoutManager(
                requireContext(),
                7
            )
        // Loads name, note, time, ringtone and repeats into the views before any picker listener
        // is installed.
        bindStrings()
        binding.root.findViewById<LinearLayout>(R.id.ringtone)
            .setOnClickListener(
                EditorClickListener(
                    this
                    , 4
                )
            )
        (binding.closeButton)
            .setOnClickListener(
                EditorClickListener(
                    this
                    , 13
                )
            )
        (binding.challengesCardBinding.addChallengeCard as MaterialCardView)
            .setOnClickListener(
                EditorClickListener(
                    this
                    , 16
                )
            )
        binding.previewAlarmButton
            .setOnLongClickListener(
                AlarmLongClickListener(
                    this
                    , 2
                )
            )
        binding.previewAlarmButton
            .setOnClickListener(
                EditorClickListener(
                    this
                    , 17
                )
            )
        binding.saveAlarmButton
            .setOnClickListener(
                EditorClickListener(
                    this
                    , 18
                )
            )
        binding.noteCardBinding.audioNoteDelete
            .setOnClickListener(
                EditorClickListener(
                    this
                    , 19
                )
            )

        // An empty audioNoteUri means no recorded note.
        val hasAudio = alarm.audioNoteUri.isNotEmpty()
        binding.noteCardBinding.apply {
            if (hasAudio) {

                try {
                    // Make sure the recorded note is still readable
                    requireContext().contentResolver.openInputStream(
                        Uri.parse(
                            alarm.audioNoteUri
                        )
                    )?.close()
                    // The note opened, so the play controls replace the record button and playback
                    // is wired.
                    audioNotePlay.visibility = View.VISIBLE

                    audioNote.visibility = View.GONE
                    setupFilePicker()

                } catch (e: Exception) {
                    // The note could not be opened, so the delete button's own click handler runs
                    // as if the user had removed it.
                    audioNoteDelete.performClick()
                }
            } else {

                // The record handler (code 20) is attached only when no note exists yet.
                audioNote.setOnClickListener(
                    EditorClickListener(
                        this@ChallengeFragment
                        , 20
                    )
                )
            }

        }
        // Snooze count uses codes 21 and 22. The snooze time counter below uses 5 and 6 for clicks
        // and long-click codes 0 and 1.
        binding.snoozeCount.root.apply {

            findViewById<ImageView>(R.id.counterMinus)
                .setOnClickListener(EditorClickListener(this@ChallengeFragment, 21))

            findViewById<ImageView>(R.id.counterPlus)
                .setOnClickListener(EditorClickListener(this@ChallengeFragment, 22))
        }

        binding.snoozeTime.root.apply {
            findViewById<ImageView>(R.id.counterMinus)
                .setOnClickListener(EditorClickListener(this@ChallengeFragment, 5))

            findViewById<ImageView>(R.id.counterPlus)
                .setOnClickListener(EditorClickListener(this@ChallengeFragment, 6))

            findViewById<ImageView>(R.id.counterMinus)
                .setOnLongClickListener(AlarmLongClickListener(this@ChallengeFragment, 0))
            findViewById<ImageView>(R.id.counterPlus)
                .setOnLongClickListener(AlarmLongClickListener(this@ChallengeFragment, 1))
        }

        binding.titleCardBinding.apply {
            (d as TextView).text = (g as EditText).text
        }
        binding.snoozeContainer
            .setOnClickListener(
                EditorClickListener(
                    this
                    , 7
                )
            )

        binding.noteCardBinding.apply {
            noteHint
                .setOnClickListener(
                    EditorClickListener(
                        this@ChallengeFragment
                        , 8
                    )
                )
        }
        binding.soundCardBinding.titleContainer
            .setOnClickListener(
                EditorClickListener(
                    this
                    , 9
                )
            )
        (binding.challengesCardBinding.titleContainer as LinearLayout)
            .setOnClickListener(
                EditorClickListener(
                    this
                    , 10
                )
            )
        binding.featuresCardBinding.titleContainer
            .setOnClickListener(
                EditorClickListener(
                    this
                    , 11
                )
            )
        binding.snoozeTitleContainer
            .setOnClickListener(
                EditorClickListener(
                    this
                    , 12
                )
            )

        (binding.snoozeHeaderBinding.titleContainer as LinearLayout)
            .setOnClickListener(
                EditorClickListener(
                    this
                    , 14
                )
            )
        (binding.titleCardBinding.e as LinearLayout)
            .setOnClickListener(
                EditorClickListener(
                    this
                    , 15
                )
            )
        // Runs last so the pickers already hold the alarm's time. It writes that time back into
        // alarm.time and installs the picker listeners.
        updateFromAlarm()

        return binding.root
    }

    /**
     * Removes the first empty-string entry, if any, then binds the adapter to the alarm's live
     * challenges list. Changes the adapter makes to that list are therefore changes to the alarm
     * itself.
     */
    fun setupChallenges(mode: Int) {
        alarm.challenges.remove("")
        binding.root.findViewById<RecyclerView>(R.id.challenges_rcv).apply {
            visibility = View.VISIBLE
            adapter =
                ChallengeAdapter(
                    requireContext(),
                    alarm.challenges,
                    ModelListener(
                        4,
                        this@ChallengeFragment,
                        this
                    )
                    , AlarmFieldUpdater
                        (this@ChallengeFragment, 0),
                    mode
                )
            layoutManager = LinearLayoutManager(requireContext())

        }
    }

    /**
     * Wires the back and confirm buttons after the view exists, then starts the refresh coroutine.
     */
    override fun onViewCreated(
        view:
        View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view
            , savedInstanceState
        )
        val closeBtn = binding.backButton
        // The binding exposes backButton as nullable, so its handler (code 1) is attached only
        // when the view is present.
        if (closeBtn != null) {
            closeBtn.setOnClickListener(
                EditorClickListener(
                    this
                    , 1
                )
            )
        }
        binding.confirmButton.setOnClickListener(
            EditorClickListener(
                this
                , 2
            )
        )
        // Launched in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch(
            block = { contextRefreshCoroutine(
                this@ChallengeFragment
            ) }
        )
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        // A dialog recreated from saved state dismisses itself rather than restoring a half-edited
        // alarm. A dialog object is still returned because the method must return one.
        if (savedInstanceState != null) {
            dismiss()
        }
        return AlarmEditDialog(
            this
            , requireActivity(), theme
        )
    }

    override fun onStart() {
        // mainActivity is set here, before super.onStart, so it stays unset until the first
        // onStart. Helpers such as showChallengePicker read it.
        mainActivity = requireActivity()
                as MainActivity
        super.onStart()
    }

    /**
     * Builds the playback wiring through a shared reference. reloadRunnable holds the reference,
     * and the reference is then pointed at a listener that holds reloadRunnable, so the two reach
     * each other. PlayClickListener reads the reference when clicked and so sees the final
     * element.
     */
    fun setupFilePicker() {
        val actuallyPlaying = Ref.ObjectRef<Any?>()
        actuallyPlaying.element =
            null
        // SettingsViewRunnable code 4 is run through AppUtils.execute before the listeners are
        // built.
        AppUtils.execute(SettingsViewRunnable(this, 4))
        val reloadRunnable =
            ModelListener(2, this, actuallyPlaying)
        actuallyPlaying.element =
            ModelListener(3, this, reloadRunnable)
        binding.noteCardBinding
            .run {
            audioNotePlayButton.setOnClickListener(
                PlayClickListener(0, actuallyPlaying)
            )
        }
    }

    /**
     * Request code 999 carries a RingtoneManager pick, 666 a picked file's data URI, and 75 a
     * recorded audio note.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int
        , data: Intent?
    ) {
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                var uri: Uri? = data!!.getParcelableExtra<Uri>(
                    RingtoneManager.EXTRA_RINGTONE_PICKED_URI
                )
                if (uri.toString().contains("storage/emulated")
                ) {
                    uri = Uri.fromFile(File(uri.toString()))
                }
                val title: String
                // RingtoneManager returns a null picked URI when "silent" is chosen. The URI is
                // then stored as "ERR" and the name left empty.
                if (uri != null) {
                    alarm.ringtoneUri =
                        resolveUri(requireContext(),
                            uri
                        ).toString()
                    Log.e("TAG", "onActivityResult: " + alarm.ringtoneUri)
                    // Any failure reading the ringtone's title leaves the shown and stored name
                    // empty.
                    title = try {
                        RingtoneManager.getRingtone(this.context, Uri.parse(alarm.ringtoneUri)).getTitle(this.context)
                    } catch (e: Exception) {
                        ""
                    }
                } else {
                    alarm.ringtoneUri = "ERR"
                    title = ""
                }
                binding.root.findViewById<TextView>(R.id.ringtoneName)
                    .text = title
                alarm.ringtoneName = title
            }
        } else if (requestCode == 666) {
            // No result code is checked here. A cancelled pick has null data, the !! throws, and
            // the empty catch leaves the alarm unchanged.
            try {
                var str = data!!.data.toString()
                Log.e("TAG", "onActivityResult: $str")
                if (str.contains("storage/emulated")
                ) {
                    str = Uri.fromFile(File(str)).toString()
                    Log.e("TAG", "onActivityResult:fixed $str")
                }
                val obtain = resolveUri(requireContext(),
                    Uri.parse(str)
                ).toString()
                val mediaMetadataRetriever = MediaMetadataRetriever()
                mediaMetadataRetriever.setDataSource(this.context, Uri.parse(obtain))
                val string =
                    mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                mediaMetadataRetriever.release()
                alarm.ringtoneUri = obtain
                alarm.ringtoneName = string ?: "Unknown"
                binding.root.findViewById<TextView>(R.id.ringtoneName)
                    .text = string
            } catch (e: Exception) {
            }
        } else if (requestCode == 75 && resultCode == Activity.RESULT_OK) {
            // The returned data URI is stored as the note, and the play controls replace the
            // record button.
            alarm.audioNoteUri = data?.data.toString()
            binding.noteCardBinding.audioNote.visibility = View.GONE
            binding.noteCardBinding.audioNotePlay.visibility = View.VISIBLE
            setupFilePicker()
        }
    }

    /**
     * Builds a full-screen popup listing the saved sentences from a PatternLockHolder created with
     * 18. The close button uses code 23 and the add button uses ActionClickListener4 with the same
     * holder and list.
     */
    fun showSentencesPopupWindow() {
        sentencesView = layoutInflater.inflate(R.layout.pop_up_list, null)
        sentencesPopup = PopupWindow(
            sentencesView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val sentences = PatternLockHolder(requireContext(), 18)
        val recycler = sentencesView.findViewById<RecyclerView>(R.id.recyclerView)
        bindSentences(recycler, sentences, this)
        sentencesView.findViewById<ImageView>(R.id.close)
            .setOnClickListener(EditorClickListener(this, 23))
        sentencesView.findViewById<FloatingActionButton>(R.id.add)
            .setOnClickListener(ActionClickListener4(this, sentences, recycler, 1))
        recycler.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Anchored below the editor's root view; the popup's MATCH_PARENT size makes it fill the
        // screen.
        sentencesPopup!!.showAsDropDown(binding.root)
    }

    override fun onDismiss(d: DialogInterface) {
        // Codes 1 and 2 run through AppUtils.execute before the framework finishes dismissing the
        // dialog.
        AppUtils.execute(SettingsViewRunnable(this , 1))

        AppUtils.execute(SettingsViewRunnable(this , 2))

        super.onDismiss(d)
    }

    override fun onPause() {
        // Code 3 runs through AppUtils.execute on every pause, before the framework's own pause
        // handling.
        AppUtils.execute(SettingsViewRunnable(this , 3))
        super.onPause()
    }

    /** Expands or collapses one editor section. */
    fun toggleSection(arrow: ImageView, core: ViewGroup) = toggleSection(this, arrow, core)

    /** A time picker moved: the alarm takes the shown time. */
    fun onPickerChanged() = updateFromAlarm()

    /** The hosting MainActivity, as the editor's click handlers name it. */
    val activity: MainActivity
        /**
         * Renamed on the JVM so it does not clash with Fragment.getActivity().
         */
        @JvmName("getHostActivity") get() = mainActivity

    /** A challenge's setup sheet is ready: the challenge picker it was opened from closes. */
    fun onChallengeSheetBuilt() {
        challengesPopup?.dismiss()
    }

    /** Opens the saved-sentences list (see [showSentencesPopupWindow]). */
    fun showSentencesPopup() = showSentencesPopupWindow()

    /** A random-sentence challenge was picked with no saved sentence: the sentence list opens. */
    fun onNoSavedSentences() {
        showSentencesPopupWindow()
    }

    /**
     * Reads the pickers into alarm.time and refreshes the labels. In 12-hour mode PM adds 12: hour
     * 7 with PM and minute 5 gives "19:05". In 24-hour mode the hour is used as is. The three
     * picker listeners are reinstalled on every call.
     */
    fun updateFromAlarm() {
        binding.repeatsText
            .text = AlarmUtils.formatDays(
            requireContext(),
            alarm.repeats,
            true
        )
        var hour = binding.hourPicker
            .value
        // The AM/PM picker's value 1 is treated as PM.
        if (!hoursFormat) {
            hour =
                if (binding.amPmPicker
                        .value == 1
                ) {
                    hour + 12
                } else {
                    hour
                }
        }
        val minute =
            String.format(
                "%02d",
                binding.minutePicker.value
            )
        alarm.time =
            String.format(
                "%02d",
                hour
            ) + ":" + minute
        binding.hourPicker
            .setOnValueChangedListener(
                ReloadHandler(this , 1)
            )
        binding.minutePicker
            .setOnValueChangedListener(
                ReloadHandler(this , 2)
            )
        binding.amPmPicker
            .setOnValueChangedListener(
                ReloadHandler(this , 3)
            )
        // The "ring in" label uses the alarm's own duration text, computed after alarm.time was
        // updated above.
        binding.ringTimeText
            .text = getString(R.string.ring_in, alarm.formatDuration(requireContext()))
    }

    /**
     * Copies the alarm's name, note, time, ringtone name and repeats into the views. The snooze
     * counters are refreshed first.
     */
    fun bindStrings() {
        (binding.titleCardBinding
                .g as EditText)
            .setText(
                alarm.name
            )
        (binding.noteCardBinding
                .title)
            .setText(
                alarm.note
            )
        val alarmTime =
            alarm.time.split(":").toMutableList()
        updateCounters()
        // In 12-hour mode an hour of 12 or more is shifted down with PM set: "19:05" becomes 7 PM
        // and "12:30" becomes 0 PM. Passing the latter back through updateFromAlarm gives 0+12,
        // i.e. "12:30" again.
        if (!hoursFormat) {
            if (Integer.parseInt(
                    alarmTime[0]
                ) >= 12
            ) {
                alarmTime[0] =
                    (Integer.parseInt(
                        alarmTime[0]
                    ) - 12).toString()
                binding.amPmPicker
                    .value = 1
            }
        } else if (Integer.parseInt(
                alarmTime[0]
            ) >= 12
        ) {
            binding.amPmPicker
                .value = 1
        }
        Log.e(
            "TAG",
            "bindStrings: " + alarm.time + " " + alarmTime + " " +
                    binding.hourPicker.maxValue
        )
        binding.hourPicker
            .value =
            Integer.parseInt(
                alarmTime[0]
            )
        // Minutes are trimmed before parsing, so a value like " 05" still reads as 5.
        binding.minutePicker
            .value =
            alarmTime[1].trim()
                .toString()
                .toInt()
        binding.soundCardBinding.ringtoneName
            .text = alarm.ringtoneName
        val days = alarm.repeats
        val repeatsText =
            AlarmUtils.formatDays(
                requireContext(),
                days
                , true
            )
        binding.repeatsText
            .text = repeatsText
    }

    /**
     * With zero snoozes the snooze containers are hidden. Otherwise they are shown only while the
     * snooze section (footerLayout) is expanded. The counters are rewritten and the dividers then
     * copy the containers' visibility.
     */
    fun updateCounters() {

        if (alarm.snoozeCount != 0) {
            if ((binding.footerLayout)
                    .getVisibility() == View.VISIBLE
            ) {
                (binding.footerContainer)
                    .setVisibility(View.VISIBLE)
                binding.quickSnoozeContainer.visibility =
                    View.VISIBLE
                binding.editableSnoozeContainer.visibility =
                    View.VISIBLE
            }
        } else {
            (binding.footerContainer)
                .setVisibility(View.GONE)
            binding.quickSnoozeContainer.visibility =
                View.GONE
            binding.editableSnoozeContainer.visibility =
                View.GONE
        }
        (binding.snoozeCount.root.findViewById<TextView>(R.id.counterCount))
            .text = getString(
            R.string.times,
            alarm.snoozeCount
        )

        (binding.snoozeTime.root.findViewById<TextView>(R.id.counterCount))
            .text = getString(
            R.string.minutes,
            alarm.snoozeTime
        )

        (binding.snoozeCount.root.findViewById<TextView>(R.id.counterCount))
            .text = if (alarm.snoozeCount == 0) {
            getString(
                R.string.disabled
            )
        } else {
            getString(
                R.string.times,
                alarm.snoozeCount
            )
        }
        binding.snoozeDivider.visibility =
            binding.footerContainer.visibility
        binding.quickSnoozeDivider.visibility =
            binding.quickSnoozeContainer.visibility
        binding.editableSnoozeDivider.visibility =
            binding.quickSnoozeContainer.visibility
    }

    companion object {
        /**
         * Constant 0 kept on the companion.
         */
        const val defaultIndex = 0

        /**
         * Shows the empty-state text when the holder returns no sentences and hides it otherwise.
         * The list is then bound to a SoundListAdapter whose UiCallback gets the same recycler,
         * holder and fragment.
         */
        @JvmStatic
        fun bindSentences(
            recycler: RecyclerView, ctx: PatternLockHolder,
            it: ChallengeFragment
        ) {
            val random = ctx.getAll()
            if (random.isEmpty()) {
                it.sentencesView.findViewById<TextView>(R.id.background)
                    .visibility = View.VISIBLE
            } else it.sentencesView.findViewById<TextView>(R.id.background)
                .visibility = View.GONE

            recycler.adapter =
                SoundListAdapter(
                    random,
                    UiCallback(recycler, ctx, it),
                    1
                )

        }

        /**
         * Previews a dynamic time without touching the edited alarm. A throwaway alarm gets
         * "minutes&index" and updateTime computes its clock time for the hint. For minutes -10 and
         * index 1, the dynamicTime is "-10&1" and hint2 reads the "before" format with 10 and
         * entry 1.
         */
        @JvmStatic
        fun bindHint(
            dialog: View, it: ChallengeFragment, minutes: Ref.IntRef,
            dynamicIndex: Ref.IntRef,
            actuallyPlaying: Ref.ObjectRef<Any?>
        ) {

            val tempAlarm = AlarmUtils.newAlarm(it.requireContext())
            tempAlarm.dynamicTime = minutes.element.toString() + "&" + dynamicIndex.element
            tempAlarm.updateTime(it.requireContext())
            dialog.findViewById<TextView>(R.id.hint)
                .text = it.getString(R.string.set_for_x, tempAlarm.time)
            val units = dialog.context.resources.getStringArray(R.array.dynamic_times)[
                tempAlarm.dynamicTime.split("&")[1].toString().toInt()]
            dialog.findViewById<TextView>(R.id.hint2)
                .text =
                if (minutes.element > 0) dialog.context.getString(
                    R.string.n_min_after_x,
                    abs(minutes.element), units
                )
                else if (minutes.element == 0) units
                else dialog.context.getString(
                    R.string.n_min_before_x,
                    abs(minutes.element), units
                )
            // The start card's listener shares the same Ref holders, so it acts on whatever
            // minutes and index they hold when clicked.
            dialog.findViewById<MaterialCardView>(R.id.start)
                .setOnClickListener(
                    ActionClickListener3
                        (it, minutes, dynamicIndex, actuallyPlaying, 0)
                )
        }

        /**
         * Inflates the QR chooser and checks each required child in turn. If all are present it
         * builds the popup binding and starts SetupListTask with shared holders for the code list
         * and the dialog. Otherwise the first missing view's id leaves the run block and is thrown
         * as an error naming that resource.
         */
        @JvmStatic
        fun showQrChooser(it: ChallengeFragment) {

            val qrCodes = Ref.ObjectRef<Any?>()
            qrCodes.element = ArrayList<String>()
            val dialog = Ref.ObjectRef<Any?>()

            val view = it.layoutInflater.inflate(R.layout.qr_chooser_popup, null, false)
            val missingId = run {
                val bn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bn)
                    ?: return@run R.id.bn
                val close = ViewBindings.findChildViewById<MaterialButton>(view, R.id.close)
                    ?: return@run R.id.close
                val multipleSelectionBadge =
                    ViewBindings.findChildViewById<ImageView>(view, R.id.multipleSelectionBadge)
                        ?: return@run R.id.multipleSelectionBadge
                val multipleSelectionSwitch =
                    ViewBindings.findChildViewById<MaterialSwitch>(view, R.id.multipleSelectionSwitch)
                        ?: return@run R.id.multipleSelectionSwitch
                val newQR = ViewBindings.findChildViewById<MaterialButton>(view, R.id.newQR)
                    ?: return@run R.id.newQR
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                    ?: return@run R.id.recyclerView
                val save = ViewBindings.findChildViewById<MaterialButton>(view, R.id.save)
                    ?: return@run R.id.save

                val popupBinding = android.support.v4.media.d_2(
                    view as LinearLayout, bn, close, multipleSelectionBadge,
                    multipleSelectionSwitch, newQR, recyclerView, save, 3
                )
                val mDataList = ArrayList<Any?>()
                it.lifecycleScope.launch(
                    block = SetupListTask(qrCodes, it, popupBinding, mDataList, dialog)
                )
                // Returns from showQrChooser itself, so the throw below is reached only when a
                // required view is missing.
                return
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        /** Keeps the pattern grid size between 3 and 6. */
        /** Redraws a challenge's preview card (see [bindChallengeCard]), as its step buttons name it. */
        @JvmStatic
        fun updateChallenge(t: CompositeKey, touch: View, it: View, adapter: ChallengeFragment, unlockable: Boolean) =
            bindChallengeCard(t, touch, it, adapter, unlockable)

        /** A QR code was added: the QR chooser opens again, listing it. */
        @JvmStatic
        fun refreshQrList(it: ChallengeFragment) {
            it.challengesPopup?.dismiss()
            showQrChooser(it)
        }

        /**
         * Clamps the shared size to 3..6 and writes it back so the caller sees the clamped value.
         * 2 becomes 3, 7 becomes 6 and 4 stays 4. The label then reads "4×4" and the pattern view
         * is resized.
         */
        @JvmStatic
        fun updatePatternSize(
            o: Ref.IntRef,

            it: MaterialCardView,
            pattern: PatternLockView
        ) {
            if (o.element >= 3) {
                if (o.element > 6) o.element = 6
            } else

                o.element = 3
            it.findViewById<TextView>(R.id.counterCount)
                .text = o.element.toString() + "×" + o.element
            pattern.setSize(o.element)

        }

        /**
         * Premium users see the walk and light cards fully opaque with the plus icons hidden. Each
         * of the eight cards gets a ChallengeClickHandler with the full id list, its own id and
         * the dialog holder.
         */
        @JvmStatic
        fun showChallengePicker(it: ChallengeFragment) {
            val dialog = Ref.ObjectRef<Dialog>()
            val builder =
                MaterialAlertDialogBuilder(it.requireContext())
            builder.setNegativeButton(
                R.string.cancel, DialogActionListener(3)
            )

            val view = it.layoutInflater.inflate(R.layout.challenge_list, null)
            if (it.mainActivity.premium) {
                view.findViewById<View>(R.id.plusIcon1).visibility = View.GONE
                view.findViewById<View>(R.id.plusIcon2).visibility = View.GONE
                view.findViewById<View>(R.id.walk).alpha = 1f
                view.findViewById<View>(R.id.light).alpha = 1f
            }
            val ids: List<Int?> = listOf(
                R.id.qr, R.id.math, R.id.shake, R.id.type, R.id.walk, R.id.pattern, R.id.touch,
                R.id.light
            )
            for (cardId in ids) {
                val pathId = cardId!!

                view.findViewById<MaterialCardView>(pathId).setOnClickListener(
                    ChallengeClickHandler(
                        ids, pathId, dialog, it
                    )
                )
            }

            builder.setView(view)
            builder.setTitle(R.string.choose_challenge)
            // The holder is filled before show(), so any card click can already reach the created
            // dialog through it.
            dialog.element = builder.create()
            dialog.element.show()

        }

        /**
         * Without ACTIVITY_RECOGNITION the user first gets an explanation whose grant button uses
         * PermissionDialogClickListener code 4. With the permission, a number-entry dialog opens
         * and its save button passes the input view, fragment and key to ChallengeDialogListener
         * code 1.
         */
        @JvmStatic
        fun showStepsPicker(it: ChallengeFragment, x: CompositeKey) {
            if (!AppUtils.hasPermission(it.requireContext(), "android.permission.ACTIVITY_RECOGNITION")) {
                val builder = MaterialAlertDialogBuilder(it.requireContext())
                builder.setTitle(
                    it.resources.getString(
                        R.string.permission_required
                    )
                )
                builder.setMessage(
                    it.resources.getString(
                        R.string.activity_permission_desc
                    )
                )
                builder.setIcon(R.drawable.ic_walker)
                builder.setNegativeButton(
                    it.resources.getString(
                        R.string.cancel
                    ), DialogActionListener(8)
                )
                builder.setPositiveButton(
                    it.resources.getString(R.string.grant_permissoin),
                    PermissionDialogClickListener(it, 4)
                )
                builder.show()
            } else {
                val view =
                    LayoutInflater.from(it.requireContext())
                        .inflate(R.layout.numberpick_view, null)
                view.findViewById<View>(R.id.caution).visibility = View.GONE
                val dialog = Ref.ObjectRef<Dialog>()
                val builder = MaterialAlertDialogBuilder(it.requireContext())
                builder.setTitle(
                    it.resources.getString(R.string.how_many_steps)

                )

                builder.setIcon(R.drawable.ic_walker)
                builder.setNegativeButton(
                    it.resources.getString(R.string.cancel), DialogActionListener(9)
                )
                builder.setPositiveButton(
                    it.resources.getString(R.string.save), ChallengeDialogListener(view, it, x, 1)
                )
                builder.setView(view)
                dialog.element = builder.create()
                dialog.element.show()
                val et: EditText = view.findViewById(R.id.input)
                et.requestFocus()
                // Focus is requested at once, but ShowKeyboardRunnable is posted one second later,
                // once the dialog is on screen.
                et.postDelayed(ShowKeyboardRunnable(it, et, 1), 1000)
                // The editor action handler gets the dialog holder, already filled by create()
                // above.
                et.setOnEditorActionListener(EditorActionHandler(dialog, 1))
            }

        }

        /**
         * A preview text is set only for unlockable entries: math when major is 3 and typing when
         * it is 2. minor picks the difficulty label, with 0 to 4 running from very easy to very
         * hard and anything else giving an empty label. patch feeds the repeat count label.
         */
        @JvmStatic
        fun bindChallengeCard(
            t: CompositeKey,
            touch: View,
            it: View,
            adapter: ChallengeFragment,
            unlockable: Boolean
        ) {
            if (t.major ==
                3 && unlockable
            ) {
                (touch.findViewById<TextView>(R.id.previewText))
                    .text = AlarmUtils.mathPreview(
                    t.minor
                )
            } else if (t.major ==
                2 && unlockable
            ) {
                (touch.findViewById<TextView>(R.id.previewText))
                    .text = AlarmUtils.typingPreview(
                    t.minor
                )
            }
            ((it.findViewById<CardView>(R.id.bottom_diff_counter))
                .findViewById<TextView>(R.id.counterCount))
                .text = when (t.minor) {
                0 -> {
                    adapter.requireContext().getString(
                        R.string.veryEasy
                    )
                }

                1 -> {
                    adapter.requireContext().getString(
                        R.string.easy
                    )
                }

                2 -> {
                    adapter.requireContext().getString(
                        R.string.normal
                    )
                }

                3 -> {
                    adapter.requireContext().getString(
                        R.string.hard
                    )
                }

                4 -> {
                    adapter.requireContext().getString(
                        R.string.veryHard
                    )
                }

                else -> {
                    ""
                }
            }
            ((it.findViewById<CardView>(R.id.bottom_repeat_counter))
                .findViewById<TextView>(R.id.counterCount))
                .text = adapter.getString(
                R.string.times, t.patch
            )
        }

        /**
         * A section whose body is GONE expands, with the arrow turning 180→0 over 350 ms; any
         * other state collapses it, with the arrow turning back over 300 ms. Some sections carry
         * extra rules, and the snooze dividers are resynced at the end for every section.
         */
        @JvmStatic
        fun toggleSection(
            fragment: ChallengeFragment,
            arrow: ImageView, core: ViewGroup
        ) {
            val binding = fragment.binding
            if (core.visibility == View.GONE) {
                // Expand
                val rotateAnim = ObjectAnimator.ofFloat(arrow, "rotation", 180f, 0f)
                rotateAnim.duration = 350
                rotateAnim.start()
                core.visibility = View.VISIBLE
                when (core) {
                    binding.footerLayout -> {
                        // Expanding the snooze section shows its containers only when snoozes are
                        // enabled, matching updateCounters.
                        if (fragment.alarm.snoozeCount != 0)
                        {
                            binding.quickSnoozeContainer.visibility =
                                View.VISIBLE
                            binding.editableSnoozeContainer.visibility =
                                View.VISIBLE

                            binding.footerContainer.visibility = View.VISIBLE
                        }
                    }

                    binding.titleCardBinding
                        .c -> {
                        (binding.titleCardBinding
                            .d as TextView).text = ""
                    }

                    binding.noteCardBinding
                        .content -> {
                        // Expanding the note card shows the record button when no note exists and
                        // the play controls otherwise.
                        if (fragment.alarm.audioNoteUri.isEmpty()) {
                            binding.noteCardBinding
                                .audioNote.visibility = View.VISIBLE

                            binding.noteCardBinding
                                .audioNotePlay
                                .visibility = View.GONE
                        } else
                        {
                            binding.noteCardBinding.audioNote.visibility =
                                View.GONE

                            binding.noteCardBinding
                                .audioNotePlay.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                // Collapse
                val rotateAnim = ObjectAnimator.ofFloat(arrow, "rotation", 0f, 180f)
                rotateAnim.duration = 300
                rotateAnim.start()
                core.visibility = View.GONE
                when (core) {
                    // Collapsing the snooze section hides its containers whatever the snooze count
                    // is.
                    binding.footerLayout -> {
                        binding.footerContainer.visibility = View.GONE
                        binding.quickSnoozeContainer.visibility = View.GONE
                        binding.editableSnoozeContainer.visibility = View.GONE
                    }

                    binding.titleCardBinding
                        .c -> {
                        (binding.titleCardBinding
                            .d as TextView)
                            .text = (binding
                            .titleCardBinding
                            .g as EditText)
                            .text
                    }
                }
            }
            // Each divider copies its container's final visibility, so the dividers follow the
            // same rules as updateCounters.
            binding.snoozeDivider.visibility =
                binding.footerContainer.visibility
            binding.quickSnoozeDivider.visibility =
                binding.quickSnoozeContainer.visibility
            binding.editableSnoozeDivider.visibility =
                binding.quickSnoozeContainer.visibility

        }
    }
}

/** The editor's other name used by its callers. */
typealias AlarmEditorFragment = ChallengeFragment
