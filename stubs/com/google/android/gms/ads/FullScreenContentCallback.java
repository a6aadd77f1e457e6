// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served:
// only the members the app calls; no ad ever loads (every load reports failure to its callback).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {}

    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError adError) {}

    public void onAdImpression() {}

    public void onAdShowedFullScreenContent() {}
}
