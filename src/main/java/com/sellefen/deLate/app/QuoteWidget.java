package com.sellefen.deLate.app;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import alarm.PreferenceReader;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import lock.PatternLockHolder;

import query.StringArraySource;

import runtime.Checks;

import sequence.ConstrainedOnceSequence;
import util.sequence.GeneratorSpec;
import util.sequence.Sequence;

import text.split.StringUtils;

import app.ui.AlarmUtils;
import app.ui.ResultCallbackAdapter;

public final class QuoteWidget extends AppWidgetProvider {
    @Override // android.appwidget.AppWidgetProvider
    public final void onDisabled(Context context) {
        Checks.checkNotNullParameter(context, "context");
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
        Checks.checkNotNullParameter(context, "context");
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Checks.checkNotNullParameter(iArr, "appWidgetIds");
        widgets:
        for (int i : iArr) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.quote_widget);
            remoteViews.setOnClickPendingIntent(R.id.root, AlarmUtils.createPendingIntent(context, 5454564));
            String[] stringArray = context.getResources().getStringArray(Checks.areEqual(new PreferenceReader(context).getLanguage(), "") ? R.array.morning_greetings_fa : R.array.morning_greetings);
            Checks.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
            StringArraySource source = new StringArraySource(stringArray, 3);
            Sequence quotes = new GeneratorSpec(source, new ResultCallbackAdapter(1, source));
            if (!(quotes instanceof ConstrainedOnceSequence)) {
                quotes = new ConstrainedOnceSequence(quotes);
            }
            Iterator it = quotes.iterator();
            while (it.hasNext()) {
                List splitToSequence = StringUtils.split((String) it.next(), new char[]{});
                // Use the first quote whose text part is at most 75 characters long
                if (((String) splitToSequence.get(0)).length() <= 75) {
                    String str = (String) splitToSequence.get(0);
                    String str2 = (String) splitToSequence.get(1);
                    // 67108864 is PendingIntent.FLAG_IMMUTABLE
                    remoteViews.setOnClickPendingIntent(R.id.root, PendingIntent.getActivity(context, i, new Intent(context, Welcome.class), 67108864));
                    if (str2.length() > 2) {
                        remoteViews.setTextViewText(R.id.author, "- " + str2);
                    }
                    remoteViews.setTextViewText(R.id.quote, str);
                    if (!new PatternLockHolder(context, 22).isUnlocked()) {
                        remoteViews.setTextViewText(R.id.author, context.getString(R.string.upgrade_to_use_this_widget));
                        remoteViews.setTextViewText(R.id.quote, context.getString(R.string.app_name));
                    }
                    appWidgetManager.updateAppWidget(i, remoteViews);
                    continue widgets;
                }
            }
            throw new NoSuchElementException("Sequence contains no element matching the predicate.");
        }
    }
}
