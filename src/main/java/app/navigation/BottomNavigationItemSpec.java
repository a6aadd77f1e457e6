package app.navigation;

import com.sellefen.deLate.app.R;

import d5.c_2;

public final class BottomNavigationItemSpec extends c_2 {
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
