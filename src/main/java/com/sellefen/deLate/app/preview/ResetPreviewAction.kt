package com.sellefen.deLate.app.preview

import android.graphics.drawable.AnimatedVectorDrawable
import android.widget.ImageView
import com.sellefen.deLate.app.R

/**
 * Stored by the ringtone list as the "stop the previous preview" action: turns the preview
 * button back from pause to play.
 */
class ResetPreviewAction(private val button: ImageView, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // The image is set before start() so the pause-to-play animation runs on the new drawable;
        // the cast throws if the resource is not an animated vector.
        button.setImageResource(R.drawable.avd_anim_bw)
        (button.drawable as AnimatedVectorDrawable).start()
    }
}
