/*
 * Resolves the settings screen, whose four option cards are included layouts. mapBindings places
 * each card's root in its own slot, and a bind helper looks up that card's children to build a
 * holder object for it. Each helper checks the children one by one in a fixed order and records
 * the id being looked up in missingId, so when a child is absent the NullPointerException names
 * the first missing view. A null slot gives a null holder instead of an error. The remaining slots
 * are cast directly, then the constructor tags the view and requests one rebind, as the other
 * bindings do.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sellefen.deLate.app.R;
import androidx.viewbinding.ViewBindings;

import holder.ContentHolder;

public final class SettingsBinding extends SettingsBaseBinding {
    /**
     * Slots 0 and 1 have no id entry here. The constructor casts them to RelativeLayout and
     * LinearLayout only to clear their tags.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    public SettingsBinding(View view) {
        // The 12 slots span indexes 0 to 11. Slots 6 (top_bar) and 9 (changeMethod) are mapped but
        // not handed to the base class.
        this(view, mapBindings(null, view, 12, null, viewIndexes));
    }

    private SettingsBinding(View view, Object[] bindings) {
        // The helpers run while super's arguments are evaluated, so a missing child in any card
        // aborts construction before the view is tagged. The order is: alarm card from slot 3,
        // calendar card from 5, close icon from 7, general card from 2, panel card from 4, then
        // the scroll view from 11, the systemSettings text from 10 and the title from 8.
        super(view, bindAlarmSetting(bindings[3]), bindCalendarSetting(bindings[5]), (ImageView) bindings[7],
                bindGeneralSetting(bindings[2]), bindPanelSetting(bindings[4]), (ScrollView) bindings[11],
                (TextView) bindings[10], (TextView) bindings[8]);
        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // This step is reached only after all four included cards have bound without an exception.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    // Binds the included alarm settings card; throws if one of its required child views is missing.
    private static ContentHolder bindAlarmSetting(Object included) {
        // An absent include is not treated as an error; the base class receives null for this
        // card.
        if (included == null) {
            return null;
        }
        View alarmSetting = (View) included;
        // missingId is updated before each lookup, so at the throw it holds the id whose check
        // failed. For example, if autoDismissOption and container are found but expand is not,
        // missingId is R.id.expand when the exception is built.
        int missingId = R.id.autoDismissOption;
        TextView autoDismissOption = (TextView) ViewBindings.findChildViewById(alarmSetting, R.id.autoDismissOption);
        if (autoDismissOption != null) {
            missingId = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(alarmSetting, R.id.container);
            if (container != null) {
                missingId = R.id.expand;
                LinearLayout expand = (LinearLayout) ViewBindings.findChildViewById(alarmSetting, R.id.expand);
                if (expand != null) {
                    missingId = R.id.expandIcon;
                    ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(alarmSetting, R.id.expandIcon);
                    if (expandIcon != null) {
                        // The card root is cast rather than looked up. A root that is not a
                        // MaterialCardView raises ClassCastException, not the missing-view error.
                        MaterialCardView card = (MaterialCardView) alarmSetting;
                        missingId = R.id.muteChallengeOption;
                        TextView muteChallengeOption = (TextView) ViewBindings.findChildViewById(alarmSetting, R.id.muteChallengeOption);
                        if (muteChallengeOption != null) {
                            missingId = R.id.quoteAfterAlarm;
                            SwitchMaterial quoteAfterAlarm = (SwitchMaterial) ViewBindings.findChildViewById(alarmSetting,
                                    R.id.quoteAfterAlarm);
                            if (quoteAfterAlarm != null) {
                                missingId = R.id.replaceChallenge;
                                SwitchMaterial replaceChallenge = (SwitchMaterial) ViewBindings.findChildViewById(alarmSetting,
                                        R.id.replaceChallenge);
                                if (replaceChallenge != null) {
                                    // card fills both the first and the sixth parameters of
                                    // ContentHolder; the children follow in the order they were
                                    // checked.
                                    return new ContentHolder(card, autoDismissOption, container, expand, expandIcon,
                                            card, muteChallengeOption, quoteAfterAlarm, replaceChallenge);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the recorded id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(alarmSetting.getResources().getResourceName(missingId)));
    }

    // Binds the included calendar settings card; throws if one of its required child views is missing.
    private static SoundCardBinding bindCalendarSetting(Object included) {
        if (included == null) {
            // A null slot gives a null holder, as in the other helpers.
            return null;
        }
        View calendarSetting = (View) included;
        // This card has the longest chain: eleven child lookups, so it has the most points at
        // which construction can fail.
        int missingId = R.id.calcMethodOption;
        TextView calcMethodOption = (TextView) ViewBindings.findChildViewById(calendarSetting, R.id.calcMethodOption);
        if (calcMethodOption != null) {
            missingId = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(calendarSetting, R.id.container);
            if (container != null) {
                missingId = R.id.expand;
                LinearLayout expand = (LinearLayout) ViewBindings.findChildViewById(calendarSetting, R.id.expand);
                if (expand != null) {
                    missingId = R.id.expandIcon;
                    ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(calendarSetting, R.id.expandIcon);
                    if (expandIcon != null) {
                        // As in the alarm card, the root is cast instead of searched for, once the
                        // first four children have been found.
                        MaterialCardView card = (MaterialCardView) calendarSetting;
                        missingId = R.id.highlightWeekendsSwitch;
                        SwitchMaterial highlightWeekendsSwitch = (SwitchMaterial) ViewBindings.findChildViewById(calendarSetting,
                                R.id.highlightWeekendsSwitch);
                        if (highlightWeekendsSwitch != null) {
                            missingId = R.id.hijriOffset;
                            LinearLayout hijriOffset = (LinearLayout) ViewBindings.findChildViewById(calendarSetting, R.id.hijriOffset);
                            if (hijriOffset != null) {
                                missingId = R.id.hijriOffsetDiv;
                                MaterialDivider hijriOffsetDiv = (MaterialDivider) ViewBindings.findChildViewById(calendarSetting,
                                        R.id.hijriOffsetDiv);
                                if (hijriOffsetDiv != null) {
                                    missingId = R.id.hijriOffsetOption;
                                    TextView hijriOffsetOption = (TextView) ViewBindings.findChildViewById(calendarSetting,
                                            R.id.hijriOffsetOption);
                                    if (hijriOffsetOption != null) {
                                        missingId = R.id.muslimsOnly;
                                        LinearLayout muslimsOnly = (LinearLayout) ViewBindings.findChildViewById(calendarSetting,
                                                R.id.muslimsOnly);
                                        if (muslimsOnly != null) {
                                            missingId = R.id.prayerOffsetOption;
                                            TextView prayerOffsetOption = (TextView) ViewBindings.findChildViewById(calendarSetting,
                                                    R.id.prayerOffsetOption);
                                            if (prayerOffsetOption != null) {
                                                missingId = R.id.weekendsOption;
                                                TextView weekendsOption = (TextView) ViewBindings.findChildViewById(calendarSetting,
                                                        R.id.weekendsOption);
                                                if (weekendsOption != null) {
                                                    // Twelve views are passed: the card first, then
                                                    // every child in exactly the order it was checked.
                                                    return new SoundCardBinding(card, calcMethodOption,
                                                            container, expand, expandIcon, highlightWeekendsSwitch,
                                                            hijriOffset, hijriOffsetDiv, hijriOffsetOption,
                                                            muslimsOnly, prayerOffsetOption, weekendsOption);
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
        // Names the first missing child, because missingId is not advanced past a failed lookup.
        throw new NullPointerException("Missing required view with ID: "
                .concat(calendarSetting.getResources().getResourceName(missingId)));
    }

    // Binds the included general settings card; throws if one of its required child views is missing.
    private static QuickAlarmDialogBinding bindGeneralSetting(Object included) {
        // A null slot gives a null holder, as in the other helpers.
        if (included == null) {
            return null;
        }
        View generalSetting = (View) included;
        // Nine child lookups run here, starting with calendarOption. Any null stops the chain at
        // that point.
        int missingId = R.id.calendarOption;
        TextView calendarOption = (TextView) ViewBindings.findChildViewById(generalSetting, R.id.calendarOption);
        if (calendarOption != null) {
            missingId = R.id.colorOption;
            TextView colorOption = (TextView) ViewBindings.findChildViewById(generalSetting, R.id.colorOption);
            if (colorOption != null) {
                missingId = R.id.container;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(generalSetting, R.id.container);
                if (container != null) {
                    missingId = R.id.expand;
                    LinearLayout expand = (LinearLayout) ViewBindings.findChildViewById(generalSetting, R.id.expand);
                    if (expand != null) {
                        missingId = R.id.expandIcon;
                        ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(generalSetting, R.id.expandIcon);
                        if (expandIcon != null) {
                            // The root is cast after five children have been found, so a wrong
                            // root type is reported only when those five exist.
                            MaterialCardView card = (MaterialCardView) generalSetting;
                            missingId = R.id.hoursFormatSwitch;
                            SwitchMaterial hoursFormatSwitch = (SwitchMaterial) ViewBindings.findChildViewById(generalSetting,
                                    R.id.hoursFormatSwitch);
                            if (hoursFormatSwitch != null) {
                                missingId = R.id.langOption;
                                TextView langOption = (TextView) ViewBindings.findChildViewById(generalSetting, R.id.langOption);
                                if (langOption != null) {
                                    missingId = R.id.themeOption;
                                    TextView themeOption = (TextView) ViewBindings.findChildViewById(generalSetting, R.id.themeOption);
                                    if (themeOption != null) {
                                        missingId = R.id.weekOption;
                                        TextView weekOption = (TextView) ViewBindings.findChildViewById(generalSetting, R.id.weekOption);
                                        if (weekOption != null) {
                                            // Unlike ContentHolder and SoundCardBinding, this
                                            // constructor takes the card sixth, after expandIcon,
                                            // not first.
                                            return new QuickAlarmDialogBinding(calendarOption, colorOption, container,
                                                    expand, expandIcon, card, hoursFormatSwitch, langOption,
                                                    themeOption, weekOption);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same message format as the other helpers, built from whichever id was last recorded.
        throw new NullPointerException("Missing required view with ID: "
                .concat(generalSetting.getResources().getResourceName(missingId)));
    }

    // Binds the included panel settings card; throws if one of its required child views is missing.
    private static PanelIncludeBinding bindPanelSetting(Object included) {
        // A null slot gives a null holder, as in the other helpers.
        if (included == null) {
            return null;
        }
        View panelSetting = (View) included;
        // The panel card's chain starts at container. The root is cast only after fahrenheit is
        // found, so a wrong root type surfaces only once container, expand, expandIcon and
        // fahrenheit all exist.
        int missingId = R.id.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(panelSetting, R.id.container);
        if (container != null) {
            missingId = R.id.expand;
            LinearLayout expand = (LinearLayout) ViewBindings.findChildViewById(panelSetting, R.id.expand);
            if (expand != null) {
                missingId = R.id.expandIcon;
                ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(panelSetting, R.id.expandIcon);
                if (expandIcon != null) {
                    missingId = R.id.fahrenheit;
                    SwitchMaterial fahrenheit = (SwitchMaterial) ViewBindings.findChildViewById(panelSetting, R.id.fahrenheit);
                    if (fahrenheit != null) {
                        MaterialCardView card = (MaterialCardView) panelSetting;
                        missingId = R.id.loadImages;
                        SwitchMaterial loadImages = (SwitchMaterial) ViewBindings.findChildViewById(panelSetting, R.id.loadImages);
                        if (loadImages != null) {
                            missingId = R.id.open;
                            SwitchMaterial open = (SwitchMaterial) ViewBindings.findChildViewById(panelSetting, R.id.open);
                            if (open != null) {
                                // card fills both the first and sixth parameters; the trailing int
                                // is passed through to PanelIncludeBinding as written.
                                return new PanelIncludeBinding(card, container, expand, expandIcon,
                                        fahrenheit, card, loadImages, open, 4);
                            }
                        }
                    }
                }
            }
        }
        // Reports the first missing child of the panel card by resource name.
        throw new NullPointerException("Missing required view with ID: "
                .concat(panelSetting.getResources().getResourceName(missingId)));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true only between construction and the first executeBindings call.
            return this.dirtyFlags != 0L ? true : false;
        }
    }

    static {
        // The ids of the four included cards take slots 2 to 5, which the constructor hands to the
        // bind helpers; slots 6 to 11 are plain views.
        viewIndexes.put(R.id.general_setting, 2);
        viewIndexes.put(R.id.alarm_setting, 3);
        viewIndexes.put(R.id.panel_setting, 4);
        viewIndexes.put(R.id.calendar_setting, 5);
        viewIndexes.put(R.id.top_bar, 6);
        viewIndexes.put(R.id.close, 7);
        viewIndexes.put(R.id.title, 8);
        viewIndexes.put(R.id.changeMethod, 9);
        viewIndexes.put(R.id.systemSettings, 10);
        viewIndexes.put(R.id.scrollView, 11);
    }
}
