/*
 * Invoked as a plain function, it updates the fragment by actionId: 0 refreshes day labels,
 * anything else copies the stored cityName into the city field.
 */
package app.ui

import android.util.Log
import app.ui.AlarmUtils as Utils
import app.ui.DelayedTaskRunnable as ProfileFragmentTask

class LocationUpdateAction (val fragment: ProfileFragment, val actionId: Int) : () -> Unit {
    override fun invoke () {
        when (actionId) {
            0 -> {
                fragment.updateDayLabels()
                // An unset tipSetting defaults to false, so task 3 goes to postTask until another
                // value is stored.
                if (Utils.getPreference(fragment.requireContext(), "tipSetting", false ) == false)Utils.postTask(
                    ProfileFragmentTask(fragment, 3)
                )
            }
            else -> {
                Log.e("TAG", "location text updated")
                fragment.binding.cityName.setText(
                    Utils.getPreference(
                        fragment.requireContext(),
                        "cityName",
                        ""
                    ) as String
                )
            }
        }
    }
}
