package app.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.sellefen.deLate.app.MainActivity;

public final class RewardedAdListener extends RewardedAdLoadCallback {
    public final MainActivity activity;

    public RewardedAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        i9.a_2.n(adError,"adError");
        activity.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        i9.a_2.n(rewardedAd,"");
        activity.rewardedAd = rewardedAd;
    }
}
