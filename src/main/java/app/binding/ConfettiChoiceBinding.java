/*
 * Holds the views of the fragment_premium2 layout: three selectable option cards inside a radio
 * group, Lottie header, footer and general animations, a confetti view, a price row and a purchase
 * button. The static inflate method hands the layout to ViewDataBinding.inflateInternal, which
 * builds the concrete binding the data binding mapper has for that layout. The constructor
 * receives every view already mapped. Two further views, a badge and its shine, are found
 * afterwards by id rather than passed in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Abstract, so only a subclass that supplies the mapped views can be created.
 */
public abstract class ConfettiChoiceBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final KonfettiView confetti;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View divider;

    @NonNull
    public final LottieAnimationView lottieFooter;

    @NonNull
    public final LottieAnimationView lottieHeader;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final ImageView optionOneIcon;

    @NonNull
    public final RadioButton optionOneRadio;

    @NonNull
    public final TextView optionOneSubtitle;

    @NonNull
    public final TextView optionOneTitle;

    @NonNull
    public final ImageView optionThreeIcon;

    @NonNull
    public final RadioButton optionThreeRadio;

    @NonNull
    public final TextView optionThreeSubtitle;

    @NonNull
    public final TextView optionThreeTitle;

    @NonNull
    public final ImageView optionTwoIcon;

    @NonNull
    public final RadioButton optionTwoRadio;

    /**
     * Option two has a title but, unlike options one and three, no subtitle field.
     */
    @NonNull
    public final TextView optionTwoTitle;

    @NonNull
    public final MaterialCardView optionOneCard;

    @NonNull
    public final MaterialCardView optionThreeCard;

    @NonNull
    public final MaterialCardView optionTwoCard;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayout priceContainer;

    @NonNull
    public final MaterialButton purchaseButton;

    public final View badgeView;

    public final LottieAnimationView shineView;

    /**
     * Parameters arrive in their own order, not field order (lottieHeader first, purchaseButton
     * last), so callers must match this list exactly; same-typed views such as the three
     * RadioButtons would still compile if swapped.
     */
    public ConfettiChoiceBinding(View _root, LottieAnimationView lottieHeader, MaterialCardView optionOneCard, TextView optionOneTitle, RadioButton optionOneRadio, TextView optionOneSubtitle, ImageView optionOneIcon, KonfettiView confetti, View divider, ImageView optionTwoIcon, MaterialCardView optionTwoCard, TextView optionTwoTitle, RadioButton optionTwoRadio, MaterialCardView optionThreeCard, RadioButton optionThreeRadio, TextView optionThreeTitle, TextView optionThreeSubtitle, ImageView optionThreeIcon, RadioGroup optionGroup, TextView footerText, LottieAnimationView lottieFooter, LottieAnimationView animationView, LinearLayout priceContainer, MaterialButton purchaseButton) {
        // No binding component is passed, and 0 declares that the binding observes no local
        // fields, so no data change here triggers a rebind.
        super(null, _root, 0);
        this.lottieHeader = lottieHeader;
        this.optionOneCard = optionOneCard;
        this.optionOneTitle = optionOneTitle;
        this.optionOneRadio = optionOneRadio;
        this.optionOneSubtitle = optionOneSubtitle;
        this.optionOneIcon = optionOneIcon;
        this.confetti = confetti;
        this.divider = divider;
        this.optionTwoIcon = optionTwoIcon;
        this.optionTwoCard = optionTwoCard;
        this.optionTwoTitle = optionTwoTitle;
        this.optionTwoRadio = optionTwoRadio;
        this.optionThreeCard = optionThreeCard;
        this.optionThreeRadio = optionThreeRadio;
        this.optionThreeTitle = optionThreeTitle;
        this.optionThreeSubtitle = optionThreeSubtitle;
        this.optionThreeIcon = optionThreeIcon;
        this.optionGroup = optionGroup;
        this.footerText = footerText;
        this.lottieFooter = lottieFooter;
        this.animationView = animationView;
        this.priceContainer = priceContainer;
        this.purchaseButton = purchaseButton;
        // The badge and its shine, found by id; null where the inflated layout lacks them.
        this.badgeView = _root.findViewById(R.id.badgeView);
        this.shineView = _root.findViewById(R.id.shineView);
    }

    public static ConfettiChoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root at once; with false, root
        // only supplies layout parameters and the caller adds the view.
        return inflateInternal(inflater, R.layout.fragment_premium2, root, attachToRoot, null);
    }

}
