/*
 * Suspends one second, then calls refresh on the activity.
 */
package app.ui

import com.sellefen.deLate.app.MainActivity
import kotlinx.coroutines.delay

suspend fun MainActivity.delayedRefresh() {
    delay(1000)
    refresh()
}
