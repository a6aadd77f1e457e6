/*
 * Ad listener for native ads that only logs load success or failure at error level under the
 * "native" tag. It keeps no state and starts no retry.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class NativeAdListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adError, "adError" );
        Log.e("native", "onAdFailedToLoad");
    }

    @Override
    public final void onAdLoaded() {
        Log.e("native", "onAdLoaded");
    }
}
