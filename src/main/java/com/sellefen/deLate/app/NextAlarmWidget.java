package com.sellefen.deLate.app;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.util.Log;

import alarm.AlarmContextBase;
import alarm.PreferenceReader;

import locale.LocaleHelper;

import runtime.Checks;

import app.util.CommonUtilKt;

public final class NextAlarmWidget extends AppWidgetProvider {
    public final String widgetExtraKey = "alarmwidget";

    @Override // android.appwidget.AppWidgetProvider
    public final void onDeleted(Context context, int[] iArr) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(iArr, "appWidgetIds");
        for (int i : iArr) {
            SharedPreferences.Editor edit = context.getSharedPreferences("com.sellefen.deLate.app.wakee.NextAlarmWidget", 0).edit();
            edit.remove("appwidget_" + i);
            edit.apply();
        }
    }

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
            Log.e("fucker", "onReceive: " + intArrayExtra + " " + (intArrayExtra != null ? Integer.valueOf(intArrayExtra.length) : null));
            if (intArrayExtra != null) {
                for (int i : intArrayExtra) {
                    AppWidgetManager instance = AppWidgetManager.getInstance(context);
                    Checks.checkNotNullExpressionValue(instance, "getInstance(...)");
                    CommonUtilKt.updateNextAlarmWidget(context, instance, i);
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
            Log.e("TAG", "on update : " + i);
            int stable = AlarmContextBase.$stable;
            CommonUtilKt.updateNextAlarmWidget(LocaleHelper.wrap(context, new PreferenceReader(context).getLanguage()), appWidgetManager, i);
        }
    }
}
