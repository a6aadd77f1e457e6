package app.ui

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.data.SoundMix
import com.sellefen.deLate.app.countdown.ProgressRunnable
import app.ui.clicks.ClickDispatcher
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R

/**
 * actionId fixes the type of value. Id 0 expects a SoundMix or null, and every other id expects an
 * Int. Any other type throws ClassCastException.
 */
class MainStateCallback (val activity: MainActivity, val actionId: Int) : (Any?) -> Unit {

    override fun invoke (value: Any?) {
        when (actionId) {
            0 -> {
               _playerState(
                    mix = value as SoundMix?)
            }

            else -> {
                val isPlaying = value as Int
                // runOnUiThread runs the progress update directly when already on the UI thread,
                // and otherwise posts it there.
                activity.runOnUiThread(ProgressRunnable(isPlaying, 2, activity))
            }
        }
    }

    /**
     * ਇਹ ਫੰਕਸ਼ਨ, [MainStateCallback] ਕਲਾਸ ਦੇ ਅੰਦਰ ਪਲੇਅਰ ਦੀ ਸਥਿਤੀ ਦੇ ਆਧਾਰ 'ਤੇ ਮੁੱਖ ਸਕ੍ਰੀਨ ਦੇ UI ਨੂੰ ਅੱਪਡੇਟ ਕਰਨ ਲਈ ਜ਼ਿੰਮੇਵਾਰ ਹੈ।
     *
     * ## ਕਾਰਜ:
     * 1.  **ਪਲੇਅਰ ਤਿਆਰ ਹੈ ਜਾਂ ਨਹੀਂ, ਇਹ ਚੈੱਕ ਕਰਦਾ ਹੈ।**
     * 2.  ਜੇ ਪਲੇਅਰ ਤਿਆਰ ਹੈ (`ready == true`) ਅਤੇ ਦਿੱਤਾ ਗਿਆ `mix` (ਧੁਨੀ ਜਾਣਕਾਰੀ) `null` ਨਹੀਂ ਹੈ, ਤਾਂ ਇਹ ਉਸ ਧੁਨੀ ਨੂੰ ਚਲਾਉਣ ਦੀ ਤਿਆਰੀ ਕਰਦਾ ਹੈ।
     *     - ਇਹ UI ਦੇ ਉਸ ਹਿੱਸੇ ਨੂੰ ਦਿਖਾਉਂਦਾ ਹੈ ਜਿੱਥੇ ਧੁਨੀ ਦੀ ਜਾਣਕਾਰੀ (ਜਿਵੇਂ ਨਾਮ, ਤਸਵੀਰ) ਹੁੰਦੀ ਹੈ।
     *     - ਐਨੀਮੇਸ਼ਨ ਨੂੰ ਐਕਟਿਵ ਕਰਦਾ ਹੈ।
     *     - ਬਟਨਾਂ ਉੱਤੇ **[MainClickListener]** ਅਤੇ **[ClickDispatcher]** ਕਲਿਕ ਲਿਸਨਰ ਲਗਾਉਂਦਾ ਹੈ।
     * 3.  ਜੇ ਪਲੇਅਰ ਤਿਆਰ ਨਹੀਂ ਹੈ, ਤਾਂ ਇਹ UI ਨੂੰ "ਨਾ-ਤਿਆਰ" ਸਥਿਤੀ 'ਚ ਲਿਆਉਂਦਾ ਹੈ: ਬਲੈਕ ਐਂਡ ਵਾਈਟ ਐਨੀਮੇਸ਼ਨ ਚਲਾਉਂਦਾ ਹੈ ਅਤੇ ਟੈਕਸਟ ਨੂੰ ਲੁਕਾਉਂਦਾ ਹੈ।
     *
     * @param mix ਪਲੇਅ ਕੀਤੀ ਜਾ ਰਹੀ ਧੁਨੀ ਦੀ ਜਾਣਕਾਰੀ ਰੱਖਣ ਵਾਲਾ [SoundMix] ਆਬਜੈਕਟ।
     */
    private fun _playerState(mix: SoundMix?) {
        if (activity.player.ready) {
            // When the player is ready but mix is null, the UI is left unchanged.
            if (mix != null) {
                // The player panel is shown and the empty panel hidden together, so only one of
                // them is visible. The drawable is set before the cast and start(), so avd_anim
                // and avd_anim_bw must be animated vector drawables.
                val view: View = activity.binding.playerPanel.b as LinearLayout

                // If mix.imageResName names no drawable, getIdentifier returns 0 and the image is
                // cleared.
                view.visibility = View.VISIBLE
                activity.binding.emptyPanel.root.visibility = View.GONE
                (activity.binding.playerPanel.c as ImageView).setImageResource(
                    activity.resources.getIdentifier(
                        mix.imageResName,
                        "drawable",
                        activity.packageName))
                (activity.binding.playerPanel.g as TextView).text = mix.mixName
                (activity.binding.playerPanel.d as ImageView).setImageResource(R.drawable.avd_anim)
                ((activity.binding.playerPanel.d as ImageView).drawable as AnimatedVectorDrawable).start()
                (activity.binding.playerPanel.e as ImageView).setOnClickListener(
                    MainClickListener(activity,
                        2))
                (activity.binding.playerPanel.d as ImageView).setOnClickListener(
                    ClickDispatcher(4, activity, mix))
            }
        } else {
            (activity.binding.playerPanel.d as ImageView).setImageResource((R.drawable.avd_anim_bw))
            ((activity.binding.playerPanel.d as ImageView).drawable as AnimatedVectorDrawable).start()
            (activity.binding.playerPanel.e as ImageView).visibility = View.VISIBLE
            (activity.binding.playerPanel.f as TextView).visibility = View.GONE
        }
    }
}
