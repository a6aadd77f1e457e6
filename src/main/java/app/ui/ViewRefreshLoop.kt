/*
 * Repeats every 25 seconds while the view still has a context, each time posting a DeferredAction
 * for the view and dialog holder to the UI thread.
 */
package app.ui

import android.widget.TextView

import ui.DeferredAction

import com.sellefen.deLate.app.MainActivity

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

suspend fun runViewRefreshLoop(view: TextView, activity: MainActivity, dialogHolder: Ref.ObjectRef<Any?>, refreshPolicy: AlarmListFragment) {
    while (view.context != null) {
        activity.runOnUiThread(DeferredAction(dialogHolder, view, refreshPolicy, 1))
        delay(25000)
    }
}
