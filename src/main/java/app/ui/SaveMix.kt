package app.ui

import app.data.SoundMix
import com.sellefen.deLate.app.MainActivity
import kotlin.jvm.internal.Ref

/**
 * Stores a new mix under the typed name with the picked background, empties the mixer for the
 * next new mix, lets the sound page refill its list and closes the mixer.
 */
suspend fun saveMix(fragment: MixerDialogFragment, name: Ref.ObjectRef<*>, image: Ref.ObjectRef<*>) {
    val imageName = image.element as String
    // getIdentifier returns 0 when no drawable has that name.
    val imageId = fragment.resources.getIdentifier(imageName, "drawable", fragment.requireContext().packageName)
    // The sounds are copied because the mixer's list is cleared below; passing the same list would
    // empty the saved mix.
    val mix = SoundMix(0, ArrayList(fragment.mix.sounds), imageId, name.element as String, imageName)
    (fragment.requireActivity() as MainActivity).viewModel.insertScene(mix)
    // The sound page keeps this mixer for its next new mix, which starts empty.
    fragment.mix.sounds.clear()
    fragment.onSelected.invoke()
    fragment.dismiss()
}
