// Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib), which is not served: the members
// the app calls, doing nothing (no analytics are collected or sent).
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public final class YandexMetrica {
    private YandexMetrica() {}

    /**
     * Empty; AppMetrica would start sending analytics here.
     */
    public static void activate(Context context, YandexMetricaConfig config) {}

    public static void enableActivityAutoTracking(Application application) {}

    public static void setLocationTracking(boolean enabled) {}

    public static void reportEvent(String eventName, String jsonValue) {}

    public static void reportError(String message, Throwable error) {}

    public static void reportError(String groupIdentifier, String message) {}
}
