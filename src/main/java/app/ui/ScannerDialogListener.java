/*
 * Handles the two buttons of a challenge setup dialog held in a shared Ref.ObjectRef; each button
 * first dismisses that dialog if it is set. Index 0 shows a location permission dialog through
 * LocationFetcher and hands it WelcomeAction index 1, which clicks the fragment's dynamic image
 * when invoked. Any other index opens a full-screen code scanner popup and builds a CodeScanner on
 * its view. It then sets a decode callback and an error callback, and gives the popup's cancel
 * button its own listener. The scanner, its view and the popup are stored on the fragment, so each
 * click replaces the previous ones.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.budiyev.android.codescanner.CodeScannerView;
import com.sellefen.deLate.app.R;
import app.binding.AlarmEditorBaseBinding;

import kotlin.jvm.internal.Ref;

public final class ScannerDialogListener implements View.OnClickListener {
    public final int index;
    public final Ref.ObjectRef dialog;
    public final ChallengeFragment fragment;

    public ScannerDialogListener(Ref.ObjectRef dialog, ChallengeFragment fragment, int index) {
        this.index = index;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            default: {
                final Ref.ObjectRef dialog = this.dialog;
                final ChallengeFragment fragment = this.fragment;
                // The element is read at click time and may be null if no dialog was stored, hence
                // the check.
                final androidx.appcompat.app.AppCompatDialog shownDialog = (androidx.appcompat.app.AlertDialog) dialog.element;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
                // Created before the scanner so the decode callback built further down can capture
                // it.
                final ListItemToggler listItemToggler = new ListItemToggler(fragment, 1);
                final int defaultIndex = ChallengeFragment.defaultIndex;
                fragment.scannerView = fragment.getLayoutInflater().inflate(R.layout.scanner_layout, null);
                final View scannerView = fragment.scannerView;
                // Both sizes are -1, the MATCH_PARENT layout value, so the popup fills the
                // available width and height.
                fragment.challengesPopup = new PopupWindow(scannerView, -1, -1);
                final Object allFormats = com.budiyev.android.codescanner.CodeScanner.H;
                final Context context = fragment.requireContext();
                final CodeScannerView codeScannerView = (CodeScannerView) fragment.scannerView.findViewById(R.id.scanner_view);
                fragment.codeScanner = new com.budiyev.android.codescanner.CodeScanner(context, codeScannerView);
                final PopupWindow popupWindow = fragment.challengesPopup;
                final AlarmEditorBaseBinding binding = fragment.binding;
                // The popup is shown before the scanner is configured and started, anchored below
                // the binding's anchor view.
                popupWindow.showAsDropDown(binding.anchorView);

                final com.budiyev.android.codescanner.CodeScanner codeScanner = fragment.codeScanner;
                // These field writes happen while holding the scanner's lock object a. w is set to
                // -1 only when it differs. b runs only while s is set, and a then receives view
                // d's current width and height only if y was set before b ran.
                synchronized (codeScanner.a) {
                    if (codeScanner.w != -1) {
                        codeScanner.w = -1;
                        if (codeScanner.s) {
                            final boolean wasActive = codeScanner.y;
                            codeScanner.b();
                            if (wasActive) {
                                final View scannerSizeView = codeScanner.d;
                                codeScanner.a(scannerSizeView.getWidth(), scannerSizeView.getHeight());
                            }
                        }
                    }
                }

                fragment.codeScanner.i(com.budiyev.android.codescanner.CodeScanner.H);
                fragment.codeScanner.g();
                fragment.codeScanner.F = 1;
                fragment.codeScanner.e(true);
                fragment.codeScanner.h(false);

                final com.budiyev.android.codescanner.CodeScanner codeScanner2 = fragment.codeScanner;
                // The decode callback captures the fragment and the toggler. It is stored in o,
                // and it also replaces q only when q is already set and s holds.
                final m1.a_2 decodeCallback = new m1.a_2(3, fragment, listItemToggler);
                synchronized (codeScanner2.a) {
                    codeScanner2.o = decodeCallback;
                    if (codeScanner2.s) {
                        final com.budiyev.android.codescanner.DecodeCallback decoder = codeScanner2.q;
                        if (decoder != null) {
                            codeScanner2.q = decodeCallback;
                        }
                    }
                }

                fragment.codeScanner.p = new ScannerErrorCallback(fragment, 0);
                // j is called last, after both the decode and error callbacks are in place.
                fragment.codeScanner.j();
                ((Button) fragment.scannerView.findViewById(R.id.cancel_button)).setOnClickListener(new AlarmEditorClickListener(fragment, 0));
                return;
            }
            case 0: {
                final int defaultIndex = ChallengeFragment.defaultIndex;
                final Ref.ObjectRef dialog = this.dialog;
                final ChallengeFragment fragment = this.fragment;
                final androidx.appcompat.app.AppCompatDialog shownDialog = (androidx.appcompat.app.AlertDialog) dialog.element;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
                FragmentActivity activity = fragment.requireActivity();
                LocationFetcher fetcher = new LocationFetcher(activity);
                LayoutInflater layoutInflater = fragment.getLayoutInflater();
                activity = fragment.requireActivity();
                fetcher.showLocationPermissionDialog(
                        layoutInflater,
                        activity,
                        new WelcomeAction(fragment, 1)
                );
                return;
            }
        }
    }
}
