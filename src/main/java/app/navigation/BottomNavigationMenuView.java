/*
 * Lays out navigation items in one horizontal row. onMeasure picks a width for every child and
 * stores it in itemWidths, then measures each visible child at exactly that width. onLayout places
 * the visible children edge to edge in child order, mirrored in one layout direction. In shifting
 * mode the selected item gets its own width and the other items share what is left; otherwise all
 * items split the width evenly. The four width limits are read from dimension resources once, in
 * the constructor.
 */
package app.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.sellefen.deLate.app.R;

import d5.e_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

import l.o_2;

import app.views.g0_2;
import app.views.x0_2;

public final class BottomNavigationMenuView extends e_2 {
    public final ArrayList itemWidths = new ArrayList();
    public final int activeItemMaxWidth;
    public final int activeItemMinWidth;
    public boolean itemHorizontalTranslationEnabled;
    public final int maxItemWidth;
    public final int minItemWidth;

    public BottomNavigationMenuView(Context context) {
        super(context);
        // -2 is WRAP_CONTENT for both sizes, and gravity 17 is Gravity.CENTER, so a FrameLayout
        // parent centers this row.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        setLayoutParams(layoutParams);
        Resources resources = getResources();
        this.maxItemWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        this.minItemWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        this.activeItemMaxWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        this.activeItemMinWidth = resources.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        int width = right - left;
        int height = bottom - top;
        int offset = 0;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // 8 is View.GONE. Gone children take no space, so offset grows only for visible ones.
            if (child.getVisibility() != 8) {
                WeakHashMap weakHashMap = x0_2.a;
                // in this direction the children are placed starting from the right edge
                if (g0_2.d(this) == 1) {
                    // Example: width 300, offset 100 and a child 100 wide give the span 100..200.
                    int childRight = width - offset;
                    child.layout(childRight - child.getMeasuredWidth(), 0, childRight, height);
                } else {
                    child.layout(offset, 0, child.getMeasuredWidth() + offset, height);
                }
                offset += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        o_2 menu = getMenu();
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int itemCount = menu.l().size();
        int childCount = getChildCount();
        ArrayList widths = this.itemWidths;
        widths.clear();
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY, so every child is forced to the full offered height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
        int labelVisibilityMode = getLabelVisibilityMode();
        int selectedVisible = 1;
        boolean shifting = true;
        // Shifting is on when the mode is -1 and the menu has more than three items, or when the
        // mode is 0. Every other mode turns it off. itemCount counts menu items, not child views.
        if (labelVisibilityMode == -1 ? itemCount <= 3 : labelVisibilityMode != 0) {
            shifting = false;
        }
        int activeMaxWidth = this.activeItemMaxWidth;
        // The selected item is sized on its own only when horizontal translation is also enabled;
        // otherwise even shifting mode uses the even split below.
        if (shifting && this.itemHorizontalTranslationEnabled) {
            View selectedChild = getChildAt(getSelectedItemPosition());
            int activeWidth = this.activeItemMinWidth;
            if (selectedChild.getVisibility() != 8) {
                // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the selected child reports its
                // natural width up to activeMaxWidth, and activeItemMinWidth is the floor.
                selectedChild.measure(View.MeasureSpec.makeMeasureSpec(activeMaxWidth, Integer.MIN_VALUE), heightSpec);
                activeWidth = Math.max(activeWidth, selectedChild.getMeasuredWidth());
            }
            // A gone selected item takes no slot, so all itemCount items count as others instead
            // of itemCount - 1.
            if (selectedChild.getVisibility() == 8) {
                selectedVisible = 0;
            }
            int otherCount = itemCount - selectedVisible;
            // The measured width is capped at activeMaxWidth, then capped again so that each other
            // item can still get minItemWidth. Example: size 400, three others at minimum 80,
            // activeWidth 180 and maximum 168 give min(400 - 240, 168) = 160.
            int selectedWidth = Math.min(size - (this.minItemWidth * otherCount), Math.min(activeWidth, activeMaxWidth));
            int remaining = size - selectedWidth;
            // The other items split the remainder evenly, up to maxItemWidth. Dividing by 1 when
            // there are no others avoids division by zero. Continuing the example: 240 / 3 = 80
            // each.
            int otherWidth = Math.min(remaining / (otherCount != 0 ? otherCount : 1), this.maxItemWidth);
            // extra holds the pixels lost to integer division, or the pixels left unused under the
            // maxItemWidth cap. They are handed out one per visible child from the first one, at
            // most one pixel per child.
            int extra = remaining - (otherCount * otherWidth);
            for (int index = 0; index < childCount; index++) {
                int itemWidth = 0;
                if (getChildAt(index).getVisibility() != 8) {
                    if (index == getSelectedItemPosition()) {
                        itemWidth = selectedWidth;
                    } else {
                        itemWidth = otherWidth;
                    }
                    if (extra > 0) {
                        itemWidth++;
                        extra--;
                    }
                }
                // Gone children still get a 0 entry, so list indexes match child indexes in the
                // measuring loop below.
                widths.add(itemWidth);
            }
        } else {
            // An even split of size over itemCount, capped at activeItemMaxWidth. Example: size
            // 362, 4 items and cap 168 give 362 / 4 = 90 and extra 2, so the first two visible
            // children get 91 and the rest get 90.
            int baseWidth = Math.min(size / (itemCount != 0 ? itemCount : 1), activeMaxWidth);
            int extra = size - (baseWidth * itemCount);
            for (int index = 0; index < childCount; index++) {
                int itemWidth = 0;
                if (getChildAt(index).getVisibility() != 8) {
                    itemWidth = baseWidth;
                    if (extra > 0) {
                        itemWidth = baseWidth + 1;
                        extra--;
                    }
                }
                widths.add(itemWidth);
            }
        }
        int totalWidth = 0;
        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != 8) {
                // Each visible child is measured exactly at its computed width, and that width is
                // written back into its layout params.
                child.measure(View.MeasureSpec.makeMeasureSpec(((Integer) widths.get(index)).intValue(), 1073741824), heightSpec);
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }
        // The row's own width is the sum of its children, which can be narrower than the offered
        // size when a cap applies.
        setMeasuredDimension(totalWidth, height);
    }

    /**
     * Only onMeasure reads this flag, so a change takes effect on the next measure pass.
     */
    public void setItemHorizontalTranslationEnabled(boolean z) {
        this.itemHorizontalTranslationEnabled = z;
    }
}
