/*
 * Load callback that keeps MainActivity.interstitialAd in step with the load result. A success
 * stores the ad; a failure logs the error and sets the field to null, so no earlier ad stays
 * referenced.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sellefen.deLate.app.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdListener extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        String str = adError.toString();

        // Logged at debug level with an empty tag, using the error's full string form.
        Log.d("", str != null ? str : "");

        activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");

        Log.d("", "Ad was loaded.");

        activity.interstitialAd = interstitialAd;
    }
}
