/*
 * Location handler that sends a non-null Location to onResult and a null one to onFailure, logging
 * in both cases. The two constructors differ only in argument order. (onResult, onFailure) selects
 * kind 0, the last-known-location path. (onFailure, onResult) selects kind 1, the current-location
 * path.
 */
package app.ui;

import android.location.Location;
import android.util.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocationCallback implements Function1 {
    public final int kind;
    public final Function1 onResult;
    public final Function0 onFailure;

    public LocationCallback(Function1 onResult, Function0 onFailure) {
        this.kind = 0;
        this.onResult = onResult;
        this.onFailure = onFailure;
    }

    public LocationCallback(Function0 onFailure, Function1 onResult) {
        this.kind = 1;
        this.onFailure = onFailure;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Function0 onFailure = this.onFailure;
        Function1 onResult = this.onResult;
        // Both branches route results the same way; they differ only in their log messages.
        switch (i) {
            case 0: {
                Location location = (Location) o;
                Log.e("location", "last knwon " + location);
                if (location != null) {
                    // onResult is only reached with a non-null Location.
                    onResult.invoke(location);
                } else {
                    Log.e("location", "last known failed");
                    onFailure.invoke();
                }
                return unit;
            }
            default: {
                Location location = (Location) o;
                Log.e("location", "current " + location);
                if (location == null) {
                    onFailure.invoke();
                } else {
                    onResult.invoke(location);
                }
                return unit;
            }
        }
    }
}
