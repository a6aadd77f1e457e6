/*
 * Handles the pattern drawn while setting up a pattern challenge in the alarm editor, in two
 * steps: record, then confirm. The shared password box is empty before the first valid drawing and
 * holds the recorded nodes afterwards. The second drawing is compared with it, and a match adds a
 * pattern challenge to the alarm. The shared callback box receives 1 or 2 as the drawing's outcome
 * and is also the return value.
 */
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
import refs.AttemptCounter;
import refs.DialogBox;
import runtime.Intrinsics;

import java.util.ArrayList;

public final class PatternDrawListener implements PatternCallback {
    public final AttemptCounter callback;
    public final AlarmEditorFragment owner;
    public final DialogBox password;
    public final DialogBox dialog;
    public final PatternLockView patternView;
    public final DialogBox patternSettingsContainer;
    public final DialogBox patternSettings;
    public final CompositeKey challenge;
    public final AttemptCounter size;


    public PatternDrawListener(AttemptCounter callback, AlarmEditorFragment owner, DialogBox password, DialogBox dialog, PatternLockView patternView, DialogBox patternSettingsContainer, DialogBox patternSettings, CompositeKey challenge, AttemptCounter size) {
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
        int defaultIndex = AlarmEditorFragment.defaultIndex;
        AttemptCounter callback = this.callback;
        AlarmEditorFragment editor = this.owner;
        DialogBox password = this.password;
        DialogBox dialog = this.dialog;
        DialogBox settingsContainer = this.patternSettingsContainer;

        // The ordered list of nodes the user connected.
        ArrayList nodes = it.nodes;

        // Fewer than two nodes is rejected before any recording or comparing, so a one-node
        // drawing leaves an empty password box empty.
        if (nodes.size() < 2) {
            callback.value = 2;

            // Duration 0 is Toast.LENGTH_SHORT.
            Toast toast = Toast.makeText(
                    editor.requireContext(),
                    R.string.try_a_harder_path, 0
            );
            toast.show();

        } else {
            Object pattern = password.value;

            if (pattern == null) {
                // First drawing: keep it and ask for confirmation
                AlertDialogHelper dialogHelper = (AlertDialogHelper) dialog.value;

                if (dialogHelper != null) {
                    String msg = patternView.getContext().getString(
                            R.string.draw_your_pattern_again_to_confirm
                    );

                    AlertDialogState state = dialogHelper.content;
                    // The message is stored in the state as well as set on the view, so a message
                    // view created later can also show it.
                    state.message = msg;

                    TextView messageView = state.messageView;
                    if (messageView != null) {
                        messageView.setText(msg);
                    }
                }

                // Clears the drawn lines so the user can draw the confirmation on an empty grid.
                this.patternView.clearPattern();

                ((LinearLayout) settingsContainer.value).setVisibility(8);

                // Storing the nodes here is what makes the next drawing take the confirmation
                // branch.
                password.value = nodes;
                View view = (MaterialCardView) patternSettings.value;

                if (view != null) {
                    // Visibility 0 (VISIBLE) shows the pattern settings card, if it has been
                    // created.
                    view.setVisibility(0);
                }

                callback.value = 1;
            } else {
                // The lists match only if they hold the same nodes in the same order. For example
                // [1, 2, 3] does not match [3, 2, 1].
                if (Intrinsics.areEqual(nodes, pattern)) {
                    ArrayList challenges = editor.getAlarm().challenges;

                    CompositeKey key = this.challenge;

                    // The shared key is filled in place: major 6, minor from the shared size box
                    // and label from the event text. Its string form is stored in the alarm's
                    // challenge list.
                    key.major = 6;
                    key.minor = this.size.value;

                    key.label = it.text;

                    challenges.add(
                            key.toString()
                    );

                    // Dismissed only after the challenge has been added, so the list is complete
                    // when the dialog closes.
                    PopupDialog popup = (AlertDialogHelper) dialog.value;
                    if (popup != null) {
                        popup.dismiss();
                    }

                    // Rebuilds the editor's challenge views so the new entry is shown. The
                    // callback box is not written on this path, so the value it already held is
                    // returned.
                    editor.setupChallenges(-1);
                } else {
                    Toast toast = Toast.makeText(
                            editor.requireContext(),
                            R.string.repeat_mismatch, 0
                    );
                    toast.show();

                    // The recorded pattern stays in the password box, so the user can try the
                    // confirmation again without redrawing the first pattern.
                    callback.value = 2;
                }
            }
        }
        return callback.value;
    }


}
