package app.query

import android.media.MediaPlayer
import app.ui.SoundMixer

/**
 * Start callback of one of a sound's two players, for a seamless loop: shortly before [player]
 * ends, [next] (the sound's other player) starts from the beginning, and its own callback hands
 * back in turn. kind 2 is set on the main player, kind 5 on the fade-out player.
 */
class SoundCompletionListener(
    private val mixer: SoundMixer,
    private val player: MediaPlayer,
    private val next: MediaPlayer,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // If the mixer has been stopped, nothing is scheduled and looping stays as it was.
        if (!mixer.started) return
        mixer.looping = true
        // The next player starts this long before the end, so the two overlap and no gap is heard.
        val overlapMs = 1000L
        // For example, a 30000 ms sound at 2000 ms waits 27000 ms. Within its last second the
        // delay is 0.
        val delay = (player.duration - player.currentPosition - overlapMs).coerceAtLeast(0L)
        mixer.handler.postDelayed({
            // Checked again because the mixer may stop during the delay.
            if (mixer.started) {
                next.seekTo(0)
                next.start()
            }
        }, delay)
    }
}
