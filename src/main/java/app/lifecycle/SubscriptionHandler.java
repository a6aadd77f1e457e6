/*
 * Contract for attaching and detaching work tied to an activity.
 */
package app.lifecycle;

import android.app.Activity;

public interface SubscriptionHandler {
    void subscribe(Activity activity);

    void unsubscribe(Activity activity);
}
