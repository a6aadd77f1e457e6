/*
 * Loads at most one app-open ad at a time for the application, and skips the load while the
 * pattern lock reports active. The isLoading and appOpenAd fields together gate any further loads.
 * The load result goes to an AppOpenLoadCallback that holds this manager.
 */
package app.ui;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sellefen.deLate.app.App;

import kotlin.jvm.internal.Intrinsics;
import java.util.Date;
import com.sellefen.deLate.app.lock.PatternLockHolder;

public final class AppOpenAdManager {
    public final App app;
    public boolean isLoading;
    public AppOpenAd appOpenAd;
    public boolean wasShown;

    public AppOpenAdManager(App app) {
        this.app = app;
        new Date().getTime();
    }

    public final void loadAppOpenAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!this.isLoading && this.appOpenAd == null) {
            Context context2 = this.app.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getApplicationContext(...)");
            if (new PatternLockHolder(context2, 22).isActive()) {
                return;
            }
            // Set before the request goes out, so a second call made during the load returns
            // early; this class never clears it.
            this.isLoading = true;
            AdRequest request = (new AdRequest.Builder()).build();
            Intrinsics.checkNotNullExpressionValue(request, "build(...)");
            AppOpenAd.load(context, "YOUR_AD_UNIT_ID", request, new AppOpenLoadCallback(this));
        }
    }

}
