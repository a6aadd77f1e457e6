// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served:
// only the members the app calls; no ad ever loads (every load reports failure to its callback).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    private MobileAds() {}

    /** Completes at once with no adapters; nothing is started. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once; the SDK reports completion asynchronously.
        if (listener != null) listener.onInitializationComplete(Collections::emptyMap);
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }
}
