/*
 * Binds the schedule settings card, a MaterialCardView holding a header and a container of option
 * rows: a holidays switch with its divider; loud, period and recheck switches, each with a premium
 * badge; a range slider and tip under the period switch; and a recheck slider with its "after N s"
 * text. bind looks up every required child in a fixed order and throws with the name of the first
 * one that is absent. Otherwise the constructor stores each view under its layout name and points
 * several other names at the same objects. Because of those aliases one view can sit behind up to
 * three fields, and state set through any of them is shared.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sellefen.deLate.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor; no view is looked up after bind returns.
 */
public final class ScheduleCardBinding {

    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final LinearLayout cardTitle;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final LinearLayout holiday;

    /**
     * Field names do not always match ids: holidayDivider comes from R.id.holidayDiv, and the
     * three badges from loud_badge, period_badge and recheck_badge, so a rename in the layout must
     * be matched in bind.
     */
    @NonNull
    public final MaterialDivider holidayDivider;

    @NonNull
    public final SwitchMaterial holidaySwitch;

    @NonNull
    public final ImageView loudBadge;

    @NonNull
    public final SwitchMaterial loudSwitch;

    @NonNull
    public final ImageView periodBadge;

    @NonNull
    public final SwitchMaterial periodSwitch;

    @NonNull
    public final TextView periodTip;

    @NonNull
    public final LinearLayout rangeContainer;

    /**
     * A RangeSlider, which holds a list of values rather than the single value of the Slider in
     * recheckSlider.
     */
    @NonNull
    public final RangeSlider rangeSlider;

    /**
     * Three names reach this one TextView: recheckAfterS, recheckText and textView69.
     */
    @NonNull
    public final TextView recheckAfterS;

    @NonNull
    public final ImageView recheckBadge;

    @NonNull
    public final LinearLayout recheckContainer;

    @NonNull
    public final Slider recheckSlider;

    /**
     * Also reached as featureSwitch and smartCheckSwitch, making it one of two views here with
     * three names.
     */
    @NonNull
    public final SwitchMaterial recheckSwitch;

    // The editor's names for the header (cardTitle) and for the holidays row and its divider,
    // which only the Shamsi calendar shows (shamsiOption, shamsiDivider).
    public final LinearLayout titleContainer;
    public final LinearLayout shamsiOption;
    public final MaterialDivider shamsiDivider;
    // More editor names: the wake-recheck switch (featureSwitch), its slider (recheckDelay) and
    // its "after N s" text (recheckText, textView69), the period range slider (periodslider), and
    // the premium badges of the loud, period and recheck rows (timerSwitch, replaceCard,
    // showWeather) that premium users do not see.
    public final SwitchMaterial featureSwitch;
    public final Slider recheckDelay;
    public final TextView recheckText;
    public final TextView textView69;
    public final RangeSlider periodslider;
    public final ImageView timerSwitch;
    public final ImageView replaceCard;
    public final ImageView showWeather;
    // The option rows under the names SettingsViewRunnable uses: the loud switch
    // (dismissChallengeSwitch), the period switch with its range row and tip (webhookSwitch,
    // webHookContainer, smartCheckTime) and the recheck switch with its row (smartCheckSwitch,
    // smaartTextview).
    public final SwitchMaterial dismissChallengeSwitch;
    public final SwitchMaterial webhookSwitch;
    public final LinearLayout webHookContainer;
    public final TextView smartCheckTime;
    public final SwitchMaterial smartCheckSwitch;
    public final LinearLayout smaartTextview;

    /**
     * Takes the root and eighteen child views in bind's lookup order; it does no checks of its
     * own, and views of equal type (the four switches, say) would compile if passed in the wrong
     * order.
     */
    public ScheduleCardBinding(@NonNull MaterialCardView root, @NonNull LinearLayout cardTitle, @NonNull LinearLayout container, @NonNull ImageView expandIcon, @NonNull LinearLayout holiday, @NonNull MaterialDivider holidayDivider, @NonNull SwitchMaterial holidaySwitch, @NonNull ImageView loudBadge, @NonNull SwitchMaterial loudSwitch, @NonNull ImageView periodBadge, @NonNull SwitchMaterial periodSwitch, @NonNull TextView periodTip, @NonNull LinearLayout rangeContainer, @NonNull RangeSlider rangeSlider, @NonNull TextView recheckAfterS, @NonNull ImageView recheckBadge, @NonNull LinearLayout recheckContainer, @NonNull Slider recheckSlider, @NonNull SwitchMaterial recheckSwitch) {
        this.root = root;
        this.cardTitle = cardTitle;
        this.container = container;
        this.expandIcon = expandIcon;
        this.holiday = holiday;
        this.holidayDivider = holidayDivider;
        this.holidaySwitch = holidaySwitch;
        this.loudBadge = loudBadge;
        this.loudSwitch = loudSwitch;
        this.periodBadge = periodBadge;
        this.periodSwitch = periodSwitch;
        this.periodTip = periodTip;
        this.rangeContainer = rangeContainer;
        this.rangeSlider = rangeSlider;
        this.recheckAfterS = recheckAfterS;
        this.recheckBadge = recheckBadge;
        this.recheckContainer = recheckContainer;
        this.recheckSlider = recheckSlider;
        this.recheckSwitch = recheckSwitch;
        // The assignments below copy references, not views: titleContainer == cardTitle,
        // shamsiOption == holiday and so on, so hiding shamsiOption hides the holidays row itself.
        this.titleContainer = cardTitle;
        this.shamsiOption = holiday;
        this.shamsiDivider = holidayDivider;
        // featureSwitch here and smartCheckSwitch below both point at recheckSwitch, so a
        // setOnCheckedChangeListener call through one replaces a listener set through another.
        this.featureSwitch = recheckSwitch;
        this.recheckDelay = recheckSlider;
        this.recheckText = recheckAfterS;
        this.textView69 = recheckAfterS;
        this.periodslider = rangeSlider;
        // The badge aliases cross names: timerSwitch is the ImageView loudBadge, replaceCard is
        // periodBadge and showWeather is recheckBadge.
        this.timerSwitch = loudBadge;
        this.replaceCard = periodBadge;
        this.showWeather = recheckBadge;
        this.dismissChallengeSwitch = loudSwitch;
        this.webhookSwitch = periodSwitch;
        this.webHookContainer = rangeContainer;
        this.smartCheckTime = periodTip;
        this.smartCheckSwitch = recheckSwitch;
        this.smaartTextview = recheckContainer;
    }

