package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sellefen.deLate.app.R;

/**
 * View binding of the QR challenge (fragment_qr_challenge): the name of the code to scan, the
 * button that opens the scanner and the "replace challenge" text.
 */
public final class FragmentQrChallengeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /** Shows the code the user has to scan (qr_name). */
    @NonNull
    public final TextView answerInput;

    /** Opens the scanner for the expected code (qr_ready). */
    @NonNull
    public final Button sendButton;

    /** Replaces the challenge with another one (replaceChallenge). */
    @NonNull
    public final TextView messageText;

    private FragmentQrChallengeBinding(@NonNull LinearLayout rootView, @NonNull TextView answerInput, @NonNull Button sendButton, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.answerInput = answerInput;
        this.sendButton = sendButton;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQrChallengeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added by hand, so root is the inflated layout
        // itself rather than parent, which is what bind() needs.
        View root = inflater.inflate(R.layout.fragment_qr_challenge, parent, false);
        // attachToParent requires a non-null parent; with a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQrChallengeBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        // id is set before each lookup, so after a break it holds exactly the id that was not
        // found.
        missingId: {
            id = R.id.qr_name;
            TextView answerInput = ViewBindings.findChildViewById(rootView, id);
            if (answerInput == null) {
                break missingId;
            }

            id = R.id.qr_ready;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.replaceChallenge;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root must be the layout's LinearLayout; any other kind of view throws
            // ClassCastException here.
            return new FragmentQrChallengeBinding((LinearLayout) rootView, answerInput, sendButton, messageText);
        }
        // getResourceName gives "package:type/entry", so the message ends in e.g. "id/qr_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
