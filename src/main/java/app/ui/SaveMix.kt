package app.ui

import app.data.SoundMix
import com.sellefen.deLate.app.MainActivity
import kotlin.jvm.internal.Ref

/**
 * Stores a new mix under the typed name with the picked background, lets the sound page refill
 * its list and closes the mixer.
 */
suspend fun saveMix(fragment: MixerDialogFragment, name: Ref.ObjectRef<*>, image: Ref.ObjectRef<*>) {
    val imageName = image.element as String
    val imageId = fragment.resources.getIdentifier(imageName, "drawable", fragment.requireContext().packageName)
    val mix = SoundMix(0, fragment.mix.sounds, imageId, name.element as String, imageName)
    (fragment.requireActivity() as MainActivity).viewModel.insertScene(mix)
    fragment.onSelected.invoke()
    fragment.dismiss()
}
