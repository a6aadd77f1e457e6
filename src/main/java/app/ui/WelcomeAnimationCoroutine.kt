/*
 * Hides the welcome icon, waits 100 ms, starts its animated vector drawable and shows the icon
 * again. The wrapper class exposes this as a Coroutine.
 */
package app.ui

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import com.sellefen.deLate.app.Welcome
import kotlinx.coroutines.delay

suspend fun Welcome.welcomeAnimationCoroutine() {
    binding.run {
        iconImage.visibility = View.GONE
    }
    delay(100L)
    (binding.iconImage.drawable as AnimatedVectorDrawable).start()
    binding.iconImage.visibility = View.VISIBLE
}

class WelcomeAnimationCoroutine(private val welcome: Welcome) : Coroutine {
    override suspend fun invoke() = welcome.welcomeAnimationCoroutine()
}
