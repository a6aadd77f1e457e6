/*
 * Binds the compact variant of the calendar screen. mapBindings fills 32 slots, with the root
 * ConstraintLayout at slot 0, and the private constructor passes slots to CalendarScreenBinding in
 * that class's argument order. The gesture handle, the hide-location button, the month pager and
 * the month view image have no slot here, so they reach the base as null. After construction one
 * bind is pending until executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.WeekCalendarView;
import com.sellefen.deLate.app.R;

import androidx.databinding.ViewDataBinding;

public final class CalendarScreenCompactBinding extends CalendarScreenBinding {
    public CalendarScreenCompactBinding(View root) {
        // The array is built before the base constructor may run, then passed on through the
        // private constructor.
        this(root, mapBindings(null, root, 32, null, viewIdIndexes));
    }

    private CalendarScreenCompactBinding(View root, Object[] bindings) {
        // Example: R.id.today maps to slot 5, which is cast to ImageView and lands in todayButton.
        // Slot 28, audioNotePlayIcon, fills both audioNoteIcon and audioNoteButton. Slot 2 is
        // bound through PanelIncludeBinding.bindTitles only when it is non-null.
        super(root, (TextView) bindings[9], (LinearLayout) bindings[26], (ImageView) bindings[28], (CalendarView) bindings[8], (CardView) bindings[13], (WeekCalendarView) bindings[7], (View) bindings[6], (ImageView) bindings[24], (MaterialButton) bindings[14], (MaterialButton) bindings[12], (FrameLayout) bindings[15], (FrameLayout) bindings[16], (FrameLayout) bindings[17], (FrameLayout) bindings[18], (FrameLayout) bindings[19], (FrameLayout) bindings[20], (FrameLayout) bindings[21], (FrameLayout) bindings[22], null, null, null, (LinearLayout) bindings[1], (CardView) bindings[11], (TextView) bindings[4], null, (LottieAnimationView) bindings[30], (LinearLayout) bindings[29], (TextView) bindings[25], (MaterialCardView) bindings[23], (MaterialButton) bindings[31], bindings[2] != null ? PanelIncludeBinding.bindTitles((View) bindings[2]) : null, (ImageView) bindings[5]);
        // Slot 1 has no id entry and becomes bottomContainer; its tag and the root's are cleared
        // after mapping.
        bottomContainer.setTag(null);
        ConstraintLayout container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        // Stores this binding on the root under the dataBinding id, so code holding only the view
        // can get it back.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One pending bind, so hasPendingBindings reports true until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {

            // No expressions are bound, so executing only clears the pending flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            return this.dirtyFlags != 0L;
        }
    }
    /**
     * Starts at -1, which also counts as pending, and the constructor then sets it to 1.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps each view id to its slot; an id absent from the inflated tree leaves its slot null.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        viewIdIndexes.put(R.id.titlesContainer, 2);
        viewIdIndexes.put(R.id.top, 3);
        viewIdIndexes.put(R.id.month_name, 4);
        viewIdIndexes.put(R.id.today, 5);
        viewIdIndexes.put(R.id.cardsManagement, 6);
        viewIdIndexes.put(R.id.calendarView, 7);
        viewIdIndexes.put(R.id.calendarMonthView, 8);
        viewIdIndexes.put(R.id.appointmentsTextView, 9);
        viewIdIndexes.put(R.id.cardView, 10);
        viewIdIndexes.put(R.id.locationPermission, 11);
        viewIdIndexes.put(R.id.fixLocationPermission, 12);
        viewIdIndexes.put(R.id.calendarPermission, 13);
        viewIdIndexes.put(R.id.fixCalendarPermission, 14);
        viewIdIndexes.put(R.id.frameLayout1, 15);
        viewIdIndexes.put(R.id.frameLayout2, 16);
        viewIdIndexes.put(R.id.frameLayout3, 17);
        viewIdIndexes.put(R.id.frameLayout4, 18);
        viewIdIndexes.put(R.id.frameLayout5, 19);
        viewIdIndexes.put(R.id.frameLayout6, 20);
        viewIdIndexes.put(R.id.frameLayout7, 21);
        viewIdIndexes.put(R.id.frameLayout8, 22);
        viewIdIndexes.put(R.id.noteCard, 23);
        viewIdIndexes.put(R.id.dismiss, 24);
        viewIdIndexes.put(R.id.note, 25);
        viewIdIndexes.put(R.id.audioNotePlay, 26);
        viewIdIndexes.put(R.id.audioNote, 27);
        viewIdIndexes.put(R.id.audioNotePlayIcon, 28);
        viewIdIndexes.put(R.id.networkError, 29);
        viewIdIndexes.put(R.id.ne, 30);
        viewIdIndexes.put(R.id.refresh, 31);
    }
}
