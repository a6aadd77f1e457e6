package app.ui

import android.content.DialogInterface

/**
 * Cleanup when a challenge's settings sheet closes: the live light reading started for the light
 * challenge's sheet stops with it.
 */
class ChallengeDismissListener(private val fragment: ChallengeFragment, private val kind: Int) :
    DialogInterface.OnDismissListener {
    /**
     * This runs on every close whatever the kind, so the stop is attempted each time.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        // No reading was started when the sheet was not the light challenge's, so a failure here
        // is ignored.
        try {
            fragment.lightSensor.stopListening()
        } catch (e: Exception) {}
    }
}
