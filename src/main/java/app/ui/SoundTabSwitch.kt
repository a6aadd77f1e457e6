/*
 * After half a second, selects the sound tab in the bottom navigation.
 */
package app.ui

import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import kotlinx.coroutines.delay

suspend fun soundTabSwitch(activity: MainActivity) {
    delay(500)
    activity.binding.bottomNavigation.selectedItemId =
        R.id.soundFragment
}
