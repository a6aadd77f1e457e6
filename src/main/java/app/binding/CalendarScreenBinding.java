/*
 * Base for the calendar screen bindings: each variant's subclass maps its own slots and passes the
 * views here, with null for any view its layout lacks. The constructor stores every view under its
 * layout name and again under the aliases other code reads, so paired fields hold the same object.
 * A few views that no subclass maps are looked up by id on the root instead, and they come out
 * null where that id is absent. inflate hands fragment_panel to the data binding library, and the
 * concrete class returned is whichever binding the library creates for it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.kizitonwose.calendar.view.CalendarView;
import com.kizitonwose.calendar.view.WeekCalendarView;

import androidx.databinding.ViewDataBinding;

public abstract class CalendarScreenBinding extends ViewDataBinding {
    /**
     * Arguments follow the root in the order the fields are listed. Any argument may be null when
     * the calling variant's layout lacks that view, and the field and its aliases then stay null.
     */
    public CalendarScreenBinding(View view, TextView textView, LinearLayout linearLayout, ImageView imageView, CalendarView calendarView, CardView cardView, WeekCalendarView weekCalendarView, View view2, ImageView imageView2, MaterialButton materialButton, MaterialButton materialButton2, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, FrameLayout frameLayout6, FrameLayout frameLayout7, FrameLayout frameLayout8, CardView cardView2, MaterialButton materialButton3, ViewPager2 viewPager2, LinearLayout linearLayout2, CardView cardView3, TextView textView2, ImageView imageView3, LottieAnimationView lottieAnimationView, LinearLayout linearLayout3, TextView textView3, MaterialCardView materialCardView, MaterialButton materialButton4, PanelIncludeBinding titlesBinding, ImageView imageView4) {
        // Passes no binding component and zero observed local fields.
        super(null, view, 0);
        this.appointmentsText = textView;
        this.audioNotePlay = linearLayout;
        this.audioNoteIcon = imageView;
        // The same ImageView as audioNoteIcon, since both take the third argument.
        this.audioNoteButton = imageView;
        this.calendarMonthView = calendarView;
        this.calendarPermissionCard = cardView;
        this.calendarView = weekCalendarView;
        this.cardsManagement = view2;
        this.dismissButton = imageView2;
        this.fixCalendarPermissionButton = materialButton;
        this.fixLocationPermissionButton = materialButton2;
        // Each frameLayoutN and calendarFrameN pair below names the same frame.
        this.frameLayout1 = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.frameLayout5 = frameLayout5;
        this.frameLayout6 = frameLayout6;
        this.frameLayout7 = frameLayout7;
        this.frameLayout8 = frameLayout8;
        this.gestureHandleCard = cardView2;
        this.hideLocationPermissionButton = materialButton3;
        this.monthPager = viewPager2;
        this.bottomContainer = linearLayout2;
        this.locationPermissionCard = cardView3;
        this.monthName = textView2;
        this.monthView = imageView3;
        this.networkErrorAnimation = lottieAnimationView;
        this.networkErrorLayout = linearLayout3;
        this.noteText = textView3;
        this.noteCard = materialCardView;
        this.refreshButton = materialButton4;
        // Set by the subclass from the titles container, or null when that container is missing.
        this.titlesBinding = titlesBinding;
        this.todayButton = imageView4;
        // The names PanelFragment and its listeners use for the views above.
        this.calendarFrame1 = frameLayout;
        this.calendarFrame2 = frameLayout2;
        this.calendarFrame3 = frameLayout3;
        this.calendarFrame4 = frameLayout4;
        this.calendarFrame5 = frameLayout5;
        this.calendarFrame6 = frameLayout6;
        this.calendarFrame7 = frameLayout7;
        this.calendarFrame8 = frameLayout8;
        // locationPrompt and weatherPanel both name the location permission card, cardView3.
        this.locationPrompt = cardView3;
        this.weatherPanel = cardView3;
        // eventsPanel and closeButton both name the calendar permission card.
        this.eventsPanel = cardView;
        this.closeButton = cardView;
        // notePanel is the noteCard view.
        this.notePanel = materialCardView;
        // monthNameContainer is the same titles binding as titlesBinding.
        this.monthNameContainer = titlesBinding;
        // Views no subclass maps, found by id in either layout.
        this.refreshProgress = view.findViewById(com.sellefen.deLate.app.R.id.refreshProgress);
        this.personaliseCards = view.findViewById(com.sellefen.deLate.app.R.id.personaliseCards);
        // An alias of fixLocationPermissionButton.
        this.fixPermissionButton = materialButton2;
        // This has to follow the personaliseCards lookup, because both aliases copy that field,
        // including its null when the id is absent.
        this.reloadButton = this.personaliseCards;
        this.panelsView = this.personaliseCards;
        // The week calendar: its visibility tells whether a swipe opens or closes the month view.
        this.panel = weekCalendarView;
        // The reveal view and its pulse, found by id; null where the inflated layout lacks them.
        this.revealView = view.findViewById(com.sellefen.deLate.app.R.id.revealView);
        this.pulsator = view.findViewById(com.sellefen.deLate.app.R.id.pulsator);
        // Found by the hideCalendarPermission id; null in any layout without that id.
        this.dismissCalendarButton = view.findViewById(com.sellefen.deLate.app.R.id.hideCalendarPermission);
    }

    public final TextView appointmentsText;
    public final LinearLayout audioNotePlay;
    public final ImageView audioNoteIcon;
    /** The audio note's play icon, as the playback-finished listener names it. */
    public final ImageView audioNoteButton;
    public final CalendarView calendarMonthView;
    public final CardView calendarPermissionCard;
    public final WeekCalendarView calendarView;
    public final View cardsManagement;
    public final ImageView dismissButton;
    public final MaterialButton fixCalendarPermissionButton;
    public final MaterialButton fixLocationPermissionButton;
    public final FrameLayout frameLayout1;
    public final FrameLayout frameLayout2;
    public final FrameLayout frameLayout3;
    public final FrameLayout frameLayout4;
    public final FrameLayout frameLayout5;
    public final FrameLayout frameLayout6;
    public final FrameLayout frameLayout7;
    public final FrameLayout frameLayout8;
    /**
     * Null in the compact layout.
     */
    public final CardView gestureHandleCard;
    /**
     * Null in the compact layout.
     */
    public final MaterialButton hideLocationPermissionButton;
    /**
     * Null in the compact layout; the large layout fills it from jalaliCalendarContainer.
     */
    public final ViewPager2 monthPager;
    /**
     * Null in the large layout.
     */
    public final LinearLayout bottomContainer;
    public final CardView locationPermissionCard;
    public final TextView monthName;
    /**
     * Null in the compact layout.
     */
    public final ImageView monthView;
    public final LottieAnimationView networkErrorAnimation;
    public final LinearLayout networkErrorLayout;
    public final TextView noteText;
    public final MaterialCardView noteCard;
    public final MaterialButton refreshButton;
    /**
     * The same object as monthNameContainer.
     */
    public final PanelIncludeBinding titlesBinding;
    public final ImageView todayButton;
    public final FrameLayout calendarFrame1;
    public final FrameLayout calendarFrame2;
    public final FrameLayout calendarFrame3;
    public final FrameLayout calendarFrame4;
    public final FrameLayout calendarFrame5;
    public final FrameLayout calendarFrame6;
    public final FrameLayout calendarFrame7;
    public final FrameLayout calendarFrame8;
    /** The location permission card (shown while no location is known). */
    public final CardView locationPrompt;
    /**
     * The same card as locationPrompt.
     */
    public final CardView weatherPanel;
    /** The calendar permission card (shown while events cannot be read). */
    public final CardView eventsPanel;
    /**
     * The same card as eventsPanel.
     */
    public final CardView closeButton;
    public final MaterialCardView notePanel;
    /** The weekday titles row above the calendar. */
    public final PanelIncludeBinding monthNameContainer;
    /** The refresh button's progress bar. */
    public final com.google.android.material.progressindicator.LinearProgressIndicator refreshProgress;
    /** Opens the panel order dialog; disabled while the panels reload. */
    public final MaterialButton personaliseCards;
    /** The location card's fix button. */
    public final MaterialButton fixPermissionButton;
    /**
     * The same button as personaliseCards and panelsView.
     */
    public final MaterialButton reloadButton;
    public final MaterialButton panelsView;
    public final WeekCalendarView panel;
    public final View revealView;
    public final pl.bclogic.pulsator4droid.library.PulsatorLayout pulsator;
    public final View dismissCalendarButton;
    public static final int DEFAULT_DIRTY_FLAGS = 0;

    /**
     * Inflates fragment_panel with no binding component. The binding returned is whichever
     * subclass the library builds for that layout, so callers that read variant-only fields must
     * handle null.
     */
    public static CalendarScreenBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.sellefen.deLate.app.R.layout.fragment_panel, root, attachToRoot, null);
    }
}
