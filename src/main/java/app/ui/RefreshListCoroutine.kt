/*
 * Inserts a SoundMix into the view model, then posts RecyclerRefreshRunnable(host, list, 1) to the
 * UI thread.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

import app.data.SoundMix

suspend fun refreshListCoroutine(
    host: SoundFragment, items: SoundMix, list: RecyclerView
) {
    val viewModel: AlarmViewModel = host.mainActivity.viewModel
    viewModel.insertScene(items)
    // The refresh is posted only after insertScene returns, so it follows the insert.
    host.mainActivity.runOnUiThread(
        RecyclerRefreshRunnable(
            host, list, 1
        )
    )
}
