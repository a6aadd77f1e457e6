/*
 * Handles every click in the alarm editor through one listener class, picking the action from the
 * integer id given at construction and working on the fields of the ChallengeFragment it holds.
 * Most branches edit the fragment's shared alarm object, toggle parts of its binding, or open
 * dialogs and popups whose callbacks are further listener objects given the same fragment. The
 * fragment's previewPlayer is shared state: action 3 starts or stops the ringtone preview, and
 * actions 4, 17 and 18 reset or release it before moving on. The dynamic time branch builds a
 * dialog whose widgets share mutable holders, so an edit in one widget is seen by the others and
 * by the dialog itself.
 */
package app.ui

import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope

import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.RingActivity
import app.ui.resolveSoundUri
import app.ui.setSoundDataSource
import app.ui.showRingtoneSelectorPopup
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.jvm.internal.Ref.ObjectRef as DialogBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.ui.ChallengeFragment.Companion.showChallengePicker
import app.ui.PlaybackCompletionListener as PreviewCompletionListener
import kotlin.jvm.internal.Ref.IntRef as AttemptCounter

/**
 * One instance is made per clickable control, and actionId picks the branch in onClick. Any id not
 * matched below falls to the last branch, which dismisses the sentences popup.
 */
class EditorClickListener(val fragment: ChallengeFragment, val actionId : Int) : View.OnClickListener{
    /**
     * Only action 3 uses the clicked view. The other branches ignore it, so a null view is
     * harmless there.
     */
    override fun onClick(v: View?) {
        // Inside this block, names like alarm, binding, activity and previewPlayer resolve against
        // the fragment, not the listener.
        with(fragment){
            when(actionId){
                0 -> {
                    codeScanner.b()
                    codeScanner.l()
                    // The safe call makes this a no-op when no challenges popup has been created.
                    challengesPopup?.dismiss()
                }
                1 -> {
                    Toast.makeText(
                        requireContext(),
                        R.string.soon,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                2 -> {
                    // A tap while a dynamic time is set clears it and goes back to the fixed time
                    // picker. It also resets the alarm name, the title text and the title edit
                    // field to the good_morning string.
                    if (alarm.dynamicTime != "") {
                        binding.timePickerLayout.visibility = View.VISIBLE
                        binding.dynamicTimeDisplay.visibility = View.GONE

                        alarm.name = getString(R.string.good_morning)
                        binding.titleCardBinding.titleText.text = getString(R.string.good_morning)
                        binding.titleCardBinding.titleEdit.setText(getString(R.string.good_morning))
                        binding.titleCardBinding.root.visibility = View.VISIBLE

                        // An empty string is the marker for "no dynamic time" that every branch of
                        // this action tests against.
                        alarm.dynamicTime = ""
                    } else if (AlarmUtils.getPref(
                            requireContext(),
                            "location",
                            ""
                        ) == ""
                    ) {
                        // When no location is saved, the permission dialog is shown instead, and
                        // the dynamic time dialog does not open on this tap.
                        LocationFetcher(requireActivity()).showLocationPermissionDialog(
                            layoutInflater,
                            requireActivity(), WelcomeAction(fragment, 0)
                        )
                    } else {
                        // Spinner position. It comes from the second '&'-separated field of
                        // dynamicTime when one is set, otherwise 1. For "-5&1" it is 1.
                        val timeIndex = AttemptCounter().apply {
                            element = if (alarm.dynamicTime != "") {
                                alarm.dynamicTime.split(
                                    "&"
                                )[1].toInt()
                            } else
                                1
                        }
                        // Signed minute offset from the chosen time, taken from the first
                        // '&'-separated field, with -5 as the default. A negative value means
                        // before, a positive one after.
                        val minuteOffset = AttemptCounter().apply {
                            element = if (alarm.dynamicTime != "") {
                                alarm.dynamicTime.split(
                                    "&"
                                )[0].toInt()
                            } else {
                                -5
                            }
                        }


                        // The dialog is created only at the end of this branch. The listeners
                        // wired below get this holder rather than the dialog, so they can reach it
                        // once element is set.
                        val dialogHolder = DialogBox<Any?>()
                        val builder = DialogBuilder(requireContext())
                        val dialogView = fragment.getLayoutInflater().inflate(R.layout.dynamic_time_picker, null)
                        val spinner = dialogView.findViewById<Spinner>(R.id.spinner)
                        // minuteOffset and timeIndex are mutable IntRef holders. Passing the same
                        // instances to the hint, the spinner listener, the text watcher and the
                        // before/after toggle keeps their view of the offset and index in step.
                        ChallengeFragment.bindHint(dialogView, fragment, minuteOffset, timeIndex, dialogHolder)

                        val adapter = ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_spinner_item,
                            dialogView.resources.getStringArray(R.array.dynamic_times_not_muslim)
                        )
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        spinner.adapter = adapter
                        // The selection is applied before the listener is attached. That order
                        // means setting the start position does not go through
                        // SpinnerSelectionListener.
                        spinner.setSelection(timeIndex.element)
                        spinner.onItemSelectedListener = SpinnerSelectionListener(dialogView, fragment, timeIndex, minuteOffset, dialogHolder)


                        val cityTextView =
                            dialogView.findViewById<TextView>(R.id.cityName)
                        // The saved city name fills the horizon label, and an empty pref falls
                        // back to the unknown_city string.
                        cityTextView.text = getString(
                            R.string.ofoq,
                            (AlarmUtils.getPref(
                                requireContext(),
                                "cityName",
                                ""
                            ) as String).takeIf { it != "" } ?: getString(R.string.unknown_city)
                        )
                        cityTextView.setOnClickListener(ScannerDialogListener(dialogHolder, fragment, 0))

                        val differenceMinutes =
                            dialogView.findViewById<EditText>(R.id.differenceMinutesEditText)
                        // Only the magnitude goes into the field, and the sign is shown by the
                        // before/after label. An offset of -5 shows "5" with "before".
                        differenceMinutes.setText(abs(minuteOffset.element).toString())
                        differenceMinutes.addTextChangedListener(
                            SearchTextWatcher(
                                dialogView,
                                fragment,
                                minuteOffset,
                                timeIndex,
                                dialogHolder
                            )
                        )
                        // Focus lands on the minutes field so the user can type as soon as the
                        // dialog appears.
                        differenceMinutes.requestFocus()

                        val differenceMethodTextView =
                            dialogView.findViewById<TextView>(R.id.differenceMethod)
                        // Zero counts as after, because only negative offsets pick the before
                        // string.
                        differenceMethodTextView.text =
                            getString(if (minuteOffset.element < 0) R.string.before else R.string.after)
                        differenceMethodTextView.setOnClickListener(
                            ActionClickListener(
                                dialogView,
                                fragment,
                                minuteOffset,
                                timeIndex,
                                dialogHolder
                            )
                        )

                        builder.setView(dialogView)
                        builder.setTitle(R.string.select_dynamic_time)
                        builder.setMessage(R.string.dynamic_bubble_tip)
                        // show() returns the dialog, which is stored so the listeners created
                        // earlier can reach it.
                        dialogHolder.element = builder.show()
                    }
                }

                3 -> {
                    // Asserts the clicked view up front, so a null view throws before any volume
                    // or audio mode change is made.
                    v!!
                    context?.let {
                        AlarmUtils.applyAudioMode(it, audioManager)
                    }
                    // streamType is raised to maxVolume on every tap, before the code knows
                    // whether this tap starts or stops the preview.
                    audioManager.setStreamVolume(
                        streamType,
                        maxVolume,
                        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                    )

                    // A tap while the preview is playing stops it
                    try {
                        // MediaPlayer.isPlaying throws IllegalStateException on a released player.
                        // The empty catch lets such a tap fall through and start a new preview.
                        if (previewPlayer.isPlaying) {
                            (v as ImageView).setImageResource(R.drawable.avd_anim_bw)
                            (((v as ImageView).drawable) as AnimatedVectorDrawable).start()
                            // The released player is replaced with a fresh one, so later branches
                            // that call reset or release on previewPlayer have a valid object.
                            previewPlayer.release()
                            previewPlayer = MediaPlayer()
                            return
                        }
                    } catch (e: java.lang.Exception) {
                    }
                    (v as ImageView).setImageResource(R.drawable.avd_anim)
                    (((v as ImageView).drawable) as AnimatedVectorDrawable).start()
                    // Two ways to build the player. When audio is ready, MediaPlayer.create with
                    // the resolved URI returns an already prepared player on the music stream at
                    // full volume. Otherwise a player is set up by hand with the usage from
                    // defaultStream and the alarm's own volume.
                    previewPlayer = if (AlarmUtils.isAudioReady(requireContext())) {
                        audioManager.setStreamVolume(
                            AudioManager.STREAM_MUSIC,
                            maxVolume,
                            AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                        )
                        MediaPlayer.create(
                            requireContext(),
                            resolveSoundUri(requireContext(), Uri.parse(alarm.ringtoneUri))
                        )
                    }
                    else MediaPlayer().apply {
                        setAudioAttributes(
                            AudioAttributes.Builder().setUsage(
                                defaultStream
                            ).setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                                .setContentType(
                                    AudioAttributes.CONTENT_TYPE_MUSIC
                                ).build()
                        )
                        // alarm.volume is on a 0 to 10 scale. A volume of 7 gives 0.7 on each
                        // channel.
                        setVolume(
                            alarm.volume / 10f,
                            alarm.volume / 10f
                        )
                        // Only this branch registers the completion listener. Players from
                        // MediaPlayer.create get none here.
                        setOnCompletionListener(PreviewCompletionListener(fragment, 1))
                        setSoundDataSource(
                            this,
                            requireContext(),
                            alarm.ringtoneUri.toUri()
                        )
                        // prepare() is synchronous, so start() below is valid as soon as this
                        // returns.
                        prepare()
                    }
                    previewPlayer.start()
                }

                4 -> {
                    // reset() stops a running preview before the ringtone chooser opens.
                    // AlarmFieldUpdater then receives the choice.
                    previewPlayer.reset()
                    showRingtoneSelectorPopup(
                        requireActivity() as MainActivity,
                        alarm.ringtoneUri,
                        AlarmFieldUpdater(fragment, 1)
                    )
                }
                5 -> {
                    // snoozeTime is kept from going below 1. The matching increase stops at 30, so
                    // taps at a limit only refresh the counters.
                    if (alarm.snoozeTime != 1) {
                        alarm.snoozeTime--
                    }
                    // The counters are redrawn even when the value did not change.
                    updateCounters()
                }

                6 -> {
                    if (alarm.snoozeTime != 30) {
                        alarm.snoozeTime++
                    }
                    updateCounters()
                }

                7 -> {
                    // The same toggleSection call drives every collapsible card. It takes the
                    // arrow icon and the content view it shows or hides.
                    toggleSection(binding.repeatExpand, binding.daysRecyclerView)
                }

                8 -> {
                    toggleSection(
                        binding.noteCardBinding.expandIcon,
                        binding.noteCardBinding.content
                    )
                }

                9 -> {
                    toggleSection(
                        binding.soundCardBinding.expandIcon,
                        binding.soundCardBinding.container
                    )
                }

                10 -> {
                    toggleSection(binding.cardChBinding.expandIcon, binding.cardChBinding.container)
                }

                11 -> {
                    toggleSection(
                        binding.featuresCardBinding.expandIcon,
                        binding.featuresCardBinding.container
                    )
                }

                12 -> {
                    toggleSection(binding.snoozeExpand, binding.snoozeCountContainer)
                }

                13 -> {
                    // Closing goes through the dialog's own back handling. This throws if the
                    // fragment's dialog is null.
                    dialog!!.onBackPressed()
                }

                14 -> {
                    toggleSection(
                        binding.descCardBinding.expandIcon,
                        binding.descCardBinding.cardContent
                    )
                }

                15 -> {
                    toggleSection(
                        binding.titleCardBinding.expandIcon,
                        binding.titleCardBinding.cardContent
                    )
                }

                16 -> {
                    // A free user with exactly one challenge and no pending save gets the premium
                    // prompt instead of a second challenge. In every other case the picker opens.
                    if (alarm.challenges.size == 1 && (requireActivity() as MainActivity).premium.not() && hasPendingSave.not()) {
                        activity.showPremiumRequired(
                            R.string.upgrade_to_add_multiple_challenges,
                            WelcomeAction(fragment, 2)
                        )
                    } else showChallengePicker(fragment)
                }

                17 -> {
                    // The alarm id is saved as lastRingedId before the ring screen starts.
                    AlarmUtils.setPrefValue(requireContext(), "lastRingedId", alarm.alarmId)
                    previewPlayer.release()
                    previewPlayer = MediaPlayer()
                    startActivity(
                        Intent(
                            requireContext(),
                            RingActivity::class.java
                        ).apply {
                            // Six values are packed into one extra, joined by "&^^&", in this
                            // order: name, challenges, ringtone URI, current slider volume,
                            // vibrate, gentleVolume. The slider value is read from the view, so
                            // unsaved volume changes are included.
                            putExtra(
                                "previewAlarm",
                                "${alarm.name}&^^&${alarm.challenges}&^^&${alarm.ringtoneUri}&^^&${binding.soundCardBinding.volumeSlider.value}&^^&${alarm.vibrate}&^^&${alarm.gentleVolume}"
                            )
                        })
                }

                18 -> {
                    Log.e("TAGGG", "setUpOnClicks: ${alarm.challenges}")
                    previewPlayer.release()
                    alarm.enabled = true
                    // The wake recheck interval is kept only for premium users with the feature
                    // switch on. In every other case it is set to 0.
                    if (activity.premium) {
                        if (binding.featuresCardBinding.featureSwitch.isChecked.not()) {
                            alarm.wakeRecheckSeconds = 0
                        }
                    } else {
                        alarm.wakeRecheckSeconds = 0
                    }
                    // The default of -2 is used when no alarm is ongoing, so the comparison only
                    // matches when a real ongoing id equals this alarm's id.
                    if (AlarmUtils.getPref(
                            requireContext(),
                            "ongoingAlarmId",
                            -2
                        ) == alarm.alarmId
                    ) {
                        Toast.makeText(
                            requireContext(),
                            R.string.cant_update_ongoing_alarm,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The sync runs in the fragment's lifecycleScope, so it is cancelled if
                        // the fragment's lifecycle is destroyed first.
                        lifecycleScope.launch {
                            SyncAlarmCoroutine(fragment).invoke()
                        }
                    }

                }

                19 -> {
                    AlarmUtils.postUpdate(SettingsViewRunnable(fragment, 7))
                    // Clearing the URI and swapping the display for the input removes the attached
                    // audio note. The runnable is handed to AlarmUtils.postUpdate first.
                    alarm.audioNoteUri = ""
                    binding.noteCardBinding.noteInput.visibility = View.VISIBLE
                    binding.noteCardBinding.noteDisplay.visibility = View.GONE
                }

                20 -> {
                    // Two gates come before recording: premium status first, then the
                    // READ_MEDIA_AUDIO permission.
                    if ((requireActivity() as MainActivity).premium.not()) {
                        activity.showPremiumRequired(R.string.upgrade_to_use_an, null)
                    } else {
                        if (AlarmUtils.hasPermission(requireContext(), "android.permission.READ_MEDIA_AUDIO")
                                .not()
                        ) {
                            DialogBuilder(requireContext()).apply {
                                setTitle(resources.getString(R.string.permission_required))
                                setMessage(resources.getString(R.string.music_permission_desc))
                                setIcon(R.drawable.ic_musics)
                                setNegativeButton(
                                    resources.getString(R.string.cancel),
                                    DialogActionListener(2)
                                )
                                // PermissionDialogClickListener handles the grant, and this tap
                                // does not start recording afterwards.
                                setPositiveButton(
                                    resources.getString(R.string.grant_permissoin),
                                    PermissionDialogClickListener(fragment, 1)
                                )
                            }.show()
                        } else startActivityForResult(
                            Intent("android.provider.MediaStore.RECORD_SOUND"),
                            75
                        )
                    }
                }

                21 -> {
                    // snoozeCount stays within 0 to 5, matching the guard in action 22.
                    if (alarm.snoozeCount != 0) {
                        alarm.snoozeCount--
                    }
                    updateCounters()
                }

                22 -> {
                    if (alarm.snoozeCount != 5) {
                        alarm.snoozeCount++
                    }
                    updateCounters()
                }

                else -> {
                    // This catch-all throws if sentencesPopup is null.
                    sentencesPopup!!.dismiss()
                }
            }
        }
    }
}
