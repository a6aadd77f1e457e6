package app.ui

import android.view.View
import com.google.android.material.slider.Slider
import com.sellefen.deLate.app.R
import app.binding.SoundCardBinding
import com.sellefen.deLate.app.util.AppUtils

/**
 * Opens the slider dialog for an offset setting; [kind] 0 edits the hijri date offset,
 * any other value the prayers offset.
 */
class OffsetClickListener(val owner: SettingsFragment, val offset: k9.o_2, val target: SoundCardBinding, val kind: Int) : View.OnClickListener {
    /**
     * The slider is shown with live preview; Save persists through OffsetDialogListener, Cancel
     * restores the value read here through OffsetRevertListener.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val offset = k9.o_2()
                val fragment = owner
                val counter = this.offset
                val binding = target
                // Snapshot of the stored hijri offset, kept so Cancel can restore it; -1 when
                // nothing is stored yet.
                offset.a =
                    AppUtils.getPreference(fragment.requireContext(), "hijriOffset3", -1) as Int
                val dialog = y4.b_2(fragment.requireContext())
                dialog.s(R.string.hijri_date_offset)
                val mainBinding = fragment.layoutInflater.inflate(R.layout.slider_pick_view, null, false)
                SettingsFragment.showHijriDate(counter, fragment, mainBinding)
                mainBinding.findViewById<Slider>(R.id.slider).apply {
                    // Hijri offset is limited to whole days from -2 to 2.
                    valueFrom = -2.0f
                    valueTo = 2.0f
                    stepSize = 1.0f
                    // The slider starts from the shared counter, not from the snapshot, so it
                    // shows the value currently being edited.
                    value = counter.a.toFloat()
                    a(HijriOffsetChangeListener(counter, fragment, mainBinding))
                    setLabelFormatter(SliderTouchListener(fragment, 0))
                }
                dialog.t(mainBinding)
                dialog.p(R.string.save, OffsetDialogListener(fragment, counter, binding, 0))
                dialog.m(R.string.cancel, OffsetRevertListener(counter, offset, 0))
                dialog.h()
            }
            else -> {
                val revert = k9.o_2()
                val fragment = owner
                val counter = offset
                val uiTarget = target
                // Snapshot for Cancel; 30 is the default when no prayers offset is stored.
                revert.a =
                    AppUtils.getPreference(fragment.requireContext(), "prayersOffset", 30) as Int
                // Location and city are read once here and reused by the preview and the change
                // listener.
                val coordinates = AppUtils.getPreference(fragment.requireContext(), "location", "") as String
                val cityLabel = AppUtils.getPreference(fragment.requireContext(), "cityName", "") as String
                val dialog = y4.b_2(fragment.requireContext())
                dialog.s(R.string.prayers_offset)
                val mainBinding = fragment.layoutInflater.inflate(R.layout.slider_pick_view, null, false)
                SettingsFragment.showPrayerOffsetExample(mainBinding, fragment, coordinates, cityLabel, counter)
                mainBinding.findViewById<Slider>(R.id.slider).apply {
                    // Prayers offset moves in 15-unit steps from -180 to 180, so 30 is two steps
                    // above zero.
                    valueFrom = -180.0f
                    valueTo = 180.0f
                    stepSize = 15.0f
                    value = (AppUtils.getPreference(fragment.requireContext(), "prayersOffset", 30) as Int).toFloat()
                    a(
                        PrayerOffsetChangeListener(
                            mainBinding, fragment, coordinates, cityLabel, counter
                        )
                    )
                    setLabelFormatter(SliderTouchListener(fragment, 1))
                }
                dialog.t(mainBinding)
                dialog.p(R.string.save, OffsetDialogListener(fragment, counter, uiTarget, 1))
                dialog.m(R.string.cancel, OffsetRevertListener(counter, revert, 1))
                dialog.h()
            }
        }
    }
}
