package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.x_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

import databinding.BindingBase;
import app.sensor.SensorWatcher;

/**
 * Base for the main screen. All eleven references are non-null and final, and are set once in the
 * constructor.
 */
public abstract class MainScreenBaseBinding extends BindingBase {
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
    public final x_2 toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The parameter order differs from the field order. rootLayout comes third, and toolbar and
     * navBinding come near the end. Callers must follow this signature.
     */
    public MainScreenBaseBinding(@NonNull View _root, @NonNull LinearLayout mainLayout,
        @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout rootLayout,
        @NonNull MaterialCardView bannerCard, @NonNull ImageView centerIcon,
        @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
        @NonNull FrameLayout fragmentContainer, @NonNull x_2 toolbar,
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
    }
}
