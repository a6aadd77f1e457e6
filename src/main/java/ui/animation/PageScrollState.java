/*
 * Mutable holder for a pager position with its fractional and pixel offsets.
 */
package ui.animation;

public final class PageScrollState {
    public int position;
    public int pixelOffset;
    public float offset;
}