    @NonNull
    public static ScheduleCardBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so on failure it still holds the id that returned
        // null.
        int id;
        // Twenty lookups run in a fixed order from cardTitle to titleText, and the first null ends
        // the search: if every view exists except periodTip, the eleventh lookup fails and the
        // exception names periodTip even when later views are absent too.
        missingId: {
            id = R.id.cardTitle;
            LinearLayout cardTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardTitle != null) {
                id = R.id.container;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = R.id.expandIcon;
                    ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (expandIcon != null) {
                        id = R.id.holiday;
                        LinearLayout holiday = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (holiday != null) {
                            id = R.id.holidayDiv;
                            MaterialDivider holidayDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
                            if (holidayDivider != null) {
                                id = R.id.holidaySwitch;
                                SwitchMaterial holidaySwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                if (holidaySwitch != null) {
                                    id = R.id.loud_badge;
                                    ImageView loudBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (loudBadge != null) {
                                        id = R.id.loudSwitch;
                                        SwitchMaterial loudSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                        if (loudSwitch != null) {
                                            id = R.id.period_badge;
                                            ImageView periodBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (periodBadge != null) {
                                                id = R.id.periodSwitch;
                                                SwitchMaterial periodSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                                if (periodSwitch != null) {
                                                    id = R.id.periodTip;
                                                    TextView periodTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (periodTip != null) {
                                                        id = R.id.rangeContainer;
                                                        LinearLayout rangeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (rangeContainer != null) {
                                                            id = R.id.rangeSlider;
                                                            RangeSlider rangeSlider = (RangeSlider) ViewBindings.findChildViewById(rootView, id);
                                                            if (rangeSlider != null) {
                                                                id = R.id.recheckAfterS;
                                                                TextView recheckAfterS = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (recheckAfterS != null) {
                                                                    id = R.id.recheck_badge;
                                                                    ImageView recheckBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (recheckBadge != null) {
                                                                        id = R.id.recheckContainer;
                                                                        LinearLayout recheckContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (recheckContainer != null) {
                                                                            // recheckDiv and titleText are required by bind but
                                                                            // kept in no field, so removing either from the
                                                                            // layout makes bind throw even though nothing reads
                                                                            // them through this class.
                                                                            id = R.id.recheckDiv;
                                                                            MaterialDivider recheckDiv = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
                                                                            if (recheckDiv != null) {
                                                                                id = R.id.recheckSlider;
                                                                                Slider recheckSlider = (Slider) ViewBindings.findChildViewById(rootView, id);
                                                                                if (recheckSlider != null) {
                                                                                    id = R.id.recheckSwitch;
                                                                                    SwitchMaterial recheckSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (recheckSwitch != null) {
                                                                                        id = R.id.titleText;
                                                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (titleText != null) {
                                                                                            // The root is cast rather than looked up; a root
                                                                                            // that is not a MaterialCardView throws
                                                                                            // ClassCastException here, not the missing-view
                                                                                            // exception.
                                                                                            return new ScheduleCardBinding((MaterialCardView) rootView, cardTitle, container, expandIcon, holiday, holidayDivider, holidaySwitch, loudBadge, loudSwitch, periodBadge, periodSwitch, periodTip, rangeContainer, rangeSlider, recheckAfterS, recheckBadge, recheckContainer, recheckSlider, recheckSwitch);
                                                                                        }
                                                                                        // Only the titleText failure takes this break; every
                                                                                        // earlier null leaves the block by falling past its
                                                                                        // closing braces, with the same result.
                                                                                        break missingId;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the failing id, which is
        // appended to the message; NullPointerException is the type thrown for every missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
