package app.ui

import android.os.Handler
import android.os.Looper
import app.data.SoundMix
import java.util.Timer

/**
 * The sleep timer as its countdown (CountdownTask) sees it: the [timer] that ticks it, the
 * [handler] for the follow-up after it ends, and whether it is [running] or [finished].
 * [SoundMixer] is the one implementation.
 */
abstract class CountdownController {
    @JvmField var finished = false
    @JvmField var running = false
    /**
     * A java.util.Timer runs its tasks on its own background thread, not the main thread.
     */
    @JvmField var timer = Timer()
    /**
     * Bound to the main looper when the object is built, so work posted here runs on the UI
     * thread.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
}

/**
 * The sound player as the main screen's stop-timer button sees it: [playing] while a sleep timer
 * counts down. [SoundMixer] is the one implementation.
 */
abstract class Player : CountdownController() {
    @JvmField var playing = false
}

/**
 * The sound player as the "now playing" play/pause button sees it, taken at the tap:
 * [isPlaying] tells whether a mix plays now; [stop] and [play] act on the mixer.
 */
class PlayerController(private val mixer: SoundMixer) {
    /**
     * Read once when the controller is built; later play or stop calls do not change it.
     */
    @JvmField val isPlaying: Boolean = mixer.started

    fun stop() = mixer.stopReminder()

    fun play(mix: SoundMix): Boolean = mixer.play(mix)
}
