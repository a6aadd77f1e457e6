/*
 * Routes clicks on the premium screen's buttons by index: 0 dismisses the fragment, 1 selects the
 * monthly subscription, 3 the annual one, and 2 opens an information dialog about billing. Any
 * other index selects the lifetime plan. Each plan choice goes to PremiumFragment.selectPlan with
 * that plan's singleton instance.
 */
package app.ui;

import android.view.View;

import com.sellefen.deLate.app.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int index;
    public final PremiumFragment fragment;

    public DialogClickListener2(PremiumFragment premiumFragment, int index) {
        this.index = index;
        this.fragment = premiumFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        PremiumFragment fragment = this.fragment;
        switch (index) {
            default: {
                int defaultTab = PremiumFragment.DEFAULT_TAB;
                fragment.selectPlan(LifeTimePlan.INSTANCE);
                return;
            }
            case 3: {
                int defaultTab = PremiumFragment.DEFAULT_TAB;
                fragment.selectPlan(AnnualSubscriptionPlan.INSTANCE);
                return;
            }
            case 2: {
                int defaultTab = PremiumFragment.DEFAULT_TAB;
                // Built from requireContext, which throws if the fragment is no longer attached.
                // The dialog is cancelable and no buttons are set on it, so it closes by being
                // cancelled.
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                builder.setTitle(R.string.information);
                builder.setMessage(R.string.billing_information);
                builder.setCancelable(true);
                builder.show();
                return;
            }
            case 1: {
                int defaultTab = PremiumFragment.DEFAULT_TAB;
                fragment.selectPlan(SubscriptionMonthly.INSTANCE);
                return;
            }
            case 0: {
                int defaultTab = PremiumFragment.DEFAULT_TAB;
                fragment.dismiss();
                return;
            }
        }
    }
}
