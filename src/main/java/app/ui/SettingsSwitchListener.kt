/*
 * Handles state changes of one alarm editor switch, with type choosing which alarm option it
 * controls. Each branch applies the new state to the fragment's alarm only when the main activity
 * reports premium. Otherwise it asks for an upgrade and unchecks the switch.
 */
package app.ui

import android.view.View
import android.widget.CompoundButton
import app.util.SelectionIndex
import com.google.android.material.switchmaterial.SwitchMaterial
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R

class SettingsSwitchListener(
    private val owner: AlarmEditorFragment,
    private val switchView: SwitchMaterial,
    private val type: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton,
        isChecked: Boolean,
    ) {
        // Types 0 to 3 each map to one option, and any other value falls to the challenge branch.
        when (type) {
            0 -> {
                // requireActivity throws if the fragment is detached, and the cast fails unless
                // the host is MainActivity.
                if ((owner.requireActivity() as MainActivity).premium) {
                    owner.alarm.lockScreen = isChecked
                } else {
                    owner.activity.showPremiumRequired(R.string.upgrade_to_use_ls, null)
                    // Unchecking triggers this listener again with isChecked false, which takes
                    // this branch once more.
                    switchView.isChecked = false
                }
            }

            1 -> {
                if ((owner.requireActivity() as MainActivity).premium) {
                    owner.alarm.vibrate = isChecked
                } else {
                    owner.activity.showPremiumRequired(R.string.upgrade_to_use_this_feature, null)
                    switchView.isChecked = false
                }
            }

            2 -> {
                if ((owner.requireActivity() as MainActivity).premium) {
                    owner.alarm.gradualVolume = isChecked
                } else {
                    owner.activity.showPremiumRequired(R.string.upgrade_to_use_this_feature, null)
                    switchView.isChecked = false
                }
            }

            3 -> {
                if ((owner.requireActivity() as MainActivity).premium) {
                    // As well as storing showPreview, this branch shows or hides the lock-screen
                    // row.
                    owner.binding.optionsLayout.lockScreenRow.visibility =
                        if (isChecked) View.VISIBLE else View.GONE
                    owner.alarm.showPreview = isChecked
                } else {
                    owner.activity.showPremiumRequired(R.string.upgrade_to_use_af, null)
                    switchView.isChecked = false
                }
            }

            else -> {
                if ((owner.requireActivity() as MainActivity).premium) {
                    owner.binding.optionsLayout.gradualRow.visibility =
                        if (isChecked) View.VISIBLE else View.GONE
                    // When on, the index is taken from the spinner's current value. When off, it
                    // resets to 0.
                    owner.alarm.challengeIndex =
                        if (isChecked) SelectionIndex.toIndex(owner.binding.optionsLayout.challengeSpinner.value) else 0
                } else {
                    owner.activity.showPremiumRequired(R.string.upgrade_to_use_af, null)
                    switchView.isChecked = false
                }
            }
        }
    }
}
