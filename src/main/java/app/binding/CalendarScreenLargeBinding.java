/*
 * Binds the large variant of the calendar screen. mapBindings fills 36 slots, with the root
 * CoordinatorLayout at slot 0 and an inner LinearLayout at slot 1, and the private constructor
 * hands slots to CalendarScreenBinding in that class's argument order. This layout has the gesture
 * handle, the hide-location button, the month pager and the month view image, but it passes null
 * for bottomContainer. One bind is pending after construction, and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.sellefen.deLate.app.R;

import androidx.databinding.ViewDataBinding;

public final class CalendarScreenLargeBinding extends CalendarScreenBinding {
    public CalendarScreenLargeBinding(View view) {
        // Slots run from 0 to 35, and slots 0 and 1 have no id entry.
        this(view, mapBindings(null, view, 36, null, viewIdIndexes));
    }

    private CalendarScreenLargeBinding(View view, Object[] bindings) {
        // Example: R.id.jalaliCalendarContainer maps to slot 7, which is cast to ViewPager2 as
        // monthPager, and R.id.gestureHandle at slot 10 becomes gestureHandleCard. cardsManagement
        // sits in the last slot, 35, yet it is the seventh argument.
        super(view, (TextView) bindings[11], (LinearLayout) bindings[21], (ImageView) bindings[23], (CalendarView) bindings[8], (CardView) bindings[15], (WeekCalendarView) bindings[9], (View) bindings[35], (ImageView) bindings[19], (MaterialButton) bindings[17], (MaterialButton) bindings[14], (FrameLayout) bindings[24], (FrameLayout) bindings[25], (FrameLayout) bindings[26], (FrameLayout) bindings[27], (FrameLayout) bindings[28], (FrameLayout) bindings[29], (FrameLayout) bindings[30], (FrameLayout) bindings[31], (CardView) bindings[10], (MaterialButton) bindings[13], (ViewPager2) bindings[7], null, (CardView) bindings[12], (TextView) bindings[4], (ImageView) bindings[6], (LottieAnimationView) bindings[33], (LinearLayout) bindings[32], (TextView) bindings[20], (MaterialCardView) bindings[18], (MaterialButton) bindings[34], bindings[2] != null ? PanelIncludeBinding.bindTitles((View) bindings[2]) : null, (ImageView) bindings[5]);

        // Slots 0 and 1 have no id entry, and their tags are cleared once mapping is done.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        LinearLayout mainLayout = (LinearLayout) bindings[1];
        mainLayout.setTag(null);
        // Lets the binding be fetched back from its root view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Marks one pending bind before asking for the rebind.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {

            // Nothing is bound, so running the bindings just clears the flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            // True from construction until the first executeBindings.
            return this.dirtyFlags != 0L;
        }
    }
    /**
     * Holds -1 until the constructor sets it to 1; any non-zero value reads as pending.
     */
    public long dirtyFlags = -1L;

    /**
     * Id-to-slot table shared by all instances, filled once in the static block before any
     * constructor can read it.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.titlesContainer, 2);
        viewIdIndexes.put(R.id.top_bar, 3);
        viewIdIndexes.put(R.id.month_name, 4);
        viewIdIndexes.put(R.id.today, 5);
        viewIdIndexes.put(R.id.monthView, 6);
        viewIdIndexes.put(R.id.jalaliCalendarContainer, 7);
        viewIdIndexes.put(R.id.calendarMonthView, 8);
        viewIdIndexes.put(R.id.calendarView, 9);
        viewIdIndexes.put(R.id.gestureHandle, 10);
        viewIdIndexes.put(R.id.appointmentsTextView, 11);
        viewIdIndexes.put(R.id.locationPermission, 12);
        viewIdIndexes.put(R.id.hideLocationPermission, 13);
        viewIdIndexes.put(R.id.fixLocationPermission, 14);
        viewIdIndexes.put(R.id.calendarPermission, 15);
        // hideCalendarPermission has slot 16 here; the base finds the same view by id for
        // dismissCalendarButton.
        viewIdIndexes.put(R.id.hideCalendarPermission, 16);
        viewIdIndexes.put(R.id.fixCalendarPermission, 17);
        viewIdIndexes.put(R.id.noteCard, 18);
        viewIdIndexes.put(R.id.dismiss, 19);
        viewIdIndexes.put(R.id.note, 20);
        viewIdIndexes.put(R.id.audioNotePlay, 21);
        viewIdIndexes.put(R.id.audioNote, 22);
        viewIdIndexes.put(R.id.audioNotePlayIcon, 23);
        viewIdIndexes.put(R.id.frameLayout1, 24);
        viewIdIndexes.put(R.id.frameLayout2, 25);
        viewIdIndexes.put(R.id.frameLayout3, 26);
        viewIdIndexes.put(R.id.frameLayout4, 27);
        viewIdIndexes.put(R.id.frameLayout5, 28);
        viewIdIndexes.put(R.id.frameLayout6, 29);
        viewIdIndexes.put(R.id.frameLayout7, 30);
        viewIdIndexes.put(R.id.frameLayout8, 31);
        viewIdIndexes.put(R.id.networkError, 32);
        viewIdIndexes.put(R.id.ne, 33);
        viewIdIndexes.put(R.id.refresh, 34);
        viewIdIndexes.put(R.id.cardsManagement, 35);
    }
}
