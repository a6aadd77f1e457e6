/*
 * One function object stands in for many callbacks. The kind, fixed at construction, picks a
 * branch of invoke; first and second hold that branch's captured values, and the single argument
 * carries the event data. The branches run SQL or insert an Info row, handle a challenge screen's
 * audio note and challenge list, post pomodoro updates, count finished downloads, refresh a sound
 * row, track light-sensor progress and apply a ringtone load result. Each branch casts its inputs
 * to fixed types, so a kind paired with other values throws ClassCastException.
 */
package app.ui.callbacks

import android.graphics.drawable.AnimatedVectorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import ui.DeferredAction
import app.challenge.LightChallengeFragment
import app.data.Info
import app.ringtone.RingtoneChooserFragment
import app.sensor.SensorWatcher
import app.timer.PomodoroInstance
import app.timer.PomodoroModel
import app.todo.PremiumFragment
import app.ui.ActionClickListener2
import app.ui.AlarmUtils
import app.ui.ChallengeFragment
import app.ui.DialogActionListener
import app.ui.PermissionDialogClickListener
import app.ui.PlayClickListener
import app.ui.PlaybackCompletionListener
import app.ui.SettingsViewRunnable
import app.ui.TimerFragment

import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sellefen.deLate.app.R

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/** Shared callback; [kind] selects which behaviour runs on [invoke]. */
class ModelListener(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * Stores name as first and holder as second, the order that branch 7 reads them back in.
     */
    constructor(holder: PremiumFragment, name: String) : this(7, name, holder)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val sql = first as String
                val args = second as Array<Any?>
                val db = value as SupportSQLiteDatabase
                // The args array is bound to the statement's placeholders in order.
                db.execSQL(sql, args)
            }
            1 -> {
                val holder = first as SupportSQLiteStatement
                val db = value as SupportSQLiteDatabase
                holder.javaClass
                db.compileStatement(null!!)
                holder.javaClass
                throw NullPointerException()
            }
            2 -> {
                val z0 = first as ChallengeFragment
                val p = second as Ref.ObjectRef<*>
                val view = value as ImageView
                z0.audioNotePlayer.release()
                // The old player is released before a new one for the same audio note uri replaces
                // it, so only one player is held at a time.
                z0.audioNotePlayer = MediaPlayer.create(z0.requireContext(), Uri.parse(z0.alarm.audioNoteUri))
                view.setImageResource(R.drawable.avd_anim_bw)
                val drawable = view.drawable
                (drawable as AnimatedVectorDrawable).start()
                view.setOnClickListener(PlayClickListener(1, p))
            }
            3 -> {
                val z0 = first as ChallengeFragment
                val l = second as (ImageView) -> Unit
                val view = value as View
                val context = z0.requireContext()
                // Without the audio permission, only the explanation dialog appears and no
                // playback is tried.
                if (!AlarmUtils.hasPermission(context, "android.permission.READ_MEDIA_AUDIO")) {
                    val builder = MaterialAlertDialogBuilder(z0.requireContext())
                    builder.setTitle(z0.resources.getString(R.string.permission_required))
                    builder.setMessage(z0.resources.getString(R.string.music_permission_desc))
                    builder.setIcon(R.drawable.ic_musics)
                    builder.setNegativeButton(z0.resources.getString(R.string.cancel), DialogActionListener(1))
                    builder.setPositiveButton(z0.resources.getString(R.string.grant_permissoin), PermissionDialogClickListener(z0, 0))
                    builder.show()
                } else {
                    try {
                        z0.audioNotePlayer.start()
                    } catch (e: Exception) {
                        // This exception means no player has been assigned yet, so one is built
                        // from the alarm's uri and started. Any other failure shows a toast and
                        // runs SettingsViewRunnable instead.
                        if (e is UninitializedPropertyAccessException) {
                            val player = MediaPlayer.create(z0.requireContext(), Uri.parse(z0.alarm.audioNoteUri))
                            z0.audioNotePlayer = player
                            z0.audioNotePlayer.start()
                        } else {
                            Toast.makeText(z0.requireContext(), "File no longer available", Toast.LENGTH_SHORT).show()
                            AlarmUtils.execute(SettingsViewRunnable(z0, 6))
                        }
                    }
                    // This runs after either outcome above, including the failure path, and then
                    // the icon and click handler switch to the playing state.
                    z0.audioNotePlayer.setOnCompletionListener(PlaybackCompletionListener(z0, 0))
                    val view1 = view as ImageView
                    view1.setImageResource(R.drawable.avd_anim)
                    val drawable = view1.drawable
                    (drawable as AnimatedVectorDrawable).start()
                    view.setOnClickListener(ActionClickListener2(0, l))
                }
            }
            4 -> {
                val z0 = first as ChallengeFragment
                val view = second as RecyclerView
                val intValue = value as Int
                // A valid position removes that challenge and notifies the adapter at the same
                // index, for example 2 of 5 removes the third. Any other value, such as -1, clears
                // all challenges and hides the list.
                if (intValue >= 0 && intValue < z0.alarm.challenges.size) {
                    val g = z0.binding
                    (g.challengesCardBinding.card as MaterialCardView).visibility = View.VISIBLE
                    z0.alarm.challenges.removeAt(intValue)
                    val adapter = view.adapter!!
                    adapter.notifyItemRemoved(intValue)
                } else {
                    z0.alarm.challenges = ArrayList()
                    view.visibility = View.GONE
                }
            }
            5 -> {
                val fragment = first as TimerFragment
                val model = second as PomodoroModel
                val instance = value as PomodoroInstance
                val activity = fragment.activity
                // When the fragment has no activity, the update is dropped rather than posted to
                // the UI thread.
                if (activity != null) {
                    activity.runOnUiThread(DeferredAction(fragment, instance, model, 5))
                }
            }
            6 -> {
                val counter = first as Ref.IntRef
                val onDownloadCompleted = second as Function0<*>
                value as String
                // Each call lowers the shared counter, and completion fires only when it reaches
                // exactly zero. Starting at 3, the third call invokes onDownloadCompleted and
                // dismisses the download dialog if one is showing.
                if (--counter.element == 0) {
                    onDownloadCompleted.invoke()
                    val dialog = AlarmUtils.downloadDialog
                    dialog?.dismiss()
                }
            }
            7 -> {
                val fragment = second as PremiumFragment
                val name = first as String
                val uri = value as Uri
                val adapter = fragment.bindingAdapter
                if (adapter != null) {
                    val list = AlarmUtils.soundList
                    var found: Any? = null
                    for (item in list) {
                        // Finds the first sound whose third component equals name. If none
                        // matches, found stays null and the position passed is that of a null
                        // entry.
                        if ((item as Triple<*, *, *>).third == name) {
                            found = item
                            break
                        }
                    }
                    adapter.notifyItemChanged(list.indexOf(found))
                }
            }
            8 -> {
                val fragment = first as LightChallengeFragment
                val sensor = second as SensorWatcher
                val value1 = value as Float
                if (!fragment.ringActivity.stopRequested) {
                    val textView = fragment.rootView.findViewById<TextView>(R.id.fuck)
                    val os = arrayOfNulls<Any>(1)
                    os[0] = fragment.progressBar.progressMax.toInt()
                    // The label shows the target as progressMax truncated to an int, and the
                    // current reading is shown rounded.
                    textView.setText(fragment.getString(R.string.lighen_up_the_room, *os))
                    fragment.rootView.findViewById<TextView>(R.id.current)
                        .setText(fragment.getString(R.string.current_light, value1.roundToInt().toString()))
                    fragment.progressBar.setProgressWithAnimation(value1)
                    // Finishing needs the raw reading to reach the truncated target. With a max of
                    // 300, a reading of 299.6 displays as 300 yet keeps listening, while 300.0
                    // stops the sensor and advances the alarm.
                    if (!(value1 >= fragment.progressBar.progressMax.toInt())) {
                        if (!(fragment.progressBar.progressMax.toInt() - value1 < 0.0f)) {
                            return Unit
                        }
                    }
                    sensor.stopListening()
                    fragment.ringActivity.advanceAlarm(false)
                }
            }
            9 -> {
                val holder = first as app.lock.PatternLockHolder
                val info = second as Info
                val connection = value as SQLiteConnection
                // Inserts info on the connection supplied by the caller, through the holder's
                // insert adapter.
                holder.insertAdapter.insert(connection, info)
            }
            else -> {
                val fragment = first as RingtoneChooserFragment
                val view = second as View
                val booleanValue = value as Boolean
                val activity = fragment.activity
                // On success, the freshly loaded ringtones replace section 0 before the callback
                // runs and the view is hidden. On failure, only a network error toast appears.
                if (booleanValue) {
                    val list = AlarmUtils.loadRingtones(activity)
                    fragment.sections.set(0, list)
                    fragment.callback.invoke()
                    view.visibility = View.GONE
                } else {
                    Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
        return Unit
    }
}
