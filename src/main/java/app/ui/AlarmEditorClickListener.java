package app.ui;

import android.view.View;

/** The scanner popup's cancel button (kind 0): stops the scanner and closes the popup. */
public final class AlarmEditorClickListener implements View.OnClickListener {
    public final ChallengeFragment fragment;
    public final int kind;

    public AlarmEditorClickListener(ChallengeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.codeScanner.b();
        // No popup (null) leaves only the scanner call; a popup that is shown is closed after the
        // scanner call.
        if (fragment.challengesPopup != null) fragment.challengesPopup.dismiss();
    }
}
