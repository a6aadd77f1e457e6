/*
 * Handles a click on one of the log screen's buttons. Action 0 runs LogLoadCoroutine with the DAO
 * on the activity's lifecycle scope. Any other action shows a confirmation dialog, and its delete
 * button gets a DialogClickListener4 of kind 4 built with the activity and the DAO.
 */
package app.screens

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.data.InfoDao
import app.ui.DialogClickListener4
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.tools.LogActivity
import kotlinx.coroutines.launch

/**
 * The log screen's buttons: action 0 copies (shows) every log row, action 1 asks before clearing
 * the log.
 */
class LogButtonListener(
    private val activity: LogActivity,
    private val dao: InfoDao,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == 0) {
            // Work launched on lifecycleScope is cancelled when the activity is destroyed.
            activity.lifecycleScope.launch { LogLoadCoroutine(dao, activity) }
        } else {
            // Cancel has no listener and only closes the dialog, so nothing is cleared until
            // delete is pressed.
            MaterialAlertDialogBuilder(activity)
                .setMessage(R.string.delete)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, DialogClickListener4(4, activity, dao))
                .show()
        }
    }
}
