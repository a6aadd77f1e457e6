/*
 * When a note finishes playing, puts the animated icon back on the note button, starts it, and
 * gives the fragment a new player for the current URI.
 */
package app.ui

import android.graphics.drawable.AnimatedVectorDrawable
import android.media.MediaPlayer
import android.net.Uri

import com.sellefen.deLate.app.R

import kotlin.jvm.internal.Ref

class AudioCompletionListener(val fragment: PanelFragment, val uri: Ref.ObjectRef<Uri>) :
    MediaPlayer.OnCompletionListener {
    override fun onCompletion(mediaPlayer: MediaPlayer) {
        fragment.binding.audioNoteButton.setImageResource(R.drawable.avd_anim_bw)

        (fragment.binding.audioNoteButton.drawable as AnimatedVectorDrawable).start()
        // The finished player is released first, and the new one reads uri.element now, so any URI
        // change made after setup is picked up.
        fragment.notePlayer?.release()
        fragment.notePlayer =
            MediaPlayer.create(fragment.requireContext(), uri.element)
    }
}
