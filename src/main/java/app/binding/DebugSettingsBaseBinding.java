/*
 * Keeps the debug-settings screen's controls as public final fields: a close icon, a contact card,
 * log and engName buttons, and three toggle buttons, each with its own state TextView. The
 * constructor only stores what its caller found. Its buttons and state texts are interleaved, so
 * the arguments must follow the parameter order exactly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class DebugSettingsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton bypassForceStopButton;
    public final TextView bypassForceStopState;
    public final ImageView closeIcon;
    public final MaterialCardView contactCard;
    public final MaterialButton engNameButton;
    public final MaterialButton logButton;
    public final MaterialButton muslimBugButton;
    public final TextView muslimBugState;
    public final MaterialButton silentVibrateButton;
    public final TextView silentVibrateState;

    public DebugSettingsBaseBinding(
        View view,
        MaterialButton button,
        TextView textView,
        ImageView imageView,
        MaterialCardView materialCardView,
        MaterialButton button2,
        MaterialButton button3,
        MaterialButton button4,
        TextView textView2,
        MaterialButton button5,
        TextView textView3
    ) {
        // No binding component is given and no observable fields are tracked.
        super(null, view, 0);
        this.bypassForceStopButton = button;
        this.bypassForceStopState = textView;
        this.closeIcon = imageView;
        this.contactCard = materialCardView;
        this.engNameButton = button2;
        this.logButton = button3;
        this.muslimBugButton = button4;
        this.muslimBugState = textView2;
        this.silentVibrateButton = button5;
        this.silentVibrateState = textView3;
    }
}
