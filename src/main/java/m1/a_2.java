package m1;

import android.view.View;
import android.widget.EditText;

import app.ui.ChallengeFragment;
import app.ui.DialogActionListener;
import app.ui.DialogClickListener;
import app.ui.ListItemToggler;
import app.ui.TextSyncWatcher;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.zxing.Result;
import com.sellefen.deLate.app.R;

import kotlin.jvm.internal.Ref;

/**
 * The editor's QR decode callback (kind 3, the only kind the app builds): the scanner stops and a
 * dialog asks for the scanned code's name; its save (DialogClickListener mode 0) stores the code in
 * the QR database, closes the scanner popup and refreshes the QR list ([toggler]).
 */
public final class a_2 implements DecodeCallback {
    public final int kind;
    public final ChallengeFragment fragment;
    public final ListItemToggler toggler;

    public a_2(int kind, ChallengeFragment fragment, ListItemToggler toggler) {
        this.kind = kind;
        this.fragment = fragment;
        this.toggler = toggler;
    }

    @Override
    public void onDecoded(Result result) {
        // The scanner and the dialog are touched inside runOnUiThread, since views may only be
        // changed on the UI thread.
        fragment.requireActivity().runOnUiThread(() -> {
            fragment.codeScanner.b();
            // The typed name is kept in a Ref so the text watcher and the save listener share the
            // same holder; if nothing is typed, the value stays as set here.
            Ref.ObjectRef title = new Ref.ObjectRef();
            title.element = "";
            // Inflated with no parent, since the dialog gives the view its container.
            View layout = fragment.getLayoutInflater().inflate(R.layout.edit_text, null);
            ((EditText) layout.findViewById(R.id.text)).addTextChangedListener(new TextSyncWatcher(0, title));
            new MaterialAlertDialogBuilder(fragment.requireContext())
                    .setTitle(R.string.qr_name)
                    .setIcon(R.drawable.ic_qr)
                    .setView(layout)
                    .setNegativeButton(R.string.cancel, new DialogActionListener(5))
                    .setPositiveButton(R.string.save, new DialogClickListener(title, fragment, result, toggler, 0))
                    .show();
        });
    }
}
