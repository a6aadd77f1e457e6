/*
 * Click listener for the buttons of the about dialog, with kind choosing the button. Kind 0 closes
 * the dialog, kinds 1 and 2 each open a fixed web address through an ACTION_VIEW intent, and any
 * other kind calls openPlayStore on the hosting MainActivity.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sellefen.deLate.app.MainActivity;

public final class SettingsClickListener implements View.OnClickListener {

    // Selects which button of the about dialog this listener serves.
    public final int kind;
    public final AboutFragment fragment;

    public SettingsClickListener(AboutFragment fragment, int i) {
        kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                int i = AboutFragment.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // requireDialog throws IllegalStateException if the fragment currently has no
                // dialog.
                this.fragment.requireDialog().dismiss();
                return;
            case 1:
                int i2 = AboutFragment.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // If no app handles ACTION_VIEW for the address, startActivity throws
                // ActivityNotFoundException, and the exception propagates out of onClick.
                this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://developer.example/profile")));
                return;
            case 2:
                int i3 = AboutFragment.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/privacy.txt")));
                return;
            default:
                int i4 = AboutFragment.DEFAULT_MODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // getActivity returns null once the fragment is detached, and then the click does
                // nothing; otherwise the cast requires the host to be a MainActivity.
                FragmentActivity requireActivity = this.fragment.getActivity();
                if (requireActivity != null) {
                    ((MainActivity) requireActivity).openPlayStore();
                    return;
                }
                return;
        }
    }
}
