package app.challenge;

import android.view.View;
import android.widget.PopupWindow;

import com.sellefen.deLate.app.RingActivity;
import v3.g_2;

/**
 * Action 0 advances the alarm. Any other action calls b() and l() on codeScanner, then dismisses
 * scannerWindow.
 */
public final class ScannerClickListener implements View.OnClickListener {
     public ScannerClickListener(QrChallengeFragment qrChallengeFragment,int action) {
        owner = qrChallengeFragment;
        this.action = action;
     }

    public final QrChallengeFragment owner;
    public final int action;

    @Override
    public final void onClick(View v) {
        switch (action){

            // The position of the default label has no effect: action 0 still runs only its own
            // case.
            default:
                int initialCount = QrChallengeFragment.initialCount;

                i9.a_2.n(owner, "this$0");
                g_2 scanner = owner.codeScanner;
                if (scanner == null) {
                    i9.a_2.G1("codeScanner");
                    throw null;
                }

                scanner.b();
                // codeScanner is read again between the calls. A null value at either read ends in
                // throw null.
                scanner = owner.codeScanner;
                if (scanner == null) {
                    i9.a_2.G1("codeScanner");
                    throw null;
                }

                scanner.l();
                PopupWindow window = owner.scannerWindow;
                if (window == null) {
                    i9.a_2.G1("scannerWindow");
                    throw null;
                }

                window.dismiss();

                break;


            case 0:
                initialCount = QrChallengeFragment.initialCount;
                i9.a_2.n(owner, "this$0");
                RingActivity activity = owner.activity;
                if (activity == null) {
                    i9.a_2.G1("activity");
                    throw null;
                } else {
                    activity.advanceAlarm(true);
                }
                break;
        }

    }
}
