/*
 * Handles the alarm list's warning and hint buttons, with the constructor index choosing the
 * action. Indexes 0, 2, 3 and 4 each start a request through AlarmUtils with request code 55. Each
 * then hides its warning at once, whatever the outcome. Index 1 offers the quick settings tile,
 * and any other index opens the alarm editor with no alarm.
 */
package app.ui

import app.ui.AlarmUtils as AppUtils

import android.Manifest
import android.app.StatusBarManager
import android.content.ComponentName
import android.graphics.drawable.Icon
import android.os.Build
import android.view.View

import app.executors.TaskExecutor

import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R
import com.sellefen.deLate.app.infrastructure.TileService

class QuickSettingsClickListener(val fragment: AlarmListFragment, val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 ->
            {
                AppUtils.requestPermission(
                    fragment.requireContext(),
                    fragment.requireActivity(),
                    "battery",
                    55
                )
                fragment.binding.batteryWarning.visibility = View.GONE
            }

            1 ->
            {
                // The hint is hidden and the notifiedQuickSettingTile flag is saved before asking,
                // so it counts as shown even if the request is declined.
                fragment.binding.quickSettingsTileHint.visibility = View.GONE
                AppUtils.setPreference(
                    fragment.requireContext(),
                    "notifiedQuickSettingTile",
                    true
                )
                // On API 34 and above, the system is asked to add the tile directly.
                // TaskExecutor(13) is the executor and TileRequestResultCallback(0) gets the
                // result. Older versions get only a dialog with the add-to-quick-settings title
                // and description.
                if (Build.VERSION.SDK_INT >= 34) {
                    val statusBarManager =
                        fragment.requireActivity().getSystemService(StatusBarManager::class.java)
                    statusBarManager.requestAddTileService(
                        ComponentName(
                            fragment.requireContext(),
                            TileService::class.java
                        ),
                        fragment.getString(R.string.next_alarm),
                        Icon.createWithResource(fragment.requireActivity(), R.drawable.ic_wakee),
                        TaskExecutor(13), TileRequestResultCallback(0)
                    )
                } else {
                    val settingsMenu = com.google.android.material.dialog.MaterialAlertDialogBuilder(
                        fragment.requireContext()
                    )
                    settingsMenu.setTitle(R.string.add_wakee_to_quick_settings)
                    settingsMenu.setMessage(R.string.add_wakee_to_quick_settings_desc)
                    settingsMenu.show()
                }
            }

            2 ->
            {
                AppUtils.requestPermission(
                    fragment.requireContext(),
                    fragment.requireActivity(),
                    "miLockScreen",
                    55
                )
                fragment.binding.miLockScreenWarning.visibility = View.GONE
            }

            3 ->
            {
                AppUtils.requestPermission(
                    fragment.requireContext(),
                    fragment.requireActivity(),
                    "autoStart",
                    55
                )
                fragment.binding.autoStartWarning.visibility = View.GONE
            }

            4 ->
            {
                AppUtils.requestPermission(
                    fragment.requireContext(),
                    fragment.requireActivity(),
                    Manifest.permission.USE_FULL_SCREEN_INTENT,
                    55
                )
                fragment.binding.fullScreenIntentWarning.visibility = View.GONE
            }

            else ->
            {
                (fragment.activity as MainActivity).openEditor(null)
            }
        }
    }
}
