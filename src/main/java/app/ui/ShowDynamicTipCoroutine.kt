package app.ui

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.sellefen.deLate.app.R
import kotlinx.coroutines.delay

/**
 * Waits briefly, then records the tip as shown before building it, so it is marked seen even if
 * the icon is missing and nothing appears.
 */
suspend fun ChallengeFragment.showDynamicTip() {
    delay(200)
    AppUtils.setPref(requireContext(), "tipDynamic", true)

    val iconDrawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_dynamic,
            requireActivity().theme)

    // Without the icon drawable no tooltip is built or shown.
    if (iconDrawable == null) return

    val tooltipBuilder = c8.e_2(requireContext())
    tooltipBuilder.d = 0.9f
    tooltipBuilder.d()
    tooltipBuilder.r = getString(R.string.dynamic_bubble_tip)
    tooltipBuilder.s = ContextCompat.getColor(tooltipBuilder.a, R.color.colorOnPrimary)
    tooltipBuilder.t = 15f
    tooltipBuilder.e(R.drawable.ic_dynamic)
    com.sellefen.deLate.app.R = 2
    tooltipBuilder.a()
    tooltipBuilder.m = 0.5f
    tooltipBuilder.f()
    tooltipBuilder.c()
    tooltipBuilder.b(2)
    tooltipBuilder.p = ContextCompat.getColor(tooltipBuilder.a, R.color.colorPrimary)
    tooltipBuilder.b(4)
    // Tying the tooltip to the view lifecycle lets it go away with the fragment's view.
    tooltipBuilder.G = viewLifecycleOwner

    val toolTip = c8.j_2(tooltipBuilder.a, tooltipBuilder)

    // Anchor the tip to the dynamic icon
    c8.j_2.p(toolTip, binding.dynamic)
}
