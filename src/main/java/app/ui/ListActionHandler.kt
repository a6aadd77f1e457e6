/*
 * Handles an action on a SoundMix, chosen by the type value. Type 0 plays the mix. If playback
 * fails and some of its sounds resolve to an http address, it shows a dialog listing those sounds
 * with a download-all button. Type 1 opens the mixer dialog. Any other value deletes the mix and
 * offers undo. The download dialog and the mixer dialog both repopulate the sound list through
 * populateSounds on the same recyclerView.
 */
package app.ui

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.sellefen.deLate.app.R
import app.data.SoundMix
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.ui.AlarmUtils as AppUtils
import app.ui.callbacks.ModelListener
import app.ui.clicks2.ClickDispatcher as DownloadAllClickListener
import app.todo.SoundListAdapter as RingtoneListAdapter

class ListActionHandler(private val fragment: SoundFragment, private val recyclerView: RecyclerView, private val type: Int) : (Any?) -> Unit {
    override fun invoke(w: Any?) {
        when(type) {

            0 -> {
                w as SoundMix
                val player = fragment.mainActivity().getPlayer()
                // The missing-sound check runs only when playMix reports failure. If every sound
                // resolves locally, the failed play shows nothing.
                if (!player.playMix(w)) {
                    // Sounds that are not on the device yet resolve to a remote address
                    val missingSound =
                            w.sounds.firstOrNull { AppUtils.resolveFile(fragment.requireContext(), it.first, "sound").toString().startsWith("http") }

                    if (missingSound != null) {
                        val inflater = fragment.layoutInflater
                        val downloadButtonClick = {
                                SoundFragment.populateSounds(
                                fragment,
                                recyclerView) }

                        val missingSounds = w.sounds.filter { AppUtils.resolveFile(inflater.context, it.first, "sound").toString().startsWith("http") }
                        // The counter starts at the number of missing sounds and is shared with
                        // the ModelListener; for example, two missing sounds give 2.
                        val idxZero = Ref.IntRef()
                        idxZero.element = missingSounds.size
                        // The inflated list is passed no parent, so it gets its layout only once
                        // it becomes the dialog's view.
                        val missingList = inflater.inflate(R.layout.jalali_month_recyclerview, null) as RecyclerView
                        missingList.run {
                            layoutManager = LinearLayoutManager(inflater.context, LinearLayoutManager.VERTICAL, false)

                            adapter = RingtoneListAdapter(
                                    missingSounds.map { it.first }.toMutableList(),
                                    ModelListener(6, idxZero, downloadButtonClick),
                                    0
                            )

                            // The positive button gets a null listener here because its real
                            // handler is attached after the dialog is shown.
                            val downloadRequiredAlert = MaterialAlertDialogBuilder(inflater.context)
                                    .setTitle(R.string.download_requierd)
                                    .setMessage(R.string.download_requierd_sub)
                                    .setView(missingList)
                                    .setNegativeButton(R.string.cancel, DialogActionListener(21))
                                    .setPositiveButton(R.string.download_all, null)

                            AppUtils.dialog = downloadRequiredAlert.create().apply {

                                show()

                                // getButton returns the button only after show. Setting a listener
                                // directly on the button replaces the dialog's default handling,
                                // so a tap does not dismiss the dialog automatically.
                                getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(DownloadAllClickListener(missingList, 8))

                                // The user cannot dismiss the dialog with back or an outside tap;
                                // it closes only through its buttons' handlers.
                                setCancelable(false)
                            }
                        }
                    }
                }
            }


            1 -> {

                w as SoundMix
                // The mixer's callback refreshes this list once the mix changes.
                fragment.mainActivity().showDialogFragment(
                        MixerDialogFragment(
                                w, { SoundFragment.populateSounds(fragment, recyclerView) }),
                        "mixer")
            }



            else -> {

                w as SoundMix
                // Deletion runs in the fragment's lifecycle scope, so the snackbar below is shown
                // without waiting for it to finish.
                fragment.lifecycleScope.launch {
                    fragment.deleteMix(w, recyclerView)
                }

                // show undo snackbar
                Snackbar.make(
                        fragment.mainActivity().binding.root,
                        fragment.getString(R.string.deleted, w.mixName),
                        Snackbar.LENGTH_SHORT)
                        .setAction(R.string.undo, ActionClickListener4(fragment, w, recyclerView, 8))
                        .show()
            }


        }
    }
}
