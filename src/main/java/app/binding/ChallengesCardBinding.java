package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.R;

/**
 * Plain view binding for the alarm editor's challenges card (layout editor_challenges_card, the
 * include cardCh): a header that expands the card, the list of the alarm's challenges and the
 * "add challenge" card, which the editor hides once an alarm has three challenges.
 */
public final class ChallengesCardBinding {

    @NonNull
    public final MaterialCardView root;

    /** The header; a click expands or collapses the card. */
    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final ImageView expandIcon;

    /** The collapsible part under the header. */
    @NonNull
    public final LinearLayout container;

    /** The alarm's challenges (id challenges_rcv). */
    @NonNull
    public final RecyclerView recyclerView;

    /** The "add challenge" card; addChallengeCard is the editor fragment's name for it. */
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final MaterialCardView addChallengeCard;

    private ChallengesCardBinding(@NonNull MaterialCardView root, @NonNull LinearLayout titleContainer,
            @NonNull ImageView expandIcon, @NonNull LinearLayout container,
            @NonNull RecyclerView recyclerView, @NonNull MaterialCardView addChallenge) {
        this.root = root;
        this.titleContainer = titleContainer;
        this.expandIcon = expandIcon;
        this.container = container;
        this.recyclerView = recyclerView;
        this.card = addChallenge;
        // card and addChallengeCard are the same view, so hiding either one hides the "add
        // challenge" card.
        this.addChallengeCard = addChallenge;
    }

    @NonNull
    public static ChallengesCardBinding bind(@NonNull View rootView) {
        // All five views are looked up before any check, so the chain below can report the first
        // one missing. A view of another type under one of these ids throws ClassCastException
        // here.
        LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.titleContainer);
        ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.expandIcon);
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.challenges_rcv);
        MaterialCardView addChallenge = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.addChallenge);
        // The first missing view in this order is reported. 0 means all were found, which works
        // because Android resource ids are never 0.
        int missingId = titleContainer == null ? R.id.titleContainer : expandIcon == null ? R.id.expandIcon
                : container == null ? R.id.container : recyclerView == null ? R.id.challenges_rcv
                : addChallenge == null ? R.id.addChallenge : 0;
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        // The root itself must be a MaterialCardView; any other kind of view throws
        // ClassCastException here.
        return new ChallengesCardBinding((MaterialCardView) rootView, titleContainer, expandIcon,
                container, recyclerView, addChallenge);
    }
}
