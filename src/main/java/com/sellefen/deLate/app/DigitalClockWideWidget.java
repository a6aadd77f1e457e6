/*
 * Home-screen widget provider for the wide digital clock, which redraws instances through
 * AlarmUtils.updateDigitalClockWideWidget. It handles the ids the system passes to onUpdate, and
 * it also handles ids listed in a broadcast extra under widgetExtraKey. A broadcast with that
 * extra stops here without reaching the base class, while every other broadcast goes to
 * AppWidgetProvider's normal dispatch.
 */
package com.sellefen.deLate.app;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AlarmUtils;

public final class DigitalClockWideWidget extends AppWidgetProvider {
    /**
     * Extra key under which a broadcast lists the wide-clock widget ids to redraw.
     */
    public final String widgetExtraKey = "digitalclockwidewidget";

    @Override // android.appwidget.AppWidgetProvider
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * With an extra of {3}, only widget 3 is redrawn. A key whose value is not an int array leaves
     * intArrayExtra null, so nothing is redrawn and super is still skipped.
     */
    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String str = this.widgetExtraKey;
        Log.e("fucker", str);
        if (intent.hasExtra(str)) {
            BaseBundle extras = intent.getExtras();
            // Holds because hasExtra already found the key in the extras.
            Intrinsics.checkNotNull(extras);
            int[] intArrayExtra = extras.getIntArray(str);
            if (intArrayExtra != null) {
                for (int i : intArrayExtra) {
                    AppWidgetManager instance = AppWidgetManager.getInstance(context);
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                    AlarmUtils.updateDigitalClockWideWidget(context, instance, i);
                }
                return;
            }
            return;
        }
        // Without the key, the base class turns system broadcasts into the onUpdate, onEnabled and
        // onDisabled calls.
        super.onReceive(context, intent);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(iArr, "appWidgetIds");
        // One redraw per id; an empty array means no work.
        for (int i : iArr) {
            AlarmUtils.updateDigitalClockWideWidget(context, appWidgetManager, i);
        }
    }
}
