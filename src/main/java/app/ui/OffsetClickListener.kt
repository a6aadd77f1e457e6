/*
 * Builds and shows a slider dialog for one of two integer offsets kept in preferences, chosen by
 * kind. Both branches use two IntRefs. The shared offset is passed to the preview, the slider's
 * change listener and the save button. A fresh one, loaded from the preference, goes to the cancel
 * button with the shared one. The save listener also receives the card binding given to this
 * listener.
 */
package app.ui

import android.view.View
import com.google.android.material.slider.Slider
import com.sellefen.deLate.app.R
import app.binding.SoundCardBinding
import app.ui.AlarmUtils as AppUtils

/**
 * Opens the slider dialog for an offset setting; [kind] 0 edits the hijri date offset,
 * any other value the prayers offset.
 */
class OffsetClickListener(val owner: SettingsFragment, val offset: kotlin.jvm.internal.Ref.IntRef, val target: SoundCardBinding, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Holds the preference value from when the dialog opened (default -1), kept apart
                // from the live counter and handed only to the cancel listener.
                val offset = kotlin.jvm.internal.Ref.IntRef()
                val fragment = owner
                val counter = this.offset
                val binding = target
                offset.element =
                    AppUtils.getPreference(fragment.requireContext(), "hijriOffset3", -1) as Int
                val dialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext())
                dialog.setTitle(R.string.hijri_date_offset)
                val mainBinding = fragment.layoutInflater.inflate(R.layout.slider_pick_view, null, false)
                // Fills the preview in the inflated view from the counter before the slider is
                // configured.
                SettingsFragment.showHijriDate(counter, fragment, mainBinding)
                mainBinding.findViewById<Slider>(R.id.slider).apply {
                    // A range of -2 to 2 in steps of 1 gives five positions; Material Slider
                    // requires its value to lie in the range and on a step, so the counter must
                    // hold one of these.
                    valueFrom = -2.0f
                    valueTo = 2.0f
                    stepSize = 1.0f
                    value = counter.element.toFloat()
                    addOnChangeListener(HijriOffsetChangeListener(counter, fragment, mainBinding))
                    setLabelFormatter(SliderTouchListener(fragment, 0))
                }
                dialog.setView(mainBinding)
                dialog.setPositiveButton(R.string.save, OffsetDialogListener(fragment, counter, binding, 0))
                dialog.setNegativeButton(R.string.cancel, OffsetRevertListener(counter, offset, 0))
                dialog.show()
            }
            else -> {
                val revert = kotlin.jvm.internal.Ref.IntRef()
                val fragment = owner
                val counter = offset
                val uiTarget = target
                // The stored prayers offset (default 30) is kept here only for the cancel
                // listener.
                revert.element =
                    AppUtils.getPreference(fragment.requireContext(), "prayersOffset", 30) as Int
                // Saved coordinates and city name, each an empty string when unset, feed both the
                // preview and the change listener.
                val coordinates = AppUtils.getPreference(fragment.requireContext(), "location", "") as String
                val cityLabel = AppUtils.getPreference(fragment.requireContext(), "cityName", "") as String
                val dialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext())
                dialog.setTitle(R.string.prayers_offset)
                val mainBinding = fragment.layoutInflater.inflate(R.layout.slider_pick_view, null, false)
                SettingsFragment.showPrayerOffsetExample(mainBinding, fragment, coordinates, cityLabel, counter)
                mainBinding.findViewById<Slider>(R.id.slider).apply {
                    // A range of -180 to 180 in steps of 15 gives 25 positions. Unlike the hijri
                    // branch, the slider starts from the preference rather than the counter, so a
                    // stored 30 sits two steps above zero.
                    valueFrom = -180.0f
                    valueTo = 180.0f
                    stepSize = 15.0f
                    value = (AppUtils.getPreference(fragment.requireContext(), "prayersOffset", 30) as Int).toFloat()
                    addOnChangeListener(
                        PrayerOffsetSliderListener(
                            mainBinding, fragment, coordinates, cityLabel, counter
                        )
                    )
                    setLabelFormatter(SliderTouchListener(fragment, 1))
                }
                dialog.setView(mainBinding)
                // Save and cancel are built with kind 1, matching this branch, while the hijri
                // branch uses 0.
                dialog.setPositiveButton(R.string.save, OffsetDialogListener(fragment, counter, uiTarget, 1))
                dialog.setNegativeButton(R.string.cancel, OffsetRevertListener(counter, revert, 1))
                dialog.show()
            }
        }
    }
}
