/*
 * Load callback that mirrors the rewarded-ad load result into MainActivity.rewardedAd. A loaded ad
 * is stored there, and any failed load sets the field to null. Unlike the interstitial callback, a
 * failure is not logged.
 */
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adError,"adError");
        activity.rewardedAd = null;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rewardedAd,"");
        activity.rewardedAd = rewardedAd;
    }
}
