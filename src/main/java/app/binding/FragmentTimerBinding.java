/*
 * Wraps the views of the timers screen so the fragment can reach them as typed fields. inflate
 * builds fragment_sleep, adds it to the parent itself when asked, and hands the root to bind; bind
 * looks up nineteen required views in a fixed order and throws on the first one that is absent.
 * The constructor then finds four more pomodoro views on the root with findViewById, without any
 * check, and stores pomoProgress a second time as progressBar. Callers hold one binding per
 * inflated root; nothing here is shared between instances.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.sellefen.deLate.app.R;

/**
 * View binding of the timers screen (fragment_sleep): the timers list, pomodoro and stopwatch.
 */
public final class FragmentTimerBinding implements ViewBinding {
    /**
     * Kept private so the root is read only through getRoot, the one method the ViewBinding
     * interface asks for.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView options;

    @NonNull
    public final LinearLayout isRunningContainer;

    @NonNull
    public final ImageView isRunningIcon;

    @NonNull
    public final TextView isRunning;

    @NonNull
    public final LinearLayout timerLayout;

    @NonNull
    public final RecyclerView timersRV;

    @NonNull
    public final LinearLayout pomoLayout;

    @NonNull
    public final CircularProgressBar pomoProgress;

    /** The pomodoro arc under the name the pomodoro refresh uses; the same view as pomoProgress. */
    @NonNull
    public final CircularProgressBar progressBar;

    /** The pomodoro phase text and its play/pause and skip buttons (inside pomoLayout). */
    public final TextView stateText;

    /**
     * Like stateText, skipButton and pomoTimeText, this is not checked by bind; it is null
     * whenever findViewById finds no view with this id under the root, so callers must test it
     * before use.
     */
    public final MaterialButton playButton;

    public final MaterialButton skipButton;

    /** The pomodoro's time left, in its arc (timeText is the stopwatch's reading, inside swLayout). */
    public final TextView pomoTimeText;

    @NonNull
    public final LinearLayout swLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView lapTimeText;

    @NonNull
    public final RecyclerView swLapsRV;

    @NonNull
    public final MaterialButton startButton;

    @NonNull
    public final MaterialButton lapButton;

    @NonNull
    public final MaterialButton resetButton;

    /**
     * swStart, swLap and swReset are checked by bind separately from startButton, lapButton and
     * resetButton, so both the frames and the buttons must exist in the layout.
     */
    @NonNull
    public final FrameLayout swStart;

    @NonNull
    public final FrameLayout swLap;

    @NonNull
    public final FrameLayout swReset;

