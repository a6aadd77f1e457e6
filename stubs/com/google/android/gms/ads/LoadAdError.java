// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served:
// only the members the app calls; no ad ever loads (every load reports failure to its callback).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** ERROR_CODE_NO_FILL of the real SDK. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

}
