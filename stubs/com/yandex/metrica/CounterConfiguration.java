// Stand-in for Yandex AppMetrica (com.yandex.android:mobmetricalib), which is not served: the members
// the app calls, doing nothing (no analytics are collected or sent).
package com.yandex.metrica;

import android.content.ContentValues;

/** Holds the values it is built from. */
public class CounterConfiguration {
    public final ContentValues values;

    public CounterConfiguration(ContentValues values) {
        this.values = values;
    }
}
