/*
 * Dispatches a single click handler on actionType, and each branch casts the three untyped
 * constructor arguments to the types that branch expects, so the arguments must match the chosen
 * actionType or the click fails with a ClassCastException. The branches start a quick-alarm
 * countdown, open pickers, dialogs, a bottom sheet or a popup menu, add a challenge to the edited
 * alarm, launch list-loading coroutines, or toggle a ringtone preview. Several branches read or
 * replace state kept on MainActivity: the countdown player and its Timer, the previewed ringtone,
 * and the stored callbacks onAdEvent and onBillingUpdate.
 */
package app.ui

import android.graphics.drawable.AnimatedVectorDrawable
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import app.data.CompositeKey
import app.data.SoundMix
import app.data.Alarm
import app.binding.QuickAlarmDialogBinding
import app.binding.SoundCardBinding
import com.sellefen.deLate.app.lock.PatternLockHolder
import com.sellefen.deLate.app.mute.MuteOption
import app.ui.showRingtoneSelectorPopup
import com.sellefen.deLate.app.preview.ResetPreviewAction
import app.ringtone.PlaybackCompletionListener
import app.ringtone.Ringtone
import app.ringtone.RingtoneViewHolder
import alarm.PreferenceReader
import com.sellefen.deLate.app.tools.RulerView
import java.util.Timer
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

// actionType selects which of the click actions below this listener performs
class ActionClickListener4(private val primary: Any, private val secondary: Any, private val tertiary: Any, private val actionType: Int) : View.OnClickListener {

