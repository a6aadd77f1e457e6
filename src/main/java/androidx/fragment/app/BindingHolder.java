package androidx.fragment.app;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Project code under a library package name (not an androidx class): the view binding of
 * activity_recheck, filled by RecheckActivity. first is the root, second the confirm button,
 * third the countdown bar, fourth and fifth the two texts (textView4, textView5).
 */
public final class BindingHolder implements ViewBinding {
    public final ConstraintLayout first;
    public final MaterialButton second;
    public final CircularProgressBar third;
    public final TextView fourth;
    public final TextView fifth;

    /**
     * Nothing here looks views up or checks them. The views are stored exactly as the caller
     * passes them.
     */
    public BindingHolder(ConstraintLayout first, MaterialButton second, CircularProgressBar third, TextView fourth, TextView fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // first is the root of activity_recheck; there is no separate root field.
        return first;
    }
}
