/*
 * Reacts to an app open ad's full-screen lifecycle on behalf of AppOpenAdManager. When the ad is
 * dismissed or fails to show, it drops the manager's ad, clears wasShown and starts loading the
 * next ad with the captured activity. A successful show is only logged.
 */
package app.ui;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.AdShownFlag;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AdShownFlag callback;
    public final Activity context;
    public final AppOpenAdManager this$0;

    public AppOpenFullScreenCallback(AppOpenAdManager appOpenAdManager, AdShownFlag adShownFlag, Activity activity) {
        this.this$0 = appOpenAdManager;
        this.callback = adShownFlag;
        this.context = activity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        Log.d("appopen", "Ad dismissed fullscreen content.");
        // The ad is cleared on both end paths, so the manager holds no ad until
        // AppOpenLoadCallback stores a new one.
        this.this$0.appOpenAd = null;
        this.this$0.wasShown = false;
        this.callback.getClass();
        this.this$0.loadAppOpenAd(this.context);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.d("appopen", adError.getMessage());
        this.this$0.appOpenAd = null;
        this.this$0.wasShown = false;
        this.callback.getClass();
        // Loading again right away gets the next ad requested even after a display error.
        this.this$0.loadAppOpenAd(this.context);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        Log.d("appopen", "Ad showed fullscreen content.");
    }
}
