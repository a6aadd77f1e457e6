/*
 * Starts EmojiCompat from a font-request config and passes its success or failure on to the app's
 * InitCallback.
 */
package ui

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import app.deferred.InitCallback
import java.util.concurrent.Executor

/** Loads the emoji font of [config] through EmojiCompat, on [executor] when one is set. */
class FontRequestLoader(private val config: FontRequestEmojiCompatConfig) {
    val lock = Any()
    var executor: Executor? = null

    fun load(callback: InitCallback) {
        // The executor is read once under the lock; when it is null the config keeps its own
        // loading setup.
        val loadingExecutor = synchronized(lock) { executor }
        if (loadingExecutor != null) {
            config.setLoadingExecutor(loadingExecutor)
        }
        // The callback must be registered on the config before EmojiCompat.init reads the config,
        // or it would not be called.
        config.registerInitCallback(object : EmojiCompat.InitCallback() {
            override fun onInitialized() {
                callback.onLoaded()
            }

            override fun onFailed(throwable: Throwable?) {
                callback.onFailed(throwable)
            }
        })
        EmojiCompat.init(config)
    }
}