    /**
     * The clicked view is read only by branch 7, which anchors a popup to it, and by the else
     * branch, which needs it to be an ImageView. A null view throws in those two branches and is
     * ignored by every other branch.
     */
    override fun onClick(view: View?) {
        when(actionType) {
            3 -> {
                val mainActivity = primary as MainActivity
                val binding = secondary as QuickAlarmDialogBinding
                val quickAlarmDialog = tertiary as Ref.ObjectRef<*>
                // The ruler value is rounded to whole minutes and then turned into seconds. For
                // example, 14.6 rounds to 15 minutes, so the counter starts at 900.
                val rulerValue = (binding.ruler as RulerView).value
                val minutes = rulerValue.roundToInt()
                val quickAlarmCountDownCallback = MainStateCallback(mainActivity, 1)
                // The remaining seconds are boxed in a mutable reference so that the scheduled
                // task receives a counter it can change rather than a copied Int.
                val atomicInteger = Ref.IntRef()
                atomicInteger.element = minutes * 60
                val countDownTimer = mainActivity.player
                val boolean = countDownTimer.isRunning
                var timer: Timer = countDownTimer.timer
                // A cancelled java.util.Timer cannot schedule new tasks. So when a countdown is
                // already running, the old timer is cancelled, which drops its task, and a fresh
                // Timer is stored on the player. When nothing is running, the existing timer is
                // reused.
                if(boolean) {
                    timer.cancel()
                    timer = Timer()
                    countDownTimer.timer = timer
                }
                val t = CountdownTask(atomicInteger, countDownTimer, quickAlarmCountDownCallback)
                // The first tick comes after 1000 ms and then every 1000 ms. Fixed-rate scheduling
                // catches up on late ticks instead of drifting.
                timer.scheduleAtFixedRate(t, 1000, 1000)
                // Setting this flag makes the next quick-alarm click take the replace-timer path
                // above.
                countDownTimer.isRunning = true
                // The dialog reference may not be filled yet, so the cast is nullable and
                // dismissing is skipped when it is null.
                val dialogHelper = quickAlarmDialog.element as AlertDialog?
                dialogHelper?.dismiss()
            }
            5 -> {
                val activity = primary as MainActivity
                val ringtone = secondary as Alarm
                val binding = tertiary as QuickAlarmDialogBinding

                // The alarm's current ringtone URI is passed in, and the outcome of the selector
                // is handed to an AlarmUpdateAction built with this alarm and the dialog binding.
                showRingtoneSelectorPopup(
                    activity,
                    ringtone.ringtoneUri,
                    AlarmUpdateAction(2, ringtone, binding)
                )
            }
            4 -> {
                val card: PanelFragment = primary as PanelFragment
                val btn = secondary as View
                val todos = tertiary as RecyclerView
                val context = card.requireContext()
                // A new bottom sheet is built on each click. Its layout is inflated without a
                // parent and attached later by setContentView.
                val sheet = BottomSheetDialog(context)
                val inflater = sheet.layoutInflater
                val layoutRes = R.layout.events
                val eventSheetView: View = inflater.inflate(layoutRes, null)
                val titleView = eventSheetView.findViewById<TextView>(R.id.title)
                val string = card.getString(R.string.completed_tasks)
                titleView.text = string
                val eventsRecyclerView = eventSheetView.findViewById<RecyclerView>(R.id.events)
                val requireContext = card.requireContext()
                // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
                val layoutManager = LinearLayoutManager(requireContext, 1, false)
                eventsRecyclerView.layoutManager = layoutManager
                // The sheet's own lifecycleScope is used, so the loading coroutine is cancelled
                // when the sheet's lifecycle is destroyed, not when the fragment's is.
                val lifecycleOwner = sheet.lifecycleScope
                val coroutine = TodoListCoroutine(eventsRecyclerView, card, btn, todos, null) as suspend CoroutineScope.() -> Unit
                // lifecycleScope dispatches on the main thread, and the coroutine is launched
                // before the content view is set and the sheet is shown.
                lifecycleOwner.launch(block = coroutine)
                sheet.setContentView(eventSheetView)
                sheet.show()
            }
            0 -> {
                val viewModel = primary as AlarmEditorFragment
                val challengeId = secondary as CompositeKey
                val popup = tertiary as BottomSheetDialog
                val mainActivity = viewModel.requireActivity() as MainActivity
                val premium = mainActivity.premium
                // Free users can add only a single challenge
                if(premium) {
                    // Premium users add without limit. Free users reach the else-if branch and add
                    // only when the list is empty. When a free user already has a challenge,
                    // nothing happens and the popup stays open.
                    viewModel.alarm.challenges.add(challengeId.toString())
                    // The add-challenge card is hidden once a third challenge exists, for example
                    // when the size goes from 2 to 3. In the free branch the size is 1 after
                    // adding, so this check never passes there.
                    if(viewModel.alarm.challenges.size > 2)
                        viewModel.binding.cardChBinding.root.visibility = View.GONE
                    // Any exception from stopping the light sensor is swallowed, so the challenge
                    // list is still rebuilt and the popup still dismissed.
                    try {
                        viewModel.lightSensor.stopListening()
                    } catch (e: Exception) {}
                    viewModel.setupChallenges(-1)
                    popup.dismiss()
                }
                else if(viewModel.alarm.challenges.isEmpty()) {
                    val alarm = viewModel.alarm
                    alarm.challenges.add(challengeId.toString())
                    if(viewModel.alarm.challenges.size > 2)
                        viewModel.binding.cardChBinding.root.visibility = View.GONE
                    try {
                        viewModel.lightSensor.stopListening()
                    } catch (e: Exception) {}
                    viewModel.setupChallenges(-1)
                    popup.dismiss()
                }
            }

            1 -> {
                val viewModel = primary as AlarmEditorFragment
                val binding = secondary as PatternLockHolder
                val recyclerView = tertiary as RecyclerView
                // Despite its name, this holds the text for the Save button, which is used as the
                // positive button label below.
                val requireContext = viewModel.resources.getString(R.string.save)
                val inflater = viewModel.layoutInflater
                val layoutRes = R.layout.edit_text2
                val editLayout = inflater.inflate(layoutRes, null) as LinearLayout
                val requireContext1 = viewModel.requireContext()
                val materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext1)
                materialAlertDialogBuilder.setIcon(R.drawable.ic_keyboard)
                val string = viewModel.resources.getString(R.string.cancel)
                val clickListener = DialogActionListener(10)
                materialAlertDialogBuilder.setNegativeButton(string, clickListener)
                // The positive listener receives the inflated edit layout together with the
                // fragment, the lock holder and the list, so it can act on what was typed when
                // Save is pressed.
                val listener = DialogClickListener(editLayout, viewModel, binding, recyclerView, 1)
                materialAlertDialogBuilder.setPositiveButton(requireContext, listener)
                materialAlertDialogBuilder.setView(editLayout)
                materialAlertDialogBuilder.show()
            }
            2 -> {
                val d = primary as AlertDialog
                val activity = secondary as MainActivity
                val action = tertiary as Function2<*, *, *>
                // The calling dialog is dismissed first, in both the permission-missing and the
                // permission-granted outcomes.
                d.dismiss()
                val i = 0
                // The adapter wraps the action passed in, but it is installed only when the
                // permission is already held.
                val adapter = CallbackAdapter(action, i)
                val music = "android.permission.READ_MEDIA_AUDIO"
                val permission = AlarmUtils.hasPermission(activity, music)
                // Without READ_MEDIA_AUDIO, an explanatory dialog is shown instead of the picker.
                // Its grant button goes to MainDialogClickListener with code 5, and the picker is
                // not launched on this click.
                if(!permission) {
                    val requireContext = activity.getString(R.string.permission_required)
                    val activity1 = activity
                    val string = activity.getString(R.string.music_permission_desc)
                    val builder = MaterialAlertDialogBuilder(activity1)
                    builder.setTitle(requireContext)
                    builder.setMessage(string)
                    builder.setIcon(R.drawable.ic_musics)
                    val string1 = activity.getString(R.string.cancel)
                    val listener = DialogActionListener(16)
                    builder.setNegativeButton(string1, listener)
                    val string2 = activity.getString(R.string.grant_permissoin)
                    val listener1 = MainDialogClickListener(activity, 5)
                    builder.setPositiveButton(string2, listener1)
                    builder.show()
                }
                else {
                    // The callback is stored on the activity before launching, so it is in place
                    // when the launcher's result comes back.
                    activity.onAdEvent = adapter
                    activity.permissionLauncher.launch("audio/*")
                }
            }

            6 -> {
                val viewModel = primary as SettingsFragment
                val altSetting = secondary as SoundCardBinding
                val defaultPrayerDialog = tertiary as Ref.ObjectRef<*>
                val titleRes = R.string.prayer_method
                val requireContext1 = viewModel.requireContext()
                val materialAlertDialogBuilder1 = MaterialAlertDialogBuilder(requireContext1)
                materialAlertDialogBuilder1.setTitle(titleRes)
                val i = 8
                // The shared holder and the card binding are passed to the item handler. setItems
                // reports the tapped index of the prayer_methods array as the listener's which
                // argument.
                val listener = DialogClickHandler(viewModel, altSetting, defaultPrayerDialog, i)
                materialAlertDialogBuilder1.setItems(R.array.prayer_methods, listener)
                materialAlertDialogBuilder1.setNegativeButton(R.string.cancel, DialogActionListener(18))
                materialAlertDialogBuilder1.show()

            }
            7 -> {
                val viewModel = primary as SettingsFragment
                val option = secondary as PreferenceReader
                // Here option holds the PreferenceReader and preferenceReader holds the
                // MuteOption, and they go to MuteDurationMenuListener in that order.
                val preferenceReader = tertiary as MuteOption
                val context = viewModel.requireContext()
                val view1 = view as View
                val popup = PopupMenu(context, view1)
                val clickListener = MuteDurationMenuListener(option, preferenceReader, viewModel)
                popup.setOnMenuItemClickListener(clickListener)
                val i = R.menu.mute_challenge
                popup.inflate(i)
                popup.show()
            }
            8 -> {
                val viewModel = primary as SoundFragment
                val soundMix = secondary as SoundMix
                val recyclerView = tertiary as RecyclerView
                // This is the fragment's lifecycleScope, so the refresh is cancelled when the
                // fragment itself is destroyed.
                val lifecycleOwner = viewModel.lifecycleScope
                val coroutine = suspend { refreshListCoroutine(viewModel, soundMix, recyclerView) }
                lifecycleOwner.launch { coroutine.invoke() }
            }
            else -> {
                val isPlaying: Ref.BooleanRef = primary as Ref.BooleanRef
                val adapter: RingtoneViewHolder = secondary as RingtoneViewHolder
                val data: Ringtone = tertiary as Ringtone
                val activity: MainActivity = adapter.activity
                // emptyAlarm holds the ringtone currently being previewed. The click counts as a
                // stop request only when it matches the clicked ringtone.
                val uri = activity.emptyAlarm
                isPlaying.element = uri == data
                val previewBtn: ImageView = view as ImageView
                // For example, if A is previewing and B is tapped, B differs from A, so B starts
                // playing. Tapping B again matches it, and resetPreview stops the preview.
                if (!isPlaying.element) {
                    activity.emptyAlarm = data
                    val mp: MediaPlayer = adapter.player
                    // The shared player is reset so that setDataSource is called from the idle
                    // state. This also stops any preview that is still playing.
                    mp.reset()
                    previewBtn.setImageResource(R.drawable.avd_anim)
                    val drawable = previewBtn.drawable
                    (drawable as AnimatedVectorDrawable).start()
                    mp.isLooping = false
                    mp.setDataSource(adapter.context, data.uri)
                    // The completion listener receives the same isPlaying reference, so the end of
                    // playback can change the state this click set.
                    mp.setOnCompletionListener(PlaybackCompletionListener(adapter, previewBtn, isPlaying))
                    // prepare() is synchronous and blocks the main thread until the ringtone is
                    // ready to start.
                    mp.prepare()
                    mp.start()
                    isPlaying.element = true
                    // The callback stored by the previous preview runs before it is replaced by a
                    // ResetPreviewAction bound to this button, so only the newest button keeps a
                    // pending reset.
                    activity.onBillingUpdate.invoke()
                    activity.onBillingUpdate = ResetPreviewAction(previewBtn, 4)
                }
                else adapter.resetPreview(previewBtn, isPlaying)
            }
        }
    }

}
