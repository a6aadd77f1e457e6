// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served:
// only the members the app calls; no ad ever loads (every load reports failure to its callback).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/** Native ad loader: loadAd reports failure to the AdListener; the native listener is never called. */
public class AdLoader {
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        final AdListener listener = adListener;
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(
                new LoadAdError(LoadAdError.NO_FILL, "No ad: Google Mobile Ads is not available", "com.google.android.gms.ads")));
    }

    /**
     * Always false here, even while the failure is pending; the SDK reports true during a load.
     */
    public boolean isLoading() { return false; }

    public static class Builder {
        AdListener adListener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { return this; }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(this); }
    }
}
