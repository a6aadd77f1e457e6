package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.async.AlertDialogHelper;
import app.async.AlertDialogState;
import app.async.PopupDialog;
import app.data.CompositeKey;
import app.screens.PatternCallback;
import app.screens.PatternEvent;
import com.google.android.material.card.MaterialCardView;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.tools.PatternLockView;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Two-step pattern setup. The first drawing is kept, a matching second drawing adds a pattern
 * challenge to the alarm, and any other drawing is rejected.
 */
public final class PatternDrawListener implements PatternCallback {
    public final Ref.IntRef callback;
    public final ChallengeFragment owner;
    public final Ref.ObjectRef password;
    public final Ref.ObjectRef dialog;
    public final PatternLockView patternView;
    public final Ref.ObjectRef patternSettingsContainer;
    public final Ref.ObjectRef patternSettings;
    public final CompositeKey challenge;
    public final Ref.IntRef size;


    public PatternDrawListener(Ref.IntRef callback, ChallengeFragment owner, Ref.ObjectRef password, Ref.ObjectRef dialog, PatternLockView patternView, Ref.ObjectRef patternSettingsContainer, Ref.ObjectRef patternSettings, CompositeKey challenge, Ref.IntRef size) {
        this.callback = callback;
        this.owner = owner;
        this.password = password;
        this.dialog = dialog;
        this.patternView = patternView;
        this.patternSettingsContainer = patternSettingsContainer;
        this.patternSettings = patternSettings;
        this.challenge = challenge;
        this.size = size;
    }

    @Override
    public final int onPatternDrawn(PatternEvent it) {
        int defaultIndex = ChallengeFragment.defaultIndex;
        Ref.IntRef callback = this.callback;
        ChallengeFragment editor = this.owner;
        Ref.ObjectRef password = this.password;
        Ref.ObjectRef dialog = this.dialog;
        Ref.ObjectRef settingsContainer = this.patternSettingsContainer;

        ArrayList nodes = it.nodes;

        // Patterns with fewer than two nodes are rejected and password is left unchanged.
        if (nodes.size() < 2) {
            callback.element = 2;

            Toast toast = Toast.makeText(
                    editor.requireContext(),
                    R.string.try_a_harder_path, 0
            );
            toast.show();

        } else {
            Object pattern = password.element;

            // A null password means no first drawing has been kept yet.
            if (pattern == null) {
                // First drawing: keep it and ask for confirmation
                AlertDialogHelper dialogHelper = (AlertDialogHelper) dialog.element;

                if (dialogHelper != null) {
                    String msg = patternView.getContext().getString(
                            R.string.draw_your_pattern_again_to_confirm
                    );

                    AlertDialogState state = dialogHelper.content;
                    state.message = msg;

                    TextView messageView = state.messageView;
                    if (messageView != null) {
                        messageView.setText(msg);
                    }
                }

                // Clears the grid for the confirming draw and hides the settings container.
                // patternSettingsContainer must hold a view here or the cast call throws.
                this.patternView.clearPattern();

                ((LinearLayout) settingsContainer.element).setVisibility(8);

                // The node list is kept as the reference that the confirming draw is compared
                // against.
                password.element = nodes;
                View view = (MaterialCardView) patternSettings.element;

                if (view != null) {
                    view.setVisibility(0);
                }

                callback.element = 1;
            } else {
                // The second drawing has to equal the stored node list.
                if (Intrinsics.areEqual(nodes, pattern)) {
                    ArrayList challenges = editor.getAlarm().challenges;

                    CompositeKey key = this.challenge;

                    // The shared challenge object is overwritten on every confirmation. Only its
                    // toString snapshot is kept in the alarm's list.
                    key.major = 6;
                    key.minor = this.size.element;

                    key.label = it.text;

                    challenges.add(
                            key.toString()
                    );

                    PopupDialog popup = (AlertDialogHelper) dialog.element;
                    if (popup != null) {
                        popup.dismiss();
                    }

                    editor.setupChallenges(-1);
                } else {
                    // On a mismatch the first drawing is kept, so the user can retry the
                    // confirmation without starting over.
                    Toast toast = Toast.makeText(
                            editor.requireContext(),
                            R.string.repeat_mismatch, 0
                    );
                    toast.show();

                    callback.element = 2;
                }
            }
        }
        return callback.element;
    }


}
