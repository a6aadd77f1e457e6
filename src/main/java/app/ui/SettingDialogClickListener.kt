/*
 * On click, shows the preference reader's current choice in the dialog, saves the position of i
 * within values, and warns that a restart is needed. It then dismisses the dialog held in the
 * shared ref.
 */
package app.ui

import android.view.View
import alarm.PreferenceReader
import androidx.appcompat.app.AlertDialog
import com.sellefen.deLate.app.MainActivity
import app.binding.QuickAlarmDialogBinding
import kotlin.jvm.internal.Ref

class SettingDialogClickListener(
        private val binding: QuickAlarmDialogBinding, private val prefs: PreferenceReader, private val values: List<Int>, private val i: Int, private val fragment: SettingsFragment, private val dialog: Ref.ObjectRef<AlertDialog?>) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.ringtoneName.setText(prefs.readChoice())
        // indexOf returns -1 when i is not in values.
        prefs.saveIndex(fragment.activity, values.indexOf(i))
        (fragment.requireActivity() as MainActivity).changesRequireRestart(fragment.binding.root)

        // If the ref's element is still null, nothing is dismissed.
        dialog.element?.dismiss()
    }
}
