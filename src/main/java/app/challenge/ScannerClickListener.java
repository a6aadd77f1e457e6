/*
 * Handles clicks for QrChallengeFragment, reading the owner's fields only when a click arrives.
 * Each field is null-checked at use, so codeScanner, scannerWindow or activity must be initialized
 * before the matching click, or Kotlin's uninitialized-property exception is thrown.
 */
package app.challenge;

import android.view.View;
import android.widget.PopupWindow;

import com.sellefen.deLate.app.RingActivity;
import com.budiyev.android.codescanner.CodeScanner;

/**
 * Action 0 advances the alarm. Any other action releases and stops codeScanner, then dismisses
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

            // Although default comes first in the source, action 0 still jumps to case 0, and the
            // break at the end of default keeps other actions from falling into it.
            default:
                int initialCount = QrChallengeFragment.initialCount;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                CodeScanner scanner = owner.codeScanner;
                if (scanner == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("codeScanner");
                    throw null;
                }

                // codeScanner is re-read and null-checked after releaseResources, before
                // stopPreview runs.
                scanner.releaseResources();
                scanner = owner.codeScanner;
                if (scanner == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("codeScanner");
                    throw null;
                }

                scanner.stopPreview();
                PopupWindow window = owner.scannerWindow;
                if (window == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("scannerWindow");
                    throw null;
                }

                // The window is dismissed only after both scanner calls return without throwing.
                window.dismiss();

                break;


            case 0:
                initialCount = QrChallengeFragment.initialCount;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                RingActivity activity = owner.activity;
                if (activity == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                } else {
                    // Passes true to the owning activity's advanceAlarm.
                    activity.advanceAlarm(true);
                }
                break;
        }

    }
}
