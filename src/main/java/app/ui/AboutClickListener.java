package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Buttons of the About dialog: 0 closes it, 3 opens the app's store page. The addresses behind
 * 1 (made-by line) and 2 (privacy button) did not survive, so those taps do nothing.
 */
public final class AboutClickListener implements View.OnClickListener {
    public final AboutFragment fragment;
    public final int kind;

    public AboutClickListener(AboutFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.dismiss();
                return;
            case 3:
                // A market: link needs a store app, and without one startActivity throws
                // ActivityNotFoundException.
                fragment.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + fragment.requireContext().getPackageName())));
                return;
            default:
                return;
        }
    }
}
