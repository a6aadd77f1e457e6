/*
 * Switches the main view pager to the page for a tab id after a 230 ms pause, jumping without
 * smooth scroll; the panel and profile tabs also start delayedUiSuspend in the activity's
 * lifecycle scope without waiting for it. A 230 ms scale animation on the pager follows, then
 * another 200 ms suspension, so the caller resumes only after that.
 */
package app.ui

import app.ui.AlarmUtils as AppUtils

import androidx.lifecycle.lifecycleScope
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class TabSwitchAction(
    private val tabId: Int,
    private val activity: MainActivity,
) {
    suspend fun run() {
        delay(230)
        // An id outside these five changes no page, but the scale animation still runs.
        when (tabId) {
            R.id.alarmsFragment -> activity.binding.viewPager.setCurrentItem(0, false)
            R.id.sleepFragment -> activity.binding.viewPager.setCurrentItem(1, false)
            R.id.soundFragment -> activity.binding.viewPager.setCurrentItem(2, false)
            R.id.panelFragment -> {
                activity.binding.viewPager.setCurrentItem(3, false)
                activity.lifecycleScope.launch { delayedUiSuspend(activity) }
            }

            R.id.profileFragment -> {
                activity.binding.viewPager.setCurrentItem(4, false)
                activity.lifecycleScope.launch { delayedUiSuspend(activity) }
            }
        }
        AppUtils.animateScale(
            activity.binding.viewPager,
            duration = 230L,
            scale = 0.99f
        )
        delay(200)
    }
}
