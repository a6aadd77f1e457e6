/*
 * Handles the back press on the alarm editor dialog and decides whether it can close at once or
 * must ask about unsaved changes. It first closes any open popup owned by the editor fragment. It
 * then reads the stored "ongoingAlarmId" and compares the edited alarm with its copy, field by
 * field, and with the title and note inputs. Only when something differs does it show a confirm
 * dialog whose cancel, discard and save buttons go to separate listeners.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.ui.AlarmUtils as AppUtils
import com.sellefen.deLate.app.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AlarmEditDialog(editor: AlarmEditorFragment, activity: FragmentActivity, theme: Int) :
    Dialog(activity, theme) {
    val editor: AlarmEditorFragment

    init {
        this.editor = editor
    }

    /**
     * super.onBackPressed is not called, so the dialog closes only through the dismiss calls below
     * or through the discard or save listeners.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        for (popup in listOf(
            editor.challengesPopup,
            editor.sentencesPopup
        )) {
            // If querying isShowing throws, the popup counts as not showing, so the back press is
            // not aborted.
            if (popup != null && try {
                    popup.isShowing
                } catch (e: Exception) {
                    false
                }
            ) {
                if (popup == editor.challengesPopup) {
                    editor.codeScanner.b()
                }
                popup.dismiss()
            }
        }
        // When the stored id equals the edited alarm's id, the dialog closes without any change
        // check.
        val i = AppUtils.getInt(editor.requireContext(), "ongoingAlarmId", -2) as Int
        if (i == editor.alarm.alarmId) {
            dismiss()
            return
        }
        // For alarm id 1 the copy takes the current ringtone, so a ringtone change alone never
        // counts as unsaved for that alarm.
        if (editor.alarm.alarmId == 1) {
            editor.alarmCopy.ringtoneUri = editor.alarm.ringtoneUri
        }
        // Closing without a prompt needs isTouched to be true, every field to match the copy, and
        // both inputs to match the alarm; if isTouched is false, the prompt shows even with no
        // edits.
        if (editor.isTouched && editor.alarm.vibrate == editor.alarmCopy.vibrate && editor.alarm.time == editor.alarmCopy.time && editor.alarm.ringtoneUri == editor.alarmCopy.ringtoneUri && editor.alarm.repeats == editor.alarmCopy.repeats && editor.alarm.snoozeCount == editor.alarmCopy.snoozeCount && editor.alarm.snoozeTime == editor.alarmCopy.snoozeTime && editor.alarm.name == editor.alarmCopy.name && editor.alarm.note.toString() == editor.alarmCopy.note.toString() && editor.alarm.name == (editor.binding.titleCard.editText as EditText).text.toString() && editor.alarm.note == editor.binding.noteCard.noteInput.text.toString()
        ) {
            dismiss()
            return
        }
        MaterialAlertDialogBuilder(editor.requireContext()).apply {
            setTitle(editor.resources.getString(R.string.unsaved_changes))
            setMessage(editor.resources.getString(R.string.unsaved_message))
            setNegativeButton(editor.resources.getString(R.string.cancel), DialogActionListener(11))
            setNeutralButton(
                editor.resources.getString(R.string.discard),
                DialogClickListener3(this@AlarmEditDialog, 0)
            )
            setPositiveButton(editor.resources.getString(R.string.save), PermissionDialogClickListener(editor, 5))
        }.show()
    }

    companion object {
        const val DEFAULT_THEME: Int = 0
    }
}
