package app.tooltip

import android.view.View
import android.widget.PopupWindow
import com.skydoves.balloon.radius.RadiusLayout

/** How a tooltip's arrow is drawn. arrowRule 2 keeps the arrow on the side it was given. */
class TooltipConfig(
    var arrowPosition: ArrowPosition = ArrowPosition.BOTTOM,
    var arrowRule: Int = 0,
    var mirrored: Boolean = false,
    var arrowSize: Int = 0,
    var arrowVisible: Boolean = true,
)

/** The tooltip body: [e] is the rounded container the arrow is placed against. */
class TooltipBodyBinding(@JvmField val e: RadiusLayout)

/**
 * Places a tooltip's arrow against its body, pointing at an anchor view. ui.DeferredAction (the
 * default mode) does the placement once the popup is shown.
 */
class TooltipPositioner(
    val config: TooltipConfig,
    val popupWindow: PopupWindow,
    val bodyBinding: TooltipBodyBinding,
    private val arrow: View,
) {
    /** Redraws the arrow after its side changed. */
    fun refreshArrow() {
        // requestLayout applies a changed size or side, and invalidate redraws even when the
        // layout is unchanged.
        arrow.requestLayout()
        arrow.invalidate()
    }

    /** The arrow's x inside the popup so that it points at the middle of [anchor]. */
    fun getArrowX(anchor: View): Float {
        val body = bodyBinding.e
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val contentLocation = IntArray(2)
        popupWindow.contentView.getLocationOnScreen(contentLocation)
        // For example, an anchor at x 300 with width 100, content at x 50 and arrow size 20 give
        // 300 + 50 - 50 - 10 = 290.
        val x = anchorLocation[0] + anchor.width / 2f - contentLocation[0] - config.arrowSize / 2f
        // Keeps the arrow over the body when the anchor lies past it. The body must be at least
        // arrowSize wide, or coerceIn throws on the empty range.
        return x.coerceIn(body.x, body.x + body.width - config.arrowSize)
    }

    /** The arrow's y inside the popup so that it points at the middle of [anchor]. */
    fun getArrowY(anchor: View): Float {
        val body = bodyBinding.e
        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)
        val contentLocation = IntArray(2)
        popupWindow.contentView.getLocationOnScreen(contentLocation)
        val y = anchorLocation[1] + anchor.height / 2f - contentLocation[1] - config.arrowSize / 2f
        // The same clamp applies vertically, using the body's height.
        return y.coerceIn(body.y, body.y + body.height - config.arrowSize)
    }
}
