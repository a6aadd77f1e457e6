package app.ui

import android.app.Dialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * A mood in the mood picker was tapped: the picker closes and the mood (its index in [moodIds])
 * is saved for the selected day and shown on the diary card.
 */
class ReminderChallengeClickListener(
    private val fragment: PanelFragment,
    private val moodDialog: Ref.ObjectRef<Dialog>,
    private val moodIds: List<Int>,
    private val moodId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The picker closes first. The save runs afterwards on the fragment's lifecycle scope,
        // which cancels it if the fragment is destroyed.
        moodDialog.element?.dismiss()
        fragment.lifecycleScope.launch { PanelIndexUpdater(fragment, moodIds, moodId).invokeSuspend() }
    }
}
