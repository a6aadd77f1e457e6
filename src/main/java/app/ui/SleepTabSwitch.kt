/*
 * After half a second, selects the sleep tab in the bottom navigation.
 */
package app.ui

import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import kotlinx.coroutines.delay

suspend fun sleepTabSwitch(activity: MainActivity) {
    delay(500)
    activity.binding.bottomNavigation.selectedItemId =
        R.id.sleepFragment
}
