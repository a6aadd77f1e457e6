/*
 * Widget provider for the next-alarm widget, which redraws instances through
 * AlarmUtils.updateNextAlarmWidget. Redraws cover the ids given to onUpdate and the ids listed in
 * a broadcast extra under widgetExtraKey. When an instance is deleted, its stored entry is removed
 * from the provider's own preferences file. onUpdate passes a context wrapped with the stored
 * language while onReceive passes the plain context, so the two paths render from different
 * contexts.
 */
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

import com.sellefen.deLate.app.util.JsonHelper;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AlarmUtils;

public final class NextAlarmWidget extends AppWidgetProvider {
    /**
     * Extra key under which a broadcast lists the next-alarm widget ids to redraw.
     */
    public final String widgetExtraKey = "alarmwidget";

    /**
     * Removes the key appwidget_<id> for each deleted widget, so deleting widget 12 clears
     * appwidget_12. A new editor is made and applied per id, and each apply writes asynchronously.
     */
    @Override // android.appwidget.AppWidgetProvider
    public final void onDeleted(Context context, int[] iArr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(iArr, "appWidgetIds");
        for (int i : iArr) {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences.Editor edit = context.getSharedPreferences("com.sellefen.deLate.app.wakee.NextAlarmWidget", 0).edit();
            edit.remove("appwidget_" + i);
            edit.apply();
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Ids from the extra are redrawn with the unwrapped context, and finding the key ends handling
     * even when it holds no int array.
     */
    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String str = this.widgetExtraKey;
        Log.e("fucker", str);
        if (intent.hasExtra(str)) {
            BaseBundle extras = intent.getExtras();
            Intrinsics.checkNotNull(extras);
            int[] intArrayExtra = extras.getIntArray(str);
            // Logs the array reference and its length, or null for the length when the key holds
            // no int array.
            Log.e("fucker", "onReceive: " + intArrayExtra + " " + (intArrayExtra != null ? Integer.valueOf(intArrayExtra.length) : null));
            if (intArrayExtra != null) {
                for (int i : intArrayExtra) {
                    AppWidgetManager instance = AppWidgetManager.getInstance(context);
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
                    AlarmUtils.updateNextAlarmWidget(context, instance, i);
                }
                return;
            }
            return;
        }
        // Intents without the key go to the base class, which dispatches them to onUpdate,
        // onDeleted and the other callbacks.
        super.onReceive(context, intent);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(iArr, "appWidgetIds");
        // Each id is logged and redrawn with a context wrapped with the language from
        // PreferenceReader; a new reader and a new wrapped context are made for every id.
        for (int i : iArr) {
            Log.e("TAG", "on update : " + i);
            int stable = AlarmContextBase.DEFAULT_VALUE;
            AlarmUtils.updateNextAlarmWidget(JsonHelper.wrap(context, new PreferenceReader(context).getLanguage()), appWidgetManager, i);
        }
    }
}
