package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.R;

/**
 * Plain view binding for the main screen's mini player card (layout mini_player): the playing
 * mix's image and name, its play/pause button and the sleep timer's icon and time left. The
 * one-letter names are the ones the main screen's callbacks use; progressIcon and progressText
 * name the sleep timer's two views again for the timer's own callbacks.
 */
public final class MiniPlayerBinding {

    @NonNull
    public final MaterialCardView root;

    /** The player row, hidden until a mix plays. */
    @NonNull
    public final LinearLayout b;

    /** The playing mix's image. */
    @NonNull
    public final ImageView c;

    /** The play/pause button with its animated icon. */
    @NonNull
    public final ImageView d;

    /** The sleep timer button. */
    @NonNull
    public final ImageView e;

    /** The sleep timer's time left, shown while it runs. */
    @NonNull
    public final TextView f;

    /** The playing mix's name. */
    @NonNull
    public final TextView g;

    @NonNull
    public final ImageView progressIcon;

    @NonNull
    public final TextView progressText;

    private MiniPlayerBinding(@NonNull MaterialCardView root, @NonNull LinearLayout playerLayout,
            @NonNull ImageView mixImage, @NonNull ImageView playPause, @NonNull ImageView sleepTimer,
            @NonNull TextView sleepTimerText, @NonNull TextView mixName) {
        this.root = root;
        this.b = playerLayout;
        this.c = mixImage;
        this.d = playPause;
        this.e = sleepTimer;
        this.f = sleepTimerText;
        this.g = mixName;
        // The same objects as e and f, so the sleep timer's callbacks and the main screen's
        // callbacks act on one pair of views.
        this.progressIcon = sleepTimer;
        this.progressText = sleepTimerText;
    }

    @NonNull
    public static MiniPlayerBinding bind(@NonNull View rootView) {
        // A view of another type under one of these ids throws ClassCastException at its cast,
        // before any null check runs.
        LinearLayout playerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.playerLayout);
        ImageView mixImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mixImage);
        ImageView playPause = (ImageView) ViewBindings.findChildViewById(rootView, R.id.playPause);
        ImageView sleepTimer = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sleepTimer);
        TextView sleepTimerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.sleepTimerText);
        TextView mixName = (TextView) ViewBindings.findChildViewById(rootView, R.id.mixName);
        // The first missing view in field order is reported. 0 means none is missing, which works
        // because Android resource ids are never 0.
        int missingId = playerLayout == null ? R.id.playerLayout : mixImage == null ? R.id.mixImage
                : playPause == null ? R.id.playPause : sleepTimer == null ? R.id.sleepTimer
                : sleepTimerText == null ? R.id.sleepTimerText : mixName == null ? R.id.mixName : 0;
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(missingId)));
        }
        // The root itself must be a MaterialCardView; any other kind of view throws
        // ClassCastException here.
        return new MiniPlayerBinding((MaterialCardView) rootView, playerLayout, mixImage, playPause,
                sleepTimer, sleepTimerText, mixName);
    }
}
