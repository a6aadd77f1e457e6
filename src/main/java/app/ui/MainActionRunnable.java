/*
 * Performs one of several activity-level actions, picked by the code given at construction. Code 0
 * runs the pending action. Codes 3 and 4 show dialogs the user cannot cancel, whose restart button
 * gets a MainDialogClickListener built with 6 or 7. Codes 5 and 6 call the activity's refresh and
 * close callbacks, and 7 opens the premium screen. Every other code shows the interstitial ad if
 * one is loaded.
 */
package app.ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class MainActionRunnable implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainActionRunnable(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                int initialCode = MainActivity.initialCode;
                activity.performPendingAction();
                break;
            }
            case 3: {
                com.google.android.material.dialog.MaterialAlertDialogBuilder helper = new com.google.android.material.dialog.MaterialAlertDialogBuilder(
                        activity
                );
                helper.setTitle(R.string.premium_activated);
                helper.setMessage(R.string.restart_premium);
                helper.setIcon(R.drawable.ic_premium);
                // Not cancelable, so the dialog can only be left through its positive button.
                helper.setCancelable(false);
                helper.setPositiveButton(R.string.restart, new MainDialogClickListener(
                        activity,
                        6
                ));
                helper.show();
                break;
            }
            case 4: {
                com.google.android.material.dialog.MaterialAlertDialogBuilder helper2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(
                        activity
                );
                helper2.setTitle(R.string.subscription_cancelled);
                helper2.setMessage(R.string.subscription_cancelled_sub);
                // Also not cancelable, with no icon set. Its button gets a listener built with 7
                // instead of 6.
                helper2.setCancelable(false);
                helper2.setPositiveButton(R.string.restart, new MainDialogClickListener(
                        activity,
                        7
                ));
                helper2.show();
                break;
            }
            case 5:
                activity.onRefresh.invoke();
                break;
            case 6:
                activity.onClose.invoke();
                break;
            case 7:
                activity.openPremium();
                break;
            // Covers codes 1, 2 and any other value not listed. If no ad has been loaded, nothing
            // happens.
            default: {
                InterstitialAd ad = activity.interstitialAd;
                if (ad != null) {
                    ad.show(activity);
                }
                break;
            }
        }
    }
}
