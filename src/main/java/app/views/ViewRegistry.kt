package app.views

import android.view.View
import android.view.ViewPropertyAnimator
import java.util.WeakHashMap

/** Animators started on views, by view. */
object ViewRegistry {
    /**
     * WeakHashMap is unsynchronized, so use it from the UI thread only.
     */
    @JvmField
    val animators: WeakHashMap<View, ViewPropertyAnimator> = WeakHashMap()
}
