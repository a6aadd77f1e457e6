package app.tooltip

/** Which side of the tooltip body the arrow sits on (ordinal order as DeferredAction reads it). */
enum class ArrowPosition {
    /**
     * Ordinals are read by position, so reordering these entries changes which side each value
     * means.
     */
    BOTTOM,
    TOP,
    START,
    END,
}
