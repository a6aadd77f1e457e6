/*
 * Holds the views of the alarm-settings card and returns the root card through the ViewBinding
 * contract, so it can be used wherever a binding is expected.
 */
package holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View holder of the settings screen's included alarm-settings card (alarm_setting).
 */
public final class ContentHolder implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;
    public final TextView autoDismissOption;
    public final LinearLayout container;
    public final LinearLayout expand;
    public final ImageView expandIcon;
    public final MaterialCardView card;
    public final TextView muteChallengeOption;
    public final SwitchMaterial quoteAfterAlarm;
    public final SwitchMaterial replaceChallenge;

    /**
     * Stores the views as given with no null checks, so a missing view surfaces only when its
     * field is used.
     */
    public ContentHolder(MaterialCardView rootView, TextView autoDismissOption, LinearLayout container, LinearLayout expand, ImageView expandIcon, MaterialCardView card, TextView muteChallengeOption, SwitchMaterial quoteAfterAlarm, SwitchMaterial replaceChallenge) {
        this.rootView = rootView;
        this.autoDismissOption = autoDismissOption;
        this.container = container;
        this.expand = expand;
        this.expandIcon = expandIcon;
        this.card = card;
        this.muteChallengeOption = muteChallengeOption;
        this.quoteAfterAlarm = quoteAfterAlarm;
        this.replaceChallenge = replaceChallenge;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
