/*
 * Reads the alarms from the view model, stores them on MainActivity as pendingList, then posts a
 * DeferredAction carrying the list, fragment and alarms to the UI thread.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

import com.sellefen.deLate.app.MainActivity
import app.data.SoundMix
import ui.DeferredAction

suspend fun loadListCoroutine(host: SoundFragment, list: RecyclerView) {
    val viewModel: AlarmViewModel = host.mainActivity.viewModel
    val alarms: List<SoundMix> = viewModel.alarms
    // Stops early when the fragment is detached, after the alarms were already read, so nothing is
    // stored or posted.
    host.context ?: return
    val activity: MainActivity = host.requireActivity() as MainActivity
    activity.pendingList = alarms
    host.mainActivity.runOnUiThread(
        DeferredAction(
            list,
            host, alarms, 6
        )
    )
}
