/*
 * When a save is pending, the edited alarm is marked unsynced and deleted; otherwise it is saved.
 * Then, unless its tab is 1, the alarm is scheduled and its tab selected, and the editor is
 * closed.
 */
package app.ui

import com.sellefen.deLate.app.MainActivity

class SyncAlarmCoroutine(private val editor: AlarmEditorFragment) : Coroutine {
    override suspend fun invoke() {
        val viewModel = editor.viewModel
        val vContext = editor.requireContext()
        if(editor.hasPendingSave) {
            editor.alarm.synced = false
            viewModel.deleteAlarm(editor.alarm, vContext)
        } else {
            val tab = viewModel.saveAlarm(editor.alarm, vContext)
            // The save result must be a Long, and it is narrowed into alarm.tab.
            editor.alarm.tab = (tab as Long).toInt()
        }
        if (editor.alarm.tab != 1) {
            val mainActivity = editor.requireActivity() as MainActivity
            mainActivity.selectedTab = editor.alarm.tab
            editor.alarm.schedule(editor.requireContext(), true)
        }
        editor.dismiss()
    }
}
