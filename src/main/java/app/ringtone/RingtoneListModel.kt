package app.ringtone

import android.app.Activity
import android.view.View
import app.dispatch.ResponseDispatcher
import app.ui.AlarmUtils
import app.ui.RingtoneListRequest
import app.ui.SuccessListener
import app.ui.callbacks.ModelListener

/**
 * The ringtone chooser's model (its appViewModel): the "try again" button shown when the app's
 * ringtone list could not be fetched asks the sounds server for it again.
 */
class RingtoneListModel(val fragment: RingtoneChooserFragment) {
    /**
     * Fetches the app's ringtone list again. When it arrives it is cached (ResponseDispatcher 5),
     * the chooser's first section is reloaded and [view] (the retry button) hides; on failure a
     * toast tells about the network error.
     */
    fun previewAlarm(view: View, activity: Activity, binding: Any?, ringtone: Ringtone, playing: Boolean) {
        // One ModelListener serves both the cache dispatcher and the success listener, so both
        // report to this fragment and this retry button.
        val onLoaded = ModelListener(10, fragment, view)
        // The request is queued, so the button hides only once the response has arrived.
        AlarmUtils.requestQueue(activity).add(
            RingtoneListRequest(ResponseDispatcher(5, onLoaded, activity), SuccessListener(0, onLoaded))
        )
    }
}
