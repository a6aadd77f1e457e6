/*
 * After 200 ms, marks the dynamic tip as seen in preferences. It then shows a Balloon tooltip with
 * the dynamic icon and hint text, anchored below the dynamic control.
 */
package app.ui

import app.ui.AlarmUtils as AppUtils

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.sellefen.deLate.app.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import kotlinx.coroutines.delay

suspend fun ChallengeFragment.showDynamicTip() {
    delay(200)
    // The preference is written before the drawable is loaded, so the tip counts as seen even when
    // the early return below skips it.
    AppUtils.setPref(requireContext(), "tipDynamic", true)

    val iconDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_dynamic,
            requireActivity().theme)

    // If the icon cannot be loaded, no tooltip is shown.
    if (iconDrawable == null) return

    val tooltipBuilder = Balloon.Builder(requireContext())
    // The balloon is 0.9 of the screen width.
    tooltipBuilder.setWidthRatio(0.9f)
    tooltipBuilder.setText(getString(R.string.dynamic_bubble_tip))
    tooltipBuilder.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorOnPrimary))
    tooltipBuilder.setTextSize(15f)
    tooltipBuilder.setIconDrawableResource(R.drawable.ic_dynamic)
    // The arrow is aligned to the anchor view and centered on it at position 0.5.
    tooltipBuilder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
    tooltipBuilder.setArrowSize(10)
    tooltipBuilder.setArrowPosition(0.5f)
    tooltipBuilder.setPadding(12)
    tooltipBuilder.setCornerRadius(8f)
    tooltipBuilder.setMarginVertical(2)
    tooltipBuilder.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
    tooltipBuilder.setMarginHorizontal(4)
    // Tying the balloon to the view lifecycle owner lets it close when the fragment's view is
    // destroyed.
    tooltipBuilder.setLifecycleOwner(viewLifecycleOwner)

    val toolTip = tooltipBuilder.build()

    // Anchor the tip to the dynamic icon
    toolTip.showAlignBottom(binding.dynamic)
}
