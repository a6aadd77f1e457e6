package m1;

import app.data.Qr;
import app.ui.ChallengeFragment;
import app.ui.ListItemToggler;
import app.ui.SaveQrCoroutine;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

/**
 * The editor's QR decode callback (kind 3, the only kind the app builds): a scanned code is saved
 * as a new QR challenge code, the scanner popup closes and the QR list is refreshed.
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
        final Qr qr = new Qr(0, result.getText(), result.getText());
        fragment.requireActivity().runOnUiThread(() -> {
            fragment.codeScanner.b();
            if (fragment.challengesPopup != null) fragment.challengesPopup.dismiss();
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new SaveQrCoroutine(fragment, qr, null));
            toggler.invoke(qr);
        });
    }
}
