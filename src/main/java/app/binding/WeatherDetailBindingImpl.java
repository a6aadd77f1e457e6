/*
 * Concrete binding for the weather detail layout. The static table assigns 44 view ids to slots 1
 * to 44, and the public constructor maps the inflated tree into a 45-slot array. The private
 * constructor casts the slots and passes them to the parent in its parameter order, then clears
 * the root's tag, registers this binding on the root and requests a rebind. executeBindings only
 * clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.R;

public final class WeatherDetailBindingImpl extends WeatherDetailBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;
    static {
        // Slots follow layout order while the parent constructor takes its arguments
        // alphabetically, so the super call reorders them: slot 38 (aqi) goes first and slot 34
        // (windDeg) goes last.
        viewIdMap.put(R.id.root, 1);
        viewIdMap.put(R.id.top_bar, 2);
        viewIdMap.put(R.id.close, 3);
        viewIdMap.put(R.id.title, 4);
        viewIdMap.put(R.id.cityName, 5);
        viewIdMap.put(R.id.icon, 6);
        viewIdMap.put(R.id.temp, 7);
        viewIdMap.put(R.id.description, 8);
        viewIdMap.put(R.id.higher, 9);
        viewIdMap.put(R.id.lower, 10);
        // Each day card and its icon, max and min take four consecutive slots: day1 uses 11 to 14,
        // day2 uses 15 to 18, and so on up to day5 at 27 to 30.
        viewIdMap.put(R.id.day1, 11);
        viewIdMap.put(R.id.icon1, 12);
        viewIdMap.put(R.id.max1, 13);
        viewIdMap.put(R.id.min1, 14);
        viewIdMap.put(R.id.day2, 15);
        viewIdMap.put(R.id.icon2, 16);
        viewIdMap.put(R.id.max2, 17);
        viewIdMap.put(R.id.min2, 18);
        viewIdMap.put(R.id.day3, 19);
        viewIdMap.put(R.id.icon3, 20);
        viewIdMap.put(R.id.max3, 21);
        viewIdMap.put(R.id.min3, 22);
        viewIdMap.put(R.id.day4, 23);
        viewIdMap.put(R.id.icon4, 24);
        viewIdMap.put(R.id.max4, 25);
        viewIdMap.put(R.id.min4, 26);
        viewIdMap.put(R.id.day5, 27);
        viewIdMap.put(R.id.icon5, 28);
        viewIdMap.put(R.id.max5, 29);
        viewIdMap.put(R.id.min5, 30);
        viewIdMap.put(R.id.weekday3, 31);
        viewIdMap.put(R.id.weekday4, 32);
        viewIdMap.put(R.id.weekday5, 33);
        viewIdMap.put(R.id.windDeg, 34);
        viewIdMap.put(R.id.wind, 35);
        viewIdMap.put(R.id.humidity, 36);
        viewIdMap.put(R.id.pressure, 37);
        viewIdMap.put(R.id.aqi, 38);
        viewIdMap.put(R.id.rain, 39);
        viewIdMap.put(R.id.visibility, 40);
        viewIdMap.put(R.id.loading, 41);
        viewIdMap.put(R.id.ne, 42);
        viewIdMap.put(R.id.neAnim, 43);
        viewIdMap.put(R.id.refresh, 44);
    }
    public WeatherDetailBindingImpl(View rootView) {
        // 45 is one more than the highest slot, 44, because slot 0 holds the root; adding a view
        // id means raising this count.
        this(rootView, mapBindings(null, rootView, 45, null, viewIdMap));
    }
    private WeatherDetailBindingImpl(View rootView, Object[] bindings) {
        // Each cast checks a slot's view type at construction, so a layout change that gives a
        // view another class throws ClassCastException here.
        super(rootView, (TextView) bindings[38], (TextView) bindings[5], (ImageView) bindings[3], (MaterialCardView) bindings[11], (MaterialCardView) bindings[15], (MaterialCardView) bindings[19], (MaterialCardView) bindings[23], (MaterialCardView) bindings[27], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[36], (ImageView) bindings[6], (ImageView) bindings[12], (ImageView) bindings[16], (ImageView) bindings[20], (ImageView) bindings[24], (ImageView) bindings[28], (ProgressBar) bindings[41], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[17], (TextView) bindings[21], (TextView) bindings[25], (TextView) bindings[29], (TextView) bindings[14], (TextView) bindings[18], (TextView) bindings[22], (TextView) bindings[26], (TextView) bindings[30], (LinearLayout) bindings[42], (LottieAnimationView) bindings[43], (TextView) bindings[37], (TextView) bindings[39], (MaterialButton) bindings[44], (LinearLayout) bindings[1], (TextView) bindings[7], (TextView) bindings[40], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[35], (ImageView) bindings[34]);
        ((RelativeLayout) bindings[0]).setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        synchronized (this) { dirtyFlags = 1L; }
        requestRebind();
    }
    @Override public final void executeBindings() {
        synchronized (this) { dirtyFlags = 0L; }

    }
    /**
     * Returns true from construction until the first executeBindings call, because the constructor
     * sets flag 1 and nothing else sets it again.
     */
    @Override public final boolean hasPendingBindings() {
        synchronized (this) { if (dirtyFlags != 0L) { return true; } } return false;
    }
}
