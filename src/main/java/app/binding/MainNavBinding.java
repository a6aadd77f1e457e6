/*
 * Binds the main screen variant without the floating button to MainScreenBaseBinding. Ids map to
 * slots 2 to 6. Slot 0 is the CoordinatorLayout root, and slot 1 is a LinearLayout passed up as
 * the first base argument. Like MainActivityBinding, it binds no data and only tracks a pending
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.sensor.SensorWatcher;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sellefen.deLate.app.R;

public final class MainNavBinding extends MainScreenBaseBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        viewIdIndex.put(R.id.premium_ad, 2);
        viewIdIndex.put(R.id.mini_player, 3);
        viewIdIndex.put(R.id.viewPager, 4);
        viewIdIndex.put(R.id.fl_adplaceholder, 5);
        viewIdIndex.put(R.id.bottomNav, 6);
    }

    public MainNavBinding(View view) {
        // The slot count of 7 is the highest mapped index, 6, plus one.
        this(view, mapBindings(null, view, 7, null, viewIdIndex));
    }

    private MainNavBinding(View view, Object[] objArr) {
        // The four nulls sit where MainActivityBinding passes its fab card and three icons, none
        // of which this layout has.
        super(view, (LinearLayout) objArr[1], (BottomNavigationView) objArr[6], (CoordinatorLayout) objArr[0], null, null, null, null, (FrameLayout) objArr[5], objArr[3] != null ? MiniPlayerBinding.bind((View) objArr[3]) : null, objArr[2] != null ? SensorWatcher.bind((View) objArr[2]) : null, (ViewPager2) objArr[4]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.mainLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
