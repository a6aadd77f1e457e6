/*
 * Holds one ringtone row together with the shared MediaPlayer and MainActivity. It also stops that
 * row's preview. The instance resetPreview delegates to the static one. The static one resets the
 * player, swaps the row's icon for an animated drawable and starts it, clears the caller's playing
 * flag, and resets the activity's emptyAlarm and onBillingUpdate.
 */
package app.ringtone

import android.graphics.drawable.AnimatedVectorDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import kotlin.jvm.internal.Ref

class RingtoneViewHolder(
    @JvmField val adapter: RingtoneItemBinding,
    val mediaPlayer: MediaPlayer,
    @JvmField
    val activity: MainActivity,
) : RecyclerView.ViewHolder(adapter.root) {

    @JvmField
    val context = adapter.root.context

    /** The preview player, as the row's click handler names it. */
    val player: MediaPlayer get() = mediaPlayer

    /** Stops this row's preview (see the companion's resetPreview). */
    fun resetPreview(imageView: ImageView, isPreviewPlaying: Ref.BooleanRef) =
        resetPreview(this, imageView, isPreviewPlaying)

    companion object {
        const val ITEM_VIEW_TYPE = 0

        @JvmStatic
        fun resetPreview(
            holder: RingtoneViewHolder,
            imageView: ImageView,
            isPreviewPlaying: Ref.BooleanRef
        ) {
            holder.activity.emptyAlarm = Ringtone("", Uri.parse(""))
            holder.mediaPlayer.reset()
            imageView.setImageResource(R.drawable.avd_anim_bw)
            // The cast relies on avd_anim_bw being an AnimatedVectorDrawable; any other drawable
            // type throws here.
            val animatabledrawable = imageView.drawable as AnimatedVectorDrawable
            animatabledrawable.start()
            // The flag is a shared mutable holder, so the caller sees playback as stopped.
            isPreviewPlaying.element = false
            // The activity's onBillingUpdate is replaced with a no-op.
            holder.activity.onBillingUpdate = {}
        }
    }

}
