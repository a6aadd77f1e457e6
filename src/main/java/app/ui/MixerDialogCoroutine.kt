package app.ui

import com.sellefen.deLate.app.R

/** Shows in the mixer's header how many sounds of the mix are playing, in the words the sound rows use. */
class MixerDialogCoroutine(private val fragment: MixerDialogFragment) {
    suspend fun invoke() {
        // The count is the size of mediaPlayers at the moment this runs.
        fragment.binding.countTV.text = fragment.getString(R.string.soundCount, fragment.mediaPlayers.size)
    }
}
