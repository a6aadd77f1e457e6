/*
 * Waits 600 milliseconds, then switches the main activity's bottom navigation to the panelFragment
 * item.
 */
package app.ui

import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import kotlinx.coroutines.delay

class NavigationDelay(private val activity: MainActivity) {
    suspend fun invokeSuspend() {
        delay(600)
        activity.binding.bottomNavigation.selectedItemId = R.id.panelFragment
    }
}
