package app.ui

/** Shows in the mixer's header how many sounds of the mix are playing. */
class MixerDialogCoroutine(private val fragment: MixerDialogFragment) {
    suspend fun invoke() {
        fragment.binding.countTV.text = fragment.mediaPlayers.size.toString()
    }
}
