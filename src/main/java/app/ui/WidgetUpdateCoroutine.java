/*
 * Refreshes one home-screen widget. It loads every stored Alarm through the database DAO and sorts
 * them with AlarmOrderComparator so the soonest comes first. It then writes the date from
 * AlarmUtils.formatDate and that alarm's time and name into the RemoteViews, and pushes them to
 * AppWidgetManager for widgetId.
 */
package app.ui;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import app.data.Alarm;
import app.data.MixDao;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.databases.DataBase;

import java.util.Collection;
import java.util.List;

public final class WidgetUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final RemoteViews views;
    public final AppWidgetManager manager;
    public final int widgetId;

    @Override
    public final kotlin.coroutines.Continuation create(final Object o, final kotlin.coroutines.Continuation continuation) {
        // Each run gets a fresh instance holding the same context, views, manager and widget id.
        return new WidgetUpdateCoroutine(this.context, this.views, this.manager, this.widgetId, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final WidgetUpdateCoroutine coroutine = (WidgetUpdateCoroutine) this.create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o2);
        final kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body runs immediately through invokeSuspend with Unit, and invoke always returns
        // Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        final Context context = this.context;
        final Iterable mixes = ((MixDao) DataBase.getInstance(context).getDao()).getMixes();
        final List sorted = kotlin.collections.CollectionsKt.sortedWith(mixes, new AlarmOrderComparator(context, 0));
        // Comma-space separators become line breaks and the ends are trimmed, so "A, B" shows as
        // two lines, "A" and "B".
        final String s = kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.replace(AlarmUtils.formatDate(context, 0L, false), ", ", "\n", false)).toString();
        final RemoteViews remoteViews = this.views;
        remoteViews.setTextViewText(R.id.date, s);
        if (!((Collection) sorted).isEmpty()) {
            // Only the text before the first comma of formatDuration is shown; for "2 h, 5 min"
            // the widget shows "2 h".
            remoteViews.setTextViewText(R.id.alarmAtDay,
                    kotlin.text.StringsKt.trim((CharSequence) (String) kotlin.text.StringsKt.split(((Alarm) sorted.get(0)).formatDuration(context, false), new char[] { ',' }, false, 0).get(0))
                    .toString());
            remoteViews.setTextViewText(R.id.alarmAt, kotlin.text.StringsKt.trim((CharSequence) ((Alarm) sorted.get(0)).getName()).toString());
        }
        else {
            // 8 is the value of View.GONE, so with no alarms both lines are hidden.
            remoteViews.setViewVisibility(R.id.alarmAt, 8);
            remoteViews.setViewVisibility(R.id.alarmAtDay, 8);
        }
        // The views are pushed only after every field is set, with one update per run.
        this.manager.updateAppWidget(this.widgetId, remoteViews);
        return kotlin.Unit.INSTANCE;
    }

    public WidgetUpdateCoroutine(final Context context, final RemoteViews views, final AppWidgetManager manager, final int widgetId, final kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the two-argument invoke.
        super(2, continuation);
        this.context = context;
        this.views = views;
        this.manager = manager;
        this.widgetId = widgetId;
    }
}
