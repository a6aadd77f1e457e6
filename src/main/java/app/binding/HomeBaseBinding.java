/*
 * Holds the home screen's views as public final fields: cards, stats texts, the weekday images and
 * labels, the discord, telegram and instagram icons, two confetti views, the bedtime switch and a
 * FAB. The constructor fills them from arguments that a subclass has found. Some arguments are
 * stored under two or three names, so code that uses either name reads the same view. inflate
 * builds the binding straight from the fragment_profile layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import nl.dionsegijn.konfetti.xml.KonfettiView;

public abstract class HomeBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final MaterialCardView aboutCard;
    public final MaterialCardView bedtimeCard;
    public final TextView bedtimeReminder;
    /** The bedtime text, as the bedtime dialog names it. */
    public final TextView bedtimeText;
    public final MaterialSwitch bedtimeSwitch;
    public final TextView cityName;
    public final KonfettiView confetti;
    public final KonfettiView confetti2;
    public final TextView daysStats;
    /**
     * dayLabel1 to dayLabel7 are filled in order from the constructor parameters textView6 to
     * textView12.
     */
    public final TextView dayLabel1;
    public final TextView dayLabel2;
    public final TextView dayLabel3;
    public final TextView dayLabel4;
    public final TextView dayLabel5;
    public final TextView dayLabel6;
    public final TextView dayLabel7;
    public final ImageView discordIcon;
    public final MaterialCardView dndCautionCard;
    public final MaterialButton dontShowDndButton;
    public final MaterialCardView enhanceCard;
    public final MaterialCardView feedbackCard;
    public final ImageView fridayImage;
    public final ImageView instagramIcon;
    public final MaterialCardView locationCard;
    public final MaterialCardView logCard;
    public final ImageView mondayImage;
    public final MaterialCardView rateCard;
    public final TextView ringedStats;
    public final ImageView saturdayImage;
    public final TextView sleepStats;
    /**
     * The weekday images are stored by name, but the constructor takes them out of weekday order,
     * for example friday as imageView2 and monday as imageView4.
     */
    public final ImageView sundayImage;
    public final ImageView telegramIcon;
    public final ImageView thursdayImage;
    public final ImageView tuesdayImage;
    public final MaterialCardView upgradeCard;
    public final MaterialButton upgradeButton;
    public final MaterialCardView upgradedCard;
    public final ImageView wednesdayImage;
    public final ExtendedFloatingActionButton upgradeFab;
    public final ImageView settingIcon;
    // The settings icon (titleImage, calendarButton: null in the landscape layout) and the
    // landscape settings FAB (calendarFallback: null in portrait), under the names ProfileFragment
    // and BubbleTipLoader use.
    public final ImageView titleImage;
    public final ImageView calendarButton;
    public final ExtendedFloatingActionButton calendarFallback;

    /**
     * Arguments are stored by position, not by type. Many neighbouring parameters share a type, so
     * a swapped argument still compiles and quietly puts a view under the wrong field.
     */
    public HomeBaseBinding(
        View view,
        MaterialCardView materialCardView,
        MaterialCardView materialCardView2,
        TextView textView,
        MaterialSwitch materialSwitch,
        TextView textView2,
        KonfettiView konfettiView,
        KonfettiView konfettiView2,
        TextView textView3,
        ImageView imageView,
        MaterialCardView materialCardView3,
        MaterialButton button,
        MaterialCardView materialCardView4,
        MaterialCardView materialCardView5,
        ImageView imageView2,
        ImageView imageView3,
        MaterialCardView materialCardView6,
        MaterialCardView materialCardView7,
        ImageView imageView4,
        MaterialCardView materialCardView8,
        TextView textView4,
        ImageView imageView5,
        ImageView imageView6,
        ExtendedFloatingActionButton extendedFloatingActionButton,
        TextView textView5,
        ImageView imageView7,
        ImageView imageView8,
        ImageView imageView9,
        ImageView imageView10,
        MaterialCardView materialCardView9,
        MaterialButton button2,
        MaterialCardView materialCardView10,
        TextView textView6,
        TextView textView7,
        TextView textView8,
        TextView textView9,
        TextView textView10,
        TextView textView11,
        TextView textView12,
        ImageView imageView11
    ) {
        // No binding component is given and no observable fields are tracked.
        super(null, view, 0);
        this.aboutCard = materialCardView;
        this.bedtimeCard = materialCardView2;
        this.bedtimeReminder = textView;
        // This is the same argument as bedtimeReminder, so both names reach one TextView.
        this.bedtimeText = textView;
        this.bedtimeSwitch = materialSwitch;
        this.cityName = textView2;
        this.confetti = konfettiView;
        this.confetti2 = konfettiView2;
        this.daysStats = textView3;
        this.discordIcon = imageView;
        this.dndCautionCard = materialCardView3;
        this.dontShowDndButton = button;
        this.enhanceCard = materialCardView4;
        this.feedbackCard = materialCardView5;
        this.fridayImage = imageView2;
        this.instagramIcon = imageView3;
        this.locationCard = materialCardView6;
        this.logCard = materialCardView7;
        this.mondayImage = imageView4;
        this.rateCard = materialCardView8;
        this.ringedStats = textView4;
        this.saturdayImage = imageView5;
        // imageView6 is also stored in titleImage and calendarButton below, so all three names
        // reach one ImageView.
        this.settingIcon = imageView6;
        // The FAB argument is also stored in calendarFallback, so a null here leaves both fields
        // null.
        this.upgradeFab = extendedFloatingActionButton;
        this.sleepStats = textView5;
        this.sundayImage = imageView7;
        this.telegramIcon = imageView8;
        this.thursdayImage = imageView9;
        this.tuesdayImage = imageView10;
        this.upgradeCard = materialCardView9;
        this.upgradeButton = button2;
        this.upgradedCard = materialCardView10;
        this.dayLabel1 = textView6;
        this.dayLabel2 = textView7;
        this.dayLabel3 = textView8;
        this.dayLabel4 = textView9;
        this.dayLabel5 = textView10;
        this.dayLabel6 = textView11;
        this.dayLabel7 = textView12;
        this.wednesdayImage = imageView11;
        this.titleImage = imageView6;
        this.calendarButton = imageView6;
        this.calendarFallback = extendedFloatingActionButton;
    }

    /**
     * Inflates fragment_profile with no parent and without attaching it, and with no binding
     * component, so the caller must add the returned root view to a container itself.
     */
    public static HomeBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflateInternal(inflater, com.sellefen.deLate.app.R.layout.fragment_profile, null, false, null);
    }
}
