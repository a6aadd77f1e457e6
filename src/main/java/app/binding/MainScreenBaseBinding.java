package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;
import app.sensor.SensorWatcher;

/**
 * Base for the main screen. All eleven references are non-null and final, and are set once in the
 * constructor.
 */
public abstract class MainScreenBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final MaterialCardView bannerCard;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView leftIcon;

    /**
     * Typed as SensorWatcher despite the name navBinding.
     */
    @NonNull
    public final SensorWatcher navBinding;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final MiniPlayerBinding toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    // The names the main screen's callbacks use for the views above. The mini player also shows
    // the sleep timer (loadingIndicator); the premium card (emptyPanel) stands where the player
    // shows when no mix plays; the floating button (bannerCard) slides in and out with the pages
    // and carries the quick-alarm tip; its icon (centerIcon) and right handle (rightIcon) tilt;
    // the pager (mainButton) is enabled again when a slide ends. In landscape the floating
    // button's views are null.
    public final MiniPlayerBinding playerPanel;
    public final MiniPlayerBinding loadingIndicator;
    public final SensorWatcher emptyPanel;
    public final FrameLayout flAdplaceholder;
    public final MaterialCardView quickAlarmTipSwitch;
    public final MaterialCardView permissionDialog;
    public final MaterialCardView trackManager;
    public final ImageView nextTimerToast;
    public final ImageView endArrow;
    public final ImageView nextTimerToastWhite;
    public final ImageView startArrow;
    public final ViewPager2 mainButton;

    /**
     * The parameter order differs from the field order. rootLayout comes third, and toolbar and
     * navBinding come near the end. Callers must follow this signature.
     */
    public MainScreenBaseBinding(@NonNull View _root, @NonNull LinearLayout mainLayout,
        @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout rootLayout,
        @NonNull MaterialCardView bannerCard, @NonNull ImageView centerIcon,
        @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
        @NonNull FrameLayout fragmentContainer, @NonNull MiniPlayerBinding toolbar,
        @NonNull SensorWatcher navBinding, @NonNull ViewPager2 viewPager) {
        // Passes null and 0 to the base constructor along with the root view, as the other bases
        // do.
        super(null, _root, 0);
        this.mainLayout = mainLayout;
        this.bottomNavigation = bottomNavigation;
        this.rootLayout = rootLayout;
        this.bannerCard = bannerCard;
        this.centerIcon = centerIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.navBinding = navBinding;
        this.viewPager = viewPager;
        this.playerPanel = toolbar;
        this.loadingIndicator = toolbar;
        this.emptyPanel = navBinding;
        this.flAdplaceholder = fragmentContainer;
        this.quickAlarmTipSwitch = bannerCard;
        this.permissionDialog = bannerCard;
        this.trackManager = bannerCard;
        this.nextTimerToast = centerIcon;
        this.endArrow = centerIcon;
        this.nextTimerToastWhite = rightIcon;
        this.startArrow = rightIcon;
        this.mainButton = viewPager;
    }
}
