/*
 * Binds the main screen layout that has a floating button card and three icons to
 * MainScreenBaseBinding. Ids map to slots 2 to 10. Slot 0 is the CoordinatorLayout root and slot 1
 * is a LinearLayout. Slots 3 and 2 are wrapped by MiniPlayerBinding and SensorWatcher only when
 * present. No data is bound, so the dirty flags only mark the pending rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

import app.sensor.SensorWatcher;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.R;

public final class MainActivityBinding extends MainScreenBaseBinding {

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
        viewIdIndex.put(R.id.fab, 5);
        viewIdIndex.put(R.id.fabIcon, 6);
        viewIdIndex.put(R.id.fabIconHandle, 7);
        viewIdIndex.put(R.id.fabIconHandle2, 8);
        viewIdIndex.put(R.id.fl_adplaceholder, 9);
        viewIdIndex.put(R.id.bottomNav, 10);
    }

    public MainActivityBinding(View view) {
        // The slot count of 11 is the highest mapped index, 10, plus one.
        this(view, mapBindings(null, view, 11, null, viewIdIndex));
    }

    private MainActivityBinding(View view, Object[] objArr) {
        // The first base argument, which MainNavBinding fills with its slot 1 LinearLayout, is
        // null here; that LinearLayout is only cleared of its tag below.
        super(view, null, (BottomNavigationView) objArr[10], (CoordinatorLayout) objArr[0], (MaterialCardView) objArr[5], (ImageView) objArr[6], (ImageView) objArr[7], (ImageView) objArr[8], (FrameLayout) objArr[9], objArr[3] != null ? MiniPlayerBinding.bind((View) objArr[3]) : null, objArr[2] != null ? SensorWatcher.bind((View) objArr[2]) : null, (ViewPager2) objArr[4]);
        this.dirtyFlags = -1L;
        // rootLayout is a base field, available only after the super call.
        this.rootLayout.setTag(null);
        ((LinearLayout) objArr[1]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
