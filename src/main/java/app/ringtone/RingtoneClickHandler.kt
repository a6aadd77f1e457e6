/*
 * Serves as the click callback for the ringtone chooser, and the constructor id picks its
 * behaviour. Id 0 toggles a tapped ringtone in the fragment's selectedRingtones and refreshes the
 * matching adapter row. Id 1 queues a preview of the tapped row through the activity. Any other id
 * requests audio read permission and later calls the fragment's callback. Id 0 reads and changes
 * the fragment's sections, adapters, recyclerViews and selectedRingtones directly, and relies on
 * sections and adapters sharing indices.
 */
package app.ringtone

import android.Manifest
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.AlarmUtils
import com.sellefen.deLate.app.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RingtoneClickHandler(
    val fragment: RingtoneChooserFragment,
    val id: Int
) : (Any) -> Unit {

    override fun invoke(p1: Any) {


        when (id) {
            0 -> {
                val ringtone = p1 as Ringtone
                Log.e("TAG", "test: ")
                // While the fragment is not loaded, every ringtone currently marked selected is
                // removed from the list and unmarked. Its adapter row is then refreshed through
                // post, so the update runs on that list's view queue.
                if (!fragment.isLoaded) {
                    fragment.sections.forEach { category ->
                        category.find { it.selected }?.let {
                            fragment.selectedRingtones.remove(it)
                            it.selected = false
                            fragment.recyclerViews[fragment.currentSection].isClickable = false
                            fragment.recyclerViews[fragment.sections.indexOf(category)].post {
                                fragment.adapters[fragment.sections.indexOf(category)].selectItem(
                                    category.indexOf(it)
                                )
                            }
                        }
                    }
                }
                // A tapped ringtone is deselected only if the fragment is loaded and at least two
                // are selected, so the last selection can't be removed. For example, with [A, B]
                // selected, tapping A leaves [B]. With only [A] selected, tapping A takes the next
                // branch and changes nothing.
                if (fragment.selectedRingtones.contains(ringtone) && fragment.isLoaded && fragment.selectedRingtones.size > 1) {
                    try {
                        val currentCategory =
                            fragment.sections.find { category -> category.contains(ringtone) }
                        Log.e("TAG", "test: ")
                        if (currentCategory != null) {
                            val currentIndex = currentCategory.indexOf(ringtone)
                            fragment.selectedRingtones.remove(ringtone)
                            ringtone.selected = !ringtone.selected
                            // The section's index doubles as the adapter's index.
                            fragment.adapters[fragment.sections.indexOf(currentCategory)].selectItem(
                                currentIndex
                            )
                        }
                        // The early return keeps the flag from being flipped a second time below.
                        return
                    } catch (e: Exception) {
                    }
                } else if (fragment.selectedRingtones.contains(ringtone)) {
                    return
                } else {
                    // A ringtone not yet in the list is added when the deselect conditions fail.
                    fragment.selectedRingtones.add(ringtone)
                }
                // Only a ringtone newly added to selectedRingtones reaches this flip, because both
                // other branches return.
                ringtone.selected = !ringtone.selected
            }

            1 -> {
                // The view's tag holds the ringtone name, and the preview Ringtone is built from
                // that name with an empty Uri.
                val imageView = p1 as View
                (fragment.activity as MainActivity).enqueueRequest {
                    fragment.appViewModel.previewAlarm(
                        imageView,
                        fragment.requireActivity(),
                        fragment._binding,
                        Ringtone(imageView.tag.toString(), Uri.parse("")),
                        fragment.isPreviewPlaying,
                    )
                }
            }

            else -> {
                val path = p1 as View
                AlarmUtils.requestPermission(
                    fragment.activity,
                    fragment.activity,
                    Manifest.permission.READ_MEDIA_AUDIO,
                )
                fragment.activity.lifecycleScope.launch {
                    // The callback runs two seconds after the permission request, without checking
                    // whether permission was granted. Because it is launched in the activity's
                    // lifecycleScope, it is cancelled if the activity is destroyed first.
                    delay(2000)
                    fragment.callback()
                }
            }
        }
    }
}
