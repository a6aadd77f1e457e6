package app.ui

import app.ui.AlarmUtils as AppUtils

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper

import app.query.SoundCompletionListener
import app.todo.CallbackMediaPlayer as SoundPlayer
import app.data.SoundMix

import java.util.ArrayList
import java.util.Timer

/**
 * Every sound in a mix gets two players, and players and fadingPlayers hold them at the same
 * index. onMixed receives the mix on start and null on stop.
 */
class SoundMixer(
    val context: Context,
    val onMixed: (SoundMix?) -> Unit
) : Player() {
    @JvmField
    var looping = false
    var timerScheduled = false

    val players = ArrayList<SoundPlayer>()
    val fadingPlayers = ArrayList<SoundPlayer>()
    var started = false
    /** A mix is playing (the "now playing" panel shows it). */
    val ready: Boolean get() = started

    /**
     * A sleep timer counts down on [timer] (set when one starts, cleared when it is stopped); the
     * timer and [handler] are the ones of [CountdownController].
     */
    var isRunning: Boolean
        get() = running
        set(value) {
            running = value
            playing = value
            timerScheduled = value
        }

    /** Plays [mix]; false (and nothing changes) while a sound of it is not downloaded yet. */
    fun playMix(mix: SoundMix): Boolean = play(mix)

    fun play(mix: SoundMix): Boolean {
        val sounds = mix.sounds as List<Pair<String, Number>>
        // A mix is not played while any of its sounds still resolves to an http URI.
        val missingFile = sounds.firstOrNull { sound ->
            AppUtils.resolveUri(context, sound.first, "sound").toString()
                .startsWith("http")
        }
        // Returning here happens before anything is stopped, so a mix that is already playing
        // keeps going.
        if (missingFile != null) return false

        System.currentTimeMillis()
        try {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            AppUtils.configureAudio(context, audioManager)
        } catch (e: Exception) {
        }
        // Starting a new mix first releases every player of the previous one.
        if (started) {
            stopReminder()
        }

        started = true
        onMixed.invoke(mix)

        for (sound in sounds) {
            val mediaPlayer = SoundPlayer().apply {
                setDataSource(context, AppUtils.resolveUri(context, sound.first, "sound"))

                setVolume(sound.second.toFloat(), sound.second.toFloat())
            }

            val fadeOutPlayer = SoundPlayer().apply {
                setDataSource(context, AppUtils.resolveUri(context, sound.first, "sound"))
                setVolume(sound.second.toFloat(), sound.second.toFloat())
            }

            players.add(mediaPlayer)
            fadingPlayers.add(fadeOutPlayer)
            mediaPlayer.prepare()
            mediaPlayer.startCallback = SoundCompletionListener(
                this, mediaPlayer, fadeOutPlayer, 2
            )
            mediaPlayer.start()

            // The fade-out player is prepared but not started here. Only its start callback is
            // set.
            fadeOutPlayer.prepare()
            fadeOutPlayer.startCallback = SoundCompletionListener(
                this, fadeOutPlayer,
                mediaPlayer, 5
            )
        }

        return true
    }

    fun stopReminder() {
        if (this.timerScheduled) {
            this.timer.cancel()
            // A cancelled Timer takes no new tasks, so the next sleep timer gets a fresh one.
            this.timer = Timer()
            this.timerScheduled = false
        }
        this.looping = false
        // All players are released before the lists are cleared, so none is left unreleased.
        players.forEach { it.release() }
        fadingPlayers.forEach { it.release() }

        this.started = false
        // A null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null)
        players.clear()
        fadingPlayers.clear()

        onMixed.invoke(null)
    }
}
