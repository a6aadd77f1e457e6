/*
 * Saves the fragment's note for the selected date if it is not empty, then shows the diaries
 * dialog with the tag "diaries".
 */
package app.ui

import com.sellefen.deLate.app.MainActivity
import app.ui.DiariesFragment as MoodFragment

suspend fun loadDiaries(fragment: PanelFragment) {
    if (fragment.note != "") {
        fragment.panelViewModel.updateDiary(
            fragment.note, fragment.selectedDate
        )
    }

    (fragment.requireActivity() as MainActivity).showDialogFragment(
        MoodFragment(
            fragment.panelViewModel, fragment
        ), "diaries"
    )
}
