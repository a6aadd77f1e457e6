/*
 * Widget provider that shows a random greeting quote with its author. For each widget id it picks
 * a string array by the stored language and draws random entries until one has a text part of at
 * most 75 characters. It then sets the texts and a tap action that opens Welcome, and replaces the
 * texts with an upgrade message when PatternLockHolder reports it is not unlocked. The pick runs
 * again on every update, so each refresh can show a different quote.
 */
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

import com.sellefen.deLate.app.lock.PatternLockHolder;

import java.util.Arrays;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import kotlin.sequences.SequencesKt;

import app.ui.AlarmUtils;

public final class QuoteWidget extends AppWidgetProvider {
    @Override // android.appwidget.AppWidgetProvider
    public final void onDisabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(iArr, "appWidgetIds");
        widgets:
        for (int i : iArr) {
            // A new RemoteViews for each id, so texts set for one widget do not carry over to the
            // next.
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.quote_widget);
            // This tap action is replaced once a quote is chosen.
            remoteViews.setOnClickPendingIntent(R.id.root, AlarmUtils.createPendingIntent(context, 5454564));
            // Only the language code fa picks the _fa array; any other value, including null,
            // picks the default array.
            String[] stringArray = context.getResources().getStringArray(Intrinsics.areEqual(new PreferenceReader(context).getLanguage(), "fa") ? R.array.morning_greetings_fa : R.array.morning_greetings);
            Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
            // An endless run of randomly picked quotes.
            Random random = new Random();
            // The seed and next-value lambdas both ignore their input and draw an independent
            // random index, so entries can repeat. An empty array would make nextInt throw
            // IllegalArgumentException.
            Iterator<String> it = SequencesKt.generateSequence((kotlin.jvm.functions.Function0<String>) () -> stringArray[random.nextInt(stringArray.length)], (kotlin.jvm.functions.Function1<String, String>) previous -> stringArray[random.nextInt(stringArray.length)]).iterator();
            // The sequence never ends, so the loop runs until an entry fits. The split pattern is
            // a regex, hence the escaped bar. Each entry must contain a bar, because get(1) needs
            // a second part.
            while (it.hasNext()) {
                // Each entry is "quote|author".
                List splitToSequence = Arrays.asList(it.next().split("\\|"));
                // Use the first quote whose text part is at most 75 characters long
                if (((String) splitToSequence.get(0)).length() <= 75) {
                    // The tap action set next uses the widget id as its request code, so widget 7
                    // and widget 8 get separate PendingIntents.
                    String str = (String) splitToSequence.get(0);
                    String str2 = (String) splitToSequence.get(1);
                    // 67108864 is PendingIntent.FLAG_IMMUTABLE
                    remoteViews.setOnClickPendingIntent(R.id.root, PendingIntent.getActivity(context, i, new Intent(context, Welcome.class), 67108864));
                    // An author of two characters or fewer, such as an empty string after the bar,
                    // is not set, and the author view keeps the layout's own text.
                    if (str2.length() > 2) {
                        remoteViews.setTextViewText(R.id.author, "- " + str2);
                    }
                    remoteViews.setTextViewText(R.id.quote, str);
                    // When not unlocked, the chosen quote is overwritten with the upgrade message
                    // and the app name, while the Welcome tap action stays.
                    if (!new PatternLockHolder(context, 22).isUnlocked()) {
                        remoteViews.setTextViewText(R.id.author, context.getString(R.string.upgrade_to_use_this_widget));
                        remoteViews.setTextViewText(R.id.quote, context.getString(R.string.app_name));
                    }
                    // Pushes the views for this id and continues with the next id.
                    appWidgetManager.updateAppWidget(i, remoteViews);
                    continue widgets;
                }
            }
            throw new NoSuchElementException("Sequence contains no element matching the predicate.");
        }
    }
}
