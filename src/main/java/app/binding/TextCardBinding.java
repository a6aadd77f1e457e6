package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.R;

/**
 * Plain view binding for the alarm editor's expandable text cards (layout editor_text_card, the
 * includes titleCard and descCard): a header showing the text, and under it the field that edits
 * it. c, d, e and g (and c() for the root) are the names the editor fragment uses for
 * cardContent, titleText, titleContainer and titleEdit.
 */
public final class TextCardBinding {

    @NonNull
    public final MaterialCardView root;

    /** The header; a click expands or collapses the card. */
    @NonNull
    public final LinearLayout titleContainer;

    /** The text as shown in the header. */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView expandIcon;

    /** The collapsible part holding the field. */
    @NonNull
    public final LinearLayout cardContent;

    @NonNull
    public final EditText titleEdit;

    /**
     * c, d, e and g are the same objects as cardContent, titleText, titleContainer and titleEdit;
     * being final, they can never drift apart.
     */
    @NonNull
    public final LinearLayout c;

    @NonNull
    public final TextView d;

    @NonNull
    public final LinearLayout e;

    @NonNull
    public final EditText g;

    /** The field, as the editor's back-press check names it. */
    @NonNull
    public final EditText editText;

    private TextCardBinding(@NonNull MaterialCardView root, @NonNull LinearLayout titleContainer,
            @NonNull TextView titleText, @NonNull ImageView expandIcon,
            @NonNull LinearLayout cardContent, @NonNull EditText titleEdit) {
        this.root = root;
        this.titleContainer = titleContainer;
        this.titleText = titleText;
        this.expandIcon = expandIcon;
        this.cardContent = cardContent;
        this.titleEdit = titleEdit;
        this.c = cardContent;
        this.d = titleText;
        this.e = titleContainer;
        this.g = titleEdit;
        this.editText = titleEdit;
    }

    /** The card itself. */
    @NonNull
    public MaterialCardView c() {
        return root;
    }

    @NonNull
    public static TextCardBinding bind(@NonNull View rootView) {
        // All five lookups run before any check; the chain below then reports only the first
        // missing one.
        LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.titleContainer);
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleText);
        ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.expandIcon);
        LinearLayout cardContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cardContent);
        EditText titleEdit = (EditText) ViewBindings.findChildViewById(rootView, R.id.titleEdit);
        // Order of the check: titleContainer, titleText, expandIcon, cardContent, titleEdit. 0
        // means all were found; Android never assigns 0 as a resource id.
        int missingId = titleContainer == null ? R.id.titleContainer : titleText == null ? R.id.titleText
                : expandIcon == null ? R.id.expandIcon : cardContent == null ? R.id.cardContent
                : titleEdit == null ? R.id.titleEdit : 0;
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        // A root that is not a MaterialCardView throws ClassCastException here.
        return new TextCardBinding((MaterialCardView) rootView, titleContainer, titleText, expandIcon,
                cardContent, titleEdit);
    }
}
