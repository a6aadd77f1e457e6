package app.ui

import android.media.MediaPlayer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine block that fades a preview player in: [steps] times, every [stepMs] ms, the volume
 * rises by [stepVolume] (0..1 scale). A released player ends the fade.
 */
class FadeVolume(
    private val steps: Long,
    private val stepMs: Long,
    private val player: MediaPlayer,
    private val stepVolume: Float,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var volume = 0f
        // The volume ends at steps × stepVolume, so 10 steps of 0.1 reach 1.0 after 10 × stepMs. A
        // steps value of 0 or less never changes the volume.
        for (step in 1..steps) {
            delay(stepMs)
            volume += stepVolume
            try {
                player.setVolume(volume, volume)
            } catch (_: Exception) {
                return
            }
        }
    }
}
