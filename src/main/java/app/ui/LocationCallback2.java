/*
 * Passes a received Location, together with the shared fetcher, to fetchWeatherForLocation,
 * attached to a LoadingDismissAction built from the loading dialog box and onResult. The two
 * branches are identical except for the kind given to LoadingDismissAction, 0 or 1. This class's
 * own kind only chooses that variant, and any value other than 0 acts like 1.
 */
package app.ui;

import android.location.Location;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LocationCallback2 implements Function1 {
    // Passed on to LoadingDismissAction as its variant.
    public final int kind;
    public final LocationFetcher fetcher;
    public final ObjectRef loadingDialog;
    public final Function0 onResult;

    public LocationCallback2(LocationFetcher fetcher, ObjectRef box, Function0 callback, int i) {
        this.kind = i;
        this.fetcher = fetcher;
        this.loadingDialog = box;
        this.onResult = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // The cast runs before the switch, so a non-Location argument throws ClassCastException,
        // and a null one fails the location check in either branch.
        Location location = (Location) obj;
        switch (i) {
            case 0:
                LocationFetcher locationFetcher = this.fetcher;
                Intrinsics.checkNotNullParameter(locationFetcher, "this$0");
                ObjectRef loadingDialog = this.loadingDialog;
                Intrinsics.checkNotNullParameter(loadingDialog, "$loadingDialog");
                Function0 onResult = this.onResult;
                Intrinsics.checkNotNullParameter(onResult, "$onResult");
                Intrinsics.checkNotNullParameter(location, "location");
                // The fetcher is passed both as the receiver and as the first argument;
                // fetchWeatherForLocation decides how each is used.
                locationFetcher.fetchWeatherForLocation(this.fetcher, location, new LoadingDismissAction(this.loadingDialog, this.onResult, 0));
                break;
            default:
                LocationFetcher locationFetcher2 = this.fetcher;
                Intrinsics.checkNotNullParameter(locationFetcher2, "this$0");
                ObjectRef loadingDialog2 = this.loadingDialog;
                Intrinsics.checkNotNullParameter(loadingDialog2, "$loadingDialog");
                Function0 onResult2 = this.onResult;
                Intrinsics.checkNotNullParameter(onResult2, "$onResult");
                Intrinsics.checkNotNullParameter(location, "location");
                locationFetcher2.fetchWeatherForLocation(this.fetcher, location, new LoadingDismissAction(this.loadingDialog, this.onResult, 1));
                break;
        }
        return unit;
    }
}
