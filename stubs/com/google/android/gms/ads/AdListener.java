// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served:
// only the members the app calls; no ad ever loads (every load reports failure to its callback).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdImpression() {}

    public void onAdLoaded() {}

    public void onAdOpened() {}
}
