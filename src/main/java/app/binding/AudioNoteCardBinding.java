/*
 * Ties an audio-note card layout, whose root is a MaterialCardView, to typed fields so callers
 * reach its views without repeated lookups. The static bind method looks up each required child in
 * a fixed order, stops at the first one that is absent and throws with that view's resource name.
 * When all of them are present, it builds the binding through the constructor. The constructor
 * stores each view once under its layout name and again under an editor name, so both sets of
 * fields share the same objects.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor; no view is looked up again after bind
 * returns.
 */
public final class AudioNoteCardBinding {

    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final ImageView audioBadge;

    @NonNull
    public final LinearLayout audioNote;

    @NonNull
    public final ImageView audioNoteAddIcon;

    @NonNull
    public final ImageView audioNoteDelete;

    @NonNull
    public final LinearLayout audioNotePlay;

    @NonNull
    public final ImageView audioNotePlayIcon;

    @NonNull
    public final LinearLayout cardTitle;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView expandIcon;

    /**
     * An EditText, so the card's title can be edited in place; it comes from the id title, apart
     * from the titleTV and titleText views that bind only checks for.
     */
    @NonNull
    public final EditText title;

    // The editor's names: the header (noteHint, toggles the card), the play icon (icon,
    // audioNotePlayButton), the record row (noteInput) and the play row (noteDisplay) of the audio
    // note, its delete icon (noteButton), and the premium badge (writeNote) and add icon (noteEdit)
    // that premium users see swapped.
    public final LinearLayout noteHint;
    public final ImageView icon;
    public final ImageView audioNotePlayButton;
    public final LinearLayout noteInput;
    public final LinearLayout noteDisplay;
    public final ImageView noteButton;
    public final ImageView writeNote;
    public final ImageView noteEdit;

    /**
     * Takes views already found by bind; it does no checks of its own, so views of the same type
     * (the ImageViews, say) would still compile if passed in the wrong order.
     */
    public AudioNoteCardBinding(@NonNull MaterialCardView root, @NonNull ImageView audioBadge, @NonNull LinearLayout audioNote, @NonNull ImageView audioNoteAddIcon, @NonNull ImageView audioNoteDelete, @NonNull LinearLayout audioNotePlay, @NonNull ImageView audioNotePlayIcon, @NonNull LinearLayout cardTitle, @NonNull LinearLayout content, @NonNull ImageView expandIcon, @NonNull EditText title) {
        this.root = root;
        this.audioBadge = audioBadge;
        this.audioNote = audioNote;
        this.audioNoteAddIcon = audioNoteAddIcon;
        this.audioNoteDelete = audioNoteDelete;
        this.audioNotePlay = audioNotePlay;
        this.audioNotePlayIcon = audioNotePlayIcon;
        this.cardTitle = cardTitle;
        this.content = content;
        this.expandIcon = expandIcon;
        this.title = title;
        // From here each editor name points at an object stored above, so for example noteButton
        // == audioNoteDelete, and a click listener set through either one lands on the same delete
        // icon.
        this.noteHint = cardTitle;
        // icon and audioNotePlayButton both point at audioNotePlayIcon, giving that one view three
        // field names.
        this.icon = audioNotePlayIcon;
        this.audioNotePlayButton = audioNotePlayIcon;
        this.noteInput = audioNote;
        this.noteDisplay = audioNotePlay;
        this.noteButton = audioNoteDelete;
        this.writeNote = audioBadge;
        this.noteEdit = audioNoteAddIcon;
    }

    @NonNull
    public static AudioNoteCardBinding bind(@NonNull View rootView) {
        // id always holds the id of the view being looked up, so when a lookup returns null it
        // already names the view to report after the labelled block.
        int id;
        // The nested checks run in a fixed order and the first missing view wins: if audioBadge is
        // present but audioNote is not, control falls out of the block with id equal to
        // R.id.audioNote, and the message names that view even if later views are missing too.
        missingId: {
            id = R.id.audioBadge;
            ImageView audioBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (audioBadge != null) {
                id = R.id.audioNote;
                LinearLayout audioNote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (audioNote != null) {
                    id = R.id.audioNoteAddIcon;
                    ImageView audioNoteAddIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (audioNoteAddIcon != null) {
                        id = R.id.audioNoteDelete;
                        ImageView audioNoteDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (audioNoteDelete != null) {
                            id = R.id.audioNotePlay;
                            LinearLayout audioNotePlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (audioNotePlay != null) {
                                id = R.id.audioNotePlayIcon;
                                ImageView audioNotePlayIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (audioNotePlayIcon != null) {
                                    // cardContent, titleTV and titleText must exist but are not
                                    // passed to the constructor; the layout still has to contain
                                    // them or bind throws.
                                    id = R.id.cardContent;
                                    MaterialCardView cardContent = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
                                    if (cardContent != null) {
                                        id = R.id.cardTitle;
                                        LinearLayout cardTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (cardTitle != null) {
                                            id = R.id.content;
                                            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (content != null) {
                                                id = R.id.expandIcon;
                                                ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (expandIcon != null) {
                                                    id = R.id.title;
                                                    EditText title = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (title != null) {
                                                        id = R.id.titleTV;
                                                        TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (titleTV != null) {
                                                            id = R.id.titleText;
                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (titleText != null) {
                                                                // The root itself is cast, not looked up, so a
                                                                // layout whose root is not a MaterialCardView fails
                                                                // here with a ClassCastException rather than the
                                                                // missing-view message.
                                                                return new AudioNoteCardBinding((MaterialCardView) rootView, audioBadge,
                                                                        audioNote, audioNoteAddIcon, audioNoteDelete, audioNotePlay,
                                                                        audioNotePlayIcon, cardTitle, content, expandIcon, title);
                                                            }
                                                            // Reached only when titleText is missing; it leaves
                                                            // the block with id set to R.id.titleText, the same
                                                            // exit every other null check takes by falling past
                                                            // the end of its if.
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
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
