/*
 * Holds the views of an expandable settings card that comes in two layouts. For the sound card,
 * bind finds the views by id; for the calendar card, the caller passes ready-made views to the
 * public constructor. Each constructor sets its own layout's fields and nulls every field of the
 * other layout, so callers must know which kind they hold before reading a field. Only rootView,
 * container and expandIcon are set for both; getRoot returns the card and getPlayIcon the volume
 * icon.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sellefen.deLate.app.R;

/**
 * Holder of an expandable settings card, shared by two included layouts: the alarm editor's sound
 * card (bind) and the settings screen's calendar card (the twelve-view constructor). The fields of
 * the other layout stay null.
 */
public final class SoundCardBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;
    /**
     * Set by both constructors, unlike the layout-specific fields below.
     */
    public final LinearLayout container;
    public final ImageView expandIcon;

    // Sound card of the alarm editor.
    public final LinearLayout titleContainer;
    public final SwitchMaterial soundSwitch;
    public final TextView ringtoneName;
    public final ImageView volumeIcon;
    public final Slider volumeSlider;
    public final SwitchMaterial vibrateSwitch;
    public final SwitchMaterial loopAudioSwitch;

    // Calendar card of the settings screen.
    public final TextView subtitle;
    public final LinearLayout expand;
    public final SwitchMaterial highlightWeekendsSwitch;
    public final LinearLayout hijriOffset;
    public final MaterialDivider hijriOffsetDiv;
    public final TextView hijriOffsetText;
    public final LinearLayout muslimsOnly;
    public final TextView prayersOffsetText;
    public final TextView daysText;

    /**
     * Used only by bind; it sets every calendar field to null because each final field must be
     * assigned in every constructor.
     */
    private SoundCardBinding(MaterialCardView rootView, LinearLayout container, ImageView expandIcon, SwitchMaterial loopAudioSwitch, TextView ringtoneName, SwitchMaterial soundSwitch, LinearLayout titleContainer, SwitchMaterial vibrateSwitch, ImageView volumeIcon, Slider volumeSlider) {
        this.rootView = rootView;
        this.container = container;
        this.expandIcon = expandIcon;
        this.loopAudioSwitch = loopAudioSwitch;
        this.ringtoneName = ringtoneName;
        this.soundSwitch = soundSwitch;
        this.titleContainer = titleContainer;
        this.vibrateSwitch = vibrateSwitch;
        this.volumeIcon = volumeIcon;
        this.volumeSlider = volumeSlider;
        this.subtitle = null;
        this.expand = null;
        this.highlightWeekendsSwitch = null;
        this.hijriOffset = null;
        this.hijriOffsetDiv = null;
        this.hijriOffsetText = null;
        this.muslimsOnly = null;
        this.prayersOffsetText = null;
        this.daysText = null;
    }

    /** The editor's sound preview button (the volume icon), whose icon shows play or stop. */
    public ImageView getPlayIcon() {
        // Null for a card built with the calendar constructor, since only bind's constructor sets
        // volumeIcon.
        return volumeIcon;
    }

    /**
     * Parameter names differ from the fields they fill: calcMethodOption goes to subtitle,
     * hijriOffsetOption to hijriOffsetText, prayerOffsetOption to prayersOffsetText and
     * weekendsOption to daysText, while all sound fields stay null.
     */
    public SoundCardBinding(MaterialCardView rootView, TextView calcMethodOption, LinearLayout container, LinearLayout expand, ImageView expandIcon, SwitchMaterial highlightWeekendsSwitch, LinearLayout hijriOffset, MaterialDivider hijriOffsetDiv, TextView hijriOffsetOption, LinearLayout muslimsOnly, TextView prayerOffsetOption, TextView weekendsOption) {
        this.rootView = rootView;
        this.subtitle = calcMethodOption;
        this.container = container;
        this.expand = expand;
        this.expandIcon = expandIcon;
        this.highlightWeekendsSwitch = highlightWeekendsSwitch;
        this.hijriOffset = hijriOffset;
        this.hijriOffsetDiv = hijriOffsetDiv;
        this.hijriOffsetText = hijriOffsetOption;
        this.muslimsOnly = muslimsOnly;
        this.prayersOffsetText = prayerOffsetOption;
        this.daysText = weekendsOption;
        this.titleContainer = null;
        this.soundSwitch = null;
        this.ringtoneName = null;
        this.volumeIcon = null;
        this.volumeSlider = null;
        this.vibrateSwitch = null;
        this.loopAudioSwitch = null;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /** Binds the editor's sound card; throws naming the first required child view that is missing. */
    @NonNull
    public static SoundCardBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so a null result falls out of the nested ifs
        // with id naming that view, and the exception below reports it.
        int id = R.id.container;
        // Lookups run in a fixed order and only the first missing view is reported; with both
        // ringtoneName and volumeSlider absent, the message names ringtoneName.
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.expandIcon;
            ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon != null) {
                id = R.id.loopAudioSwitch;
                SwitchMaterial loopAudioSwitch = ViewBindings.findChildViewById(rootView, id);
                if (loopAudioSwitch != null) {
                    id = R.id.ringtoneName;
                    TextView ringtoneName = ViewBindings.findChildViewById(rootView, id);
                    if (ringtoneName != null) {
                        id = R.id.soundSwitch;
                        SwitchMaterial soundSwitch = ViewBindings.findChildViewById(rootView, id);
                        if (soundSwitch != null) {
                            id = R.id.titleContainer;
                            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
                            if (titleContainer != null) {
                                id = R.id.vibrateSwitch;
                                SwitchMaterial vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
                                if (vibrateSwitch != null) {
                                    id = R.id.volumeIcon;
                                    ImageView volumeIcon = ViewBindings.findChildViewById(rootView, id);
                                    if (volumeIcon != null) {
                                        id = R.id.volumeSlider;
                                        Slider volumeSlider = ViewBindings.findChildViewById(rootView, id);
                                        if (volumeSlider != null) {
                                            // The root is cast to MaterialCardView, so a root of
                                            // any other type throws ClassCastException here
                                            // instead of the missing-view error.
                                            return new SoundCardBinding((MaterialCardView) rootView, container, expandIcon, loopAudioSwitch, ringtoneName, soundSwitch, titleContainer, vibrateSwitch, volumeIcon, volumeSlider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form of the id and throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
