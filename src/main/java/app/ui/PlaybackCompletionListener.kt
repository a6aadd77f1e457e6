/*
 * Resets the editor's UI and audio once a MediaPlayer finishes. Mode 0 ends the audio note: it
 * starts the icon animation, releases the old player and creates a fresh one from the alarm's
 * audioNoteUri so the note can play again. Any other mode ends a sound preview: it restores the
 * stream volume saved in originalVolume and shows the play icon again.
 */
package app.ui

import android.graphics.drawable.AnimatedVectorDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.widget.ImageView
import com.sellefen.deLate.app.R

class PlaybackCompletionListener(
    private val fragment: AlarmEditorFragment,
    private val mode: Int
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        when (mode) {
            0 -> {
                fragment.binding.audioNoteCard.icon.setImageResource(
                    R.drawable.avd_anim_bw
                )
                (fragment.binding.audioNoteCard.icon.drawable as AnimatedVectorDrawable).start()
                fragment.audioNotePlayer.release()
                fragment.audioNotePlayer = MediaPlayer.create(
                    fragment.requireContext(),
                    Uri.parse(fragment.alarm.audioNoteUri)
                )
            }

            else -> {
                fragment.audioManager.setStreamVolume(
                    fragment.streamType,
                    fragment.originalVolume,
                    AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE
                )
                (fragment.binding.soundPreview.playIcon as ImageView).setImageResource(R.drawable.ic_play)
            }
        }
    }
}
