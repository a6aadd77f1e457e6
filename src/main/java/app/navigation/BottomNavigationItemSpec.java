/*
 * A navigation bar item view that only names two resources: the dimension that gives its default
 * margin and the layout it inflates for each item.
 */
package app.navigation;

import com.sellefen.deLate.app.R;

import com.google.android.material.navigation.NavigationBarItemView;

public final class BottomNavigationItemSpec extends NavigationBarItemView {
    protected BottomNavigationItemSpec() {
        super(null);
    }

    @Override
    public int getItemDefaultMarginResId() {
        return R.dimen.design_bottom_navigation_margin;
    }

    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }
}
