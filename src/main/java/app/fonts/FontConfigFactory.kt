package app.fonts

import android.content.Context
import androidx.emoji2.text.DefaultEmojiCompatConfig
import ui.FontRequestLoader

/** The device's downloadable emoji font, with the loader that fetches it. */
class FontConfig(val loader: FontRequestLoader)

/**
 * DefaultEmojiCompatConfig returns null when no font provider is found, and that null is passed on
 * without a FontConfig wrapped around it.
 */
object FontConfigFactory {
    /** The emoji font config of the device's font provider, or null when there is none. */
    @JvmStatic
    fun create(context: Context): FontConfig? =
        DefaultEmojiCompatConfig.create(context)?.let { FontConfig(FontRequestLoader(it)) }
}
