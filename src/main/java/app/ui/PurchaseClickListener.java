/*
 * Click listener that starts a Google Play Billing purchase for the plan currently chosen in
 * PremiumFragment. It maps the plan type to one of three products (monthly, annual or lifetime)
 * and, for the two subscriptions, adds the offer token from the matching offer details. The flow
 * is launched on the main activity's billing client, and a purchaseStarted flag is saved
 * afterwards. Products and offers are fixed at construction, while the plan is read at click time.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.sellefen.deLate.app.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final com.android.billingclient.api.ProductDetails annuallySub;
    public final com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails annualOffer;
    public final PremiumFragment viewModel;
    public final com.android.billingclient.api.ProductDetails lifetimeSub;
    public final com.android.billingclient.api.ProductDetails monthlySub;
    public final com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails monthlyOffer;

    public PurchaseClickListener(PremiumFragment subscriptionViewModel, com.android.billingclient.api.ProductDetails monthly, com.android.billingclient.api.ProductDetails annually, com.android.billingclient.api.ProductDetails lifetime, MainActivity mainActivity, com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails monthlyOfferDetails, com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails annualOfferDetails) {
        this.viewModel = subscriptionViewModel;
        this.monthlySub = monthly;
        this.annuallySub = annually;
        this.lifetimeSub = lifetime;
        this.activity = mainActivity;
        this.monthlyOffer = monthlyOfferDetails;
        this.annualOffer = annualOfferDetails;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PremiumFragment model = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "");
        com.android.billingclient.api.ProductDetails monthly = this.monthlySub;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(monthly, "$monthlySub");
        com.android.billingclient.api.ProductDetails annually = this.annuallySub;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(annually, "$annuallySub");
        com.android.billingclient.api.ProductDetails lifetime = this.lifetimeSub;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifetime, "");
        MainActivity mainActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "$activity");
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        // Plans are mapped by their class; a plan of any other type throws
        // NoWhenBranchMatchedException and no flow starts.
        Object plan = model.getSelectedPlan();
        com.android.billingclient.api.ProductDetails selected;
        if (plan instanceof SubscriptionMonthly) {
            selected = monthly;
        } else if (plan instanceof AnnualSubscriptionPlan) {
            selected = annually;
        } else if (plan instanceof LifeTimePlan) {
            selected = lifetime;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        paramsBuilder.setProductDetails(selected);
        // The selected plan is read a second time, and the choice of offer follows this second
        // value.
        Object currentPlan = model.getSelectedPlan();
        // Lifetime is a one-time product, so it gets no offer token; Play Billing needs the token
        // of a concrete offer for a subscription.
        if (!(currentPlan instanceof LifeTimePlan)) {
            String offerToken;
            if (currentPlan instanceof SubscriptionMonthly) {
                // Requires a non-null monthlyOffer whenever the monthly plan can be selected; the
                // same holds for annualOffer below.
                offerToken = this.monthlyOffer.getOfferToken();
            } else if (currentPlan instanceof AnnualSubscriptionPlan) {
                offerToken = this.annualOffer.getOfferToken();
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            paramsBuilder.setOfferToken(offerToken);
        }
        // One product per flow: the list holds only the params built above.
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(kotlin.collections.CollectionsKt.listOf(paramsBuilder.build()))
                .build();
        {
            mainActivity.getBillingClient().launchBillingFlow(mainActivity, flowParams);
            // The flag is saved as soon as launchBillingFlow returns, whatever BillingResult it
            // gives, before the user finishes or cancels the purchase.
            AlarmUtils.saveValue(mainActivity, "purchaseStarted", Boolean.TRUE);
            return;
        }
    }
}