    /**
     * Takes only the views bind has already found and checked, in bind's order; it is private, so
     * every instance comes through bind and all checked fields are non-null.
     */
    private FragmentTimerBinding(@NonNull FrameLayout rootView, @NonNull TextView title, @NonNull ImageView options, @NonNull LinearLayout isRunningContainer, @NonNull ImageView isRunningIcon, @NonNull TextView isRunning, @NonNull LinearLayout timerLayout, @NonNull RecyclerView timersRV, @NonNull LinearLayout pomoLayout, @NonNull CircularProgressBar pomoProgress, @NonNull LinearLayout swLayout, @NonNull TextView timeText, @NonNull TextView lapTimeText, @NonNull RecyclerView swLapsRV, @NonNull MaterialButton startButton, @NonNull MaterialButton lapButton, @NonNull MaterialButton resetButton, @NonNull FrameLayout swStart, @NonNull FrameLayout swLap, @NonNull FrameLayout swReset) {
        this.rootView = rootView;
        this.title = title;
        this.options = options;
        this.isRunningContainer = isRunningContainer;
        this.isRunningIcon = isRunningIcon;
        this.isRunning = isRunning;
        this.timerLayout = timerLayout;
        this.timersRV = timersRV;
        this.pomoLayout = pomoLayout;
        this.pomoProgress = pomoProgress;
        this.swLayout = swLayout;
        this.timeText = timeText;
        this.lapTimeText = lapTimeText;
        this.swLapsRV = swLapsRV;
        this.startButton = startButton;
        this.lapButton = lapButton;
        this.resetButton = resetButton;
        this.swStart = swStart;
        this.swLap = swLap;
        this.swReset = swReset;
        // progressBar is the same object as pomoProgress, so setting progress through either name
        // changes the one arc.
        this.progressBar = pomoProgress;
        // These four lookups search the whole root tree and run after every checked field is set;
        // a missing view gives null here rather than the exception bind throws.
        this.stateText = rootView.findViewById(R.id.stateText);
        this.pomoTimeText = rootView.findViewById(R.id.pomoTimeText);
        this.playButton = rootView.findViewById(R.id.playButton);
        this.skipButton = rootView.findViewById(R.id.skipButton);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attaching, so the root's own layout params from the
     * layout are not applied and the caller adds the root itself.
     */
    @NonNull
    public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, even when attachToParent is true, so inflate returns
        // the new root rather than parent; parent is still passed so the root's layout params are
        // built for it. When attachToParent is true, parent must not be null, or the addView call
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_sleep, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimerBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        // The labeled block lets each failed lookup jump straight to the throw with id still
        // holding the view just searched for; reaching the return means all nineteen were found.
        missingId: {
            // Order matters only for the message: if title and options are both missing, the
            // exception names title.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.options;
            ImageView options = ViewBindings.findChildViewById(rootView, id);
            if (options == null) {
                break missingId;
            }

            id = R.id.isRunningContainer;
            LinearLayout isRunningContainer = ViewBindings.findChildViewById(rootView, id);
            if (isRunningContainer == null) {
                break missingId;
            }

            id = R.id.isRunningIcon;
            ImageView isRunningIcon = ViewBindings.findChildViewById(rootView, id);
            if (isRunningIcon == null) {
                break missingId;
            }

            id = R.id.isRunning;
            TextView isRunning = ViewBindings.findChildViewById(rootView, id);
            if (isRunning == null) {
                break missingId;
            }

            id = R.id.timerLayout;
            LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
            if (timerLayout == null) {
                break missingId;
            }

            id = R.id.timersRV;
            RecyclerView timersRV = ViewBindings.findChildViewById(rootView, id);
            if (timersRV == null) {
                break missingId;
            }

            id = R.id.pomoLayout;
            LinearLayout pomoLayout = ViewBindings.findChildViewById(rootView, id);
            if (pomoLayout == null) {
                break missingId;
            }

            id = R.id.pomoProgress;
            CircularProgressBar pomoProgress = ViewBindings.findChildViewById(rootView, id);
            if (pomoProgress == null) {
                break missingId;
            }

            id = R.id.swLayout;
            LinearLayout swLayout = ViewBindings.findChildViewById(rootView, id);
            if (swLayout == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.lapTimeText;
            TextView lapTimeText = ViewBindings.findChildViewById(rootView, id);
            if (lapTimeText == null) {
                break missingId;
            }

            id = R.id.swLapsRV;
            RecyclerView swLapsRV = ViewBindings.findChildViewById(rootView, id);
            if (swLapsRV == null) {
                break missingId;
            }

            id = R.id.startButton;
            MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.lapButton;
            MaterialButton lapButton = ViewBindings.findChildViewById(rootView, id);
            if (lapButton == null) {
                break missingId;
            }

            id = R.id.resetButton;
            MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            id = R.id.swStart;
            FrameLayout swStart = ViewBindings.findChildViewById(rootView, id);
            if (swStart == null) {
                break missingId;
            }

            id = R.id.swLap;
            FrameLayout swLap = ViewBindings.findChildViewById(rootView, id);
            if (swLap == null) {
                break missingId;
            }

            id = R.id.swReset;
            FrameLayout swReset = ViewBindings.findChildViewById(rootView, id);
            if (swReset == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so bind throws ClassCastException when given a root
            // of any other type, even after every lookup succeeds.
            return new FragmentTimerBinding((FrameLayout) rootView, title, options, isRunningContainer, isRunningIcon, isRunning, timerLayout, timersRV, pomoLayout, pomoProgress, swLayout, timeText, lapTimeText, swLapsRV, startButton, lapButton, resetButton, swStart, swLap, swReset);
        }
        // getResourceName gives the full package:type/name form, so a missing swLap yields a
        // message ending in id/swLap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
