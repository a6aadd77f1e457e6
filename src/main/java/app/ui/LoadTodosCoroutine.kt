/*
 * Writes the sound mix through the activity's MixDao, then posts a refresh of the given
 * RecyclerView to the UI thread once the update call has returned.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.data.MixDao
import app.data.SoundMix

suspend fun SoundFragment.loadTodosCoroutine(item: SoundMix, recyclerView: RecyclerView) {
    val mixDao = this@loadTodosCoroutine.mainActivity().viewModel.mixRepo.dao as MixDao
    mixDao.update(item)
    this@loadTodosCoroutine.mainActivity().runOnUiThread(
        RecyclerRefreshRunnable(this@loadTodosCoroutine, recyclerView, 0)
    )
}
