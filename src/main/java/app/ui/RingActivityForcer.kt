/*
 * Suspends for one second, then uses AlarmUtils to save forceUser as the activity's
 * forceUserRingActivity preference.
 */
package app.ui

import app.ui.AlarmUtils as AppUtils

import com.sellefen.deLate.app.RingActivity
import kotlinx.coroutines.delay

class RingActivityForcer(
    private val activity: RingActivity,
    private val forceUser: Boolean,
) : Coroutine {
    override suspend fun invoke() {
        delay(1000)
        AppUtils.savePreference(activity, "forceUserRingActivity", forceUser)
    }
}
