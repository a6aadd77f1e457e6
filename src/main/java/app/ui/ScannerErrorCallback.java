/*
 * Reports a code scanner failure in the editor: onError moves to the UI thread, closes the
 * challenges popup if one is open and shows the failure message in a short toast.
 */
package app.ui;

import android.widget.Toast;
import com.budiyev.android.codescanner.ErrorCallback;

/** The editor's scanner error callback: the scanner popup closes and the failure is shown. */
public final class ScannerErrorCallback implements ErrorCallback {
    public final ChallengeFragment fragment;
    public final int kind;

    public ScannerErrorCallback(ChallengeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onError(Throwable thrown) {
        // The popup and toast are handled on the UI thread, whichever thread reports the error.
        fragment.requireActivity().runOnUiThread(() -> {
            if (fragment.challengesPopup != null) fragment.challengesPopup.dismiss();
            // String.valueOf turns a null message into the text "null" rather than failing.
            Toast.makeText(fragment.requireContext(), String.valueOf(thrown.getMessage()), Toast.LENGTH_SHORT).show();
        });
    }
}
