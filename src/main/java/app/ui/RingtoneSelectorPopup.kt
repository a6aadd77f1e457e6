package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import app.binding.SoundSettingsBinding
import app.ringtone.RingtoneChooserFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.materialswitch.MaterialSwitch
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import android.media.MediaPlayer
import kotlin.jvm.internal.Ref

/**
 * Shows the ringtone chooser (bundled, device and shared-storage sounds) in a dialog, preselecting
 * [uri]. Confirming hands the chosen name and the chosen Uris (joined by "/nextIndex/") to
 * [onSelected]; with the random switch on and several picked, the name is "random". "Pick a file"
 * hands over an audio file picked instead.
 */
fun showRingtoneSelectorPopup(activity: MainActivity, uri: String, onSelected: Function2<in String, in String, Any?>) {
    // A box, because the reopen callback below is created before the dialog exists and must
    // dismiss the dialog shown later.
    val dialog = Ref.ObjectRef<AlertDialog>()
    // Called by the chooser when its lists changed (permission granted, list downloaded): the
    // popup is opened again with fresh lists, once the caller (the list's response, which stores
    // the list after calling back) is done.
    val chooser = RingtoneChooserFragment(activity, uri) {
        activity.window.decorView.post {
            dialog.element?.dismiss()
            showRingtoneSelectorPopup(activity, uri, onSelected)
        }
    }
    val content = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    val frame = FrameLayout(activity).apply { id = View.generateViewId() }
    // Height 0 with weight 1: the chooser gets whatever height the switch and buttons leave.
    content.addView(frame, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    val randomSwitch = MaterialSwitch(activity).apply { setText(R.string.random_ringtone); showText = false }
    randomSwitch.setOnCheckedChangeListener(RingtoneSwitchListener(activity, randomSwitch, chooser, 0))
    content.addView(randomSwitch)
    val pickFile = MaterialButton(activity).apply { setText(R.string.pick_file) }
    content.addView(pickFile)
    val confirm = MaterialButton(activity).apply { setText(android.R.string.ok) }
    content.addView(confirm)
    val shown = MaterialAlertDialogBuilder(activity).setView(content).show()
    // Set right after show(). The chooser's reopen callback reads this box, so it must hold the
    // shown dialog.
    dialog.element = shown
    // An audio file picked through the activity's launcher becomes the tone (onSelected).
    pickFile.setOnClickListener(ActionClickListener4(shown, activity, onSelected, 2))
    confirm.setOnClickListener(ActionClickListener3(chooser, activity, onSelected, shown, 2))
    // The chooser's view is created by the activity's fragment manager and placed in the popup.
    activity.supportFragmentManager.beginTransaction().add(chooser, "ringtoneChooser").commitNow()
    chooser.view?.let { view ->
        (view.parent as? ViewGroup)?.removeView(view)
        frame.addView(view)
    }
    // Runs on every dismiss, including the one before a reopen. Each reopen builds a new chooser
    // with its own player.
    shown.setOnDismissListener {
        chooser.mediaPlayer.release()
        // The dismiss can come after the activity saved its state, where a plain commit would
        // throw.
        activity.supportFragmentManager.beginTransaction().remove(chooser).commitAllowingStateLoss()
    }
}

/** Timer sound settings: the ringtone picked in the popup is shown and kept for saving. */
class TimerRingtoneCallback(
    val soundSettings: SoundSettingsBinding,
    val ringtoneUri: Ref.ObjectRef<*>,
    val player: MediaPlayer,
    val fragment: TimerFragment
) : (String, String) -> Unit {
    override fun invoke(name: String, uris: String) {
        // Stops and resets any preview on the timer's player before the new tone is taken.
        player.reset()
        soundSettings.ringtoneName.text = name
        // Only the name is shown; the joined Uris are what is kept for saving.
        @Suppress("UNCHECKED_CAST")
        (ringtoneUri as Ref.ObjectRef<Any?>).element = uris
    }
}

