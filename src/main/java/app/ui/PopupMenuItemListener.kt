/*
 * Menu item listener for the settings screen's popup menus, where the action code picks which
 * preference a chosen item sets. Code 0 maps the item to a calendar setting saved under "shamsi"
 * and asks MainActivity to show its restart notice. Any other code maps the item to a language
 * saved under "language", reloads the PreferenceReader, and restarts the host activity.
 */
package app.ui

import app.ui.AlarmUtils as AppUtils

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import alarm.PreferenceReader
import com.sellefen.deLate.app.MainActivity
import com.sellefen.deLate.app.R

class PopupMenuItemListener(
    private val action: Int,
    private val fragment: SettingsFragment,
    private val setting: PreferenceReader
) :
    PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val cl: Int = this.action
        val f: SettingsFragment = this.fragment
        when (cl) {
            0 -> {
                // Unknown item ids keep the default. For example, R.id.shamsi saves "shamsi",
                // while R.id.greg or any other id saves "gregorian".
                var localeLanguage: String = "gregorian"
                val id: Int = item!!.getItemId()
                if (id != R.id.greg) {
                    if (id == R.id.shamsi) {
                        localeLanguage = "shamsi"
                    }
                }
                AppUtils.savePreference(
                    setting.context, "shamsi",
                    localeLanguage
                )
                // The value is saved before the restart notice, and the cast throws if the host is
                // not MainActivity.
                val activity: MainActivity = f.requireActivity() as MainActivity
                val root: View = f.binding!!.root
                activity
                    .changesRequireRestart(
                        root
                    )
            }
            else -> {
                // R.id.en saves "en" and R.id.fa saves "fa". R.id.auto or any unmatched id keeps
                // "auto".
                var localeLanguage: String = "auto"
                val id: Int = item!!.getItemId()
                if (id != R.id.auto) {
                    if (id == R.id.en) {
                        localeLanguage = "en"
                    } else if (id == R.id.fa) {
                        localeLanguage = "fa"
                    }
                }
                AppUtils.savePreference(
                    setting.context, "language",
                    localeLanguage
                )
                // The reader is reloaded after the save, so it picks up the new language before
                // the activity is recreated.
                setting.reload()
                // Finishes the current activity and starts a fresh instance of the same class,
                // which is then built with the reloaded setting.
                f.requireActivity().finish()
                f.startActivity(
                    Intent(
                        f.requireActivity(), f.requireActivity().javaClass
                    )
                )
            }
        }
        // Both branches report the click as handled.
        return true
    }
}
