package app.ui

import com.sellefen.deLate.app.MainActivity

/**
 * Saves the changes to an existing mix, lets the sound page refill its list, then closes the
 * mixer.
 */
class DismissAfterSaveTask(private val owner: MixerDialogFragment) : Coroutine {
    /**
     * The update comes first, so the list refilled by onSelected already holds the saved mix.
     */
    override suspend fun invoke() {
        (owner.requireActivity() as MainActivity).viewModel.mixRepo.dao.update(owner.mix)
        owner.onSelected.invoke()
        owner.dismiss()
    }
}
