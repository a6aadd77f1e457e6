package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.internal.play_billing.zzbe;
import com.google.android.gms.internal.play_billing.zzco;
import com.sellefen.deLate.app.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final r3.q_2 annuallySub;
    public final r3.p_2 annualOffer;
    public final SubscriptionViewModel viewModel;
    public final r3.q_2 lifetimeSub;
    public final r3.q_2 monthlySub;
    public final r3.p_2 monthlyOffer;

    public PurchaseClickListener(SubscriptionViewModel subscriptionViewModel, r3.q_2 monthly, r3.q_2 annually, r3.q_2 lifetime, MainActivity mainActivity, r3.p_2 monthlyOfferDetails, r3.p_2 annualOfferDetails) {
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
        int i = SubscriptionViewModel.$stable;
        SubscriptionViewModel model = this.viewModel;
        i9.a_2.n(model, "");
        r3.q_2 monthly = this.monthlySub;
        i9.a_2.n(monthly, "$monthlySub");
        r3.q_2 annually = this.annuallySub;
        i9.a_2.n(annually, "$annuallySub");
        r3.q_2 lifetime = this.lifetimeSub;
        i9.a_2.n(lifetime, "");
        MainActivity mainActivity = this.activity;
        i9.a_2.n(mainActivity, "$activity");
        androidx.appcompat.widget.b0_2 paramsBuilder = new androidx.appcompat.widget.b0_2(14, null);
        ra.i_2 plan = model.selectedPlan;
        r3.q_2 selected;
        if (plan instanceof MonthlyPlan) {
            selected = monthly;
        } else if (plan instanceof AnnualPlan) {
            selected = annually;
        } else if (plan instanceof LifetimePlan) {
            selected = lifetime;
        } else {
            throw new androidx.fragment.app.z_2();
        }
        paramsBuilder.b = selected;
        if (selected.a() != null) {
            selected.a().getClass();
            String defaultToken = selected.a().b;
            if (defaultToken != null) {
                paramsBuilder.c = defaultToken;
            }
        }
        ra.i_2 currentPlan = model.selectedPlan;
        if (!(currentPlan instanceof LifetimePlan)) {
            String offerToken;
            if (currentPlan instanceof MonthlyPlan) {
                offerToken = this.monthlyOffer.a;
            } else if (currentPlan instanceof AnnualPlan) {
                offerToken = this.annualOffer.a;
            } else if (!i9.a_2.e(currentPlan, LifetimePlan.INSTANCE)) {
                throw new androidx.fragment.app.z_2();
            } else {
                offerToken = "";
            }
            if (TextUtils.isEmpty(offerToken)) {
                throw new IllegalArgumentException("offerToken can not be empty");
            }
            paramsBuilder.c = offerToken;
        }
        zzbe.zzc((r3.q_2) paramsBuilder.b, "ProductDetails is required for constructing ProductDetailsParams.");
        if (((r3.q_2) paramsBuilder.b).h != null) {
            zzbe.zzc((String) paramsBuilder.c, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        List listOf = CollectionUtils.listOf(new r3.h_2(paramsBuilder));
        i9.a_2.m(listOf, "listOf(...)");
        ArrayList arrayList = new ArrayList(listOf);
        boolean hasProducts = !arrayList.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }
        arrayList.forEach(new r3.o0_2());
        r3.j_2 flowParams = new r3.j_2();
        flowParams.a = hasProducts && !((r3.h_2) arrayList.get(0)).a.d().isEmpty();
        flowParams.b = null;
        flowParams.c = null;
        boolean noOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null);
        boolean hasExternalTransactionId = TextUtils.isEmpty(null) ^ true;
        if (noOldPurchase || !hasExternalTransactionId) {
            androidx.recyclerview.widget.a2_2 updateParams = new androidx.recyclerview.widget.a2_2();
            updateParams.b = null;
            updateParams.a = 0;
            updateParams.c = null;
            flowParams.d = updateParams;
            flowParams.f = new ArrayList();
            flowParams.g = false;
            flowParams.e = zzco.zzk(arrayList);
            mainActivity.getBillingClient().d(mainActivity, flowParams);
            CommonUtilKt.saveValue(mainActivity, "purchaseStarted", Boolean.TRUE);
            return;
        }
        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
    }
}
