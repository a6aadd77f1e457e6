package com.sellefen.deLate.app;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import runtime.Checks;

import app.util.CommonUtilKt;

public final class DigitalClockTallWidget extends AppWidgetProvider {
    public final String widgetExtraKey = "digitalclockwidget";

    @Override // android.appwidget.AppWidgetProvider
    public final void onDisabled(Context context) {
        Checks.checkNotNullParameter(context, "context");
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
        Checks.checkNotNullParameter(context, "context");
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(intent, "intent");
        String str = this.widgetExtraKey;
        Log.e("fucker", str);
        if (intent.hasExtra(str)) {
            BaseBundle extras = intent.getExtras();
            Checks.checkNotNull(extras);
            int[] intArrayExtra = extras.getIntArray(str);
            if (intArrayExtra != null) {
                for (int i : intArrayExtra) {
                    AppWidgetManager instance = AppWidgetManager.getInstance(context);
                    Checks.checkNotNullExpressionValue(instance, "getInstance(...)");
                    CommonUtilKt.updateDigitalClockTallWidget(context, instance, i);
                }
                return;
            }
            return;
        }
        super.onReceive(context, intent);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Checks.checkNotNullParameter(iArr, "appWidgetIds");
        for (int i : iArr) {
            CommonUtilKt.updateDigitalClockTallWidget(context, appWidgetManager, i);
        }
    }
}
