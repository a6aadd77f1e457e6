package app.ui;

import com.sellefen.deLate.app.R;

public final class LocationFailureAction implements j9.a_2 {
    public final k9.p_2 dialogHolder;
    public final LocationFetcher fragment;
    public final boolean showFailure;

    public LocationFailureAction(k9.p_2 dialogHolder, boolean showFailure, LocationFetcher locationFetcher) {
        this.dialogHolder = dialogHolder;
        this.showFailure = showFailure;
        this.fragment = locationFetcher;
    }

    @Override
    public final java.lang.Object invoke() {
        k9.p_2 holder = this.dialogHolder;
        i9.a_2.n(holder, "$loadingDialog");
        LocationFetcher locationFetcher = this.fragment;
        i9.a_2.n(locationFetcher, "");
        h.q0_2 dialog = (h.q_2) holder.a;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (this.showFailure) {
            y4.b_2 builder = new y4.b_2(locationFetcher.context);
            builder.k(R.string.location_failed_desc);
            builder.s(R.string.location_failed);
            builder.p(R.string.ok, new DialogButtonListener(13));
            builder.i(true);
            builder.h();
        }
        return x8.l_2.a;
    }
}
