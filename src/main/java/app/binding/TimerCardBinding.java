/*
 * Holds a timer card's views: the card, its title, the current and total time texts, a circular
 * progress bar, a delete icon, an add-minute text, and reset and pause/resume CardViews with the
 * pause/resume icon. The constructor only stores what a subclass maps, with no binding component
 * and no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class TimerCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final CardView reset;

    @NonNull
    public final TextView timerAddMinute;

    @NonNull
    public final TextView timerDisplay;

    @NonNull
    public final TextView timerDisplayTotal;

    @NonNull
    public final CardView timerPauseResume;

    @NonNull
    public final ImageView timerPauseResumeIcon;

    @NonNull
    public final CircularProgressBar timerProgress;

    @NonNull
    public final TextView title;

    /**
     * Arguments are stored as given; the ten view parameters after _root must follow this exact
     * order, and same-typed ones such as reset and timerPauseResume would compile if swapped.
     */
    public TimerCardBinding(View _root, MaterialCardView card, ImageView delete, CardView reset, TextView timerAddMinute, TextView timerDisplay, TextView timerDisplayTotal, CardView timerPauseResume, ImageView timerPauseResumeIcon, CircularProgressBar timerProgress, TextView title) {
        super(null, _root, 0);
        this.card = card;
        this.delete = delete;
        this.reset = reset;
        this.timerAddMinute = timerAddMinute;
        this.timerDisplay = timerDisplay;
        this.timerDisplayTotal = timerDisplayTotal;
        this.timerPauseResume = timerPauseResume;
        this.timerPauseResumeIcon = timerPauseResumeIcon;
        this.timerProgress = timerProgress;
        this.title = title;
    }

}
