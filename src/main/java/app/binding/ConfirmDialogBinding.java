/*
 * Holds the title text, message text and confirm button of a dialog layout, and inflates that
 * layout through the data binding library.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * The parameter order is messageText, then confirmButton, then titleText.
     */
    public ConfirmDialogBinding(@NonNull View _root, @NonNull TextView messageText,
        @NonNull Button confirmButton, @NonNull TextView titleText) {
        super(null, _root, 0);
        this.messageText = messageText;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }

    public static ConfirmDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view takes its layout parameters from root but is not added
        // to it; the caller adds it.
        return inflateInternal(inflater, com.sellefen.deLate.app.R.layout.fragment_qr_challenge, root, attachToRoot, null);
    }
}
