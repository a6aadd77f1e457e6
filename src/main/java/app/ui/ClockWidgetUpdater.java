/*
 * Coroutine body that refreshes one clock app widget. It loads the alarms from the database, sorts
 * them with AlarmOrderComparator, writes the date and the formatted time until the first sorted
 * alarm into the supplied RemoteViews, and pushes those views to the AppWidgetManager for the
 * given widget id. create copies the captured context, views, manager and id into a fresh
 * instance. invoke runs that instance's invokeSuspend once, and invokeSuspend does all of its work
 * without suspending.
 */
package app.ui;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.databases.DataBase;
import app.data.Alarm;
import app.data.MixDao;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClockWidgetUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoteViews $views;
    public final AppWidgetManager $manager;
    public final int $appWidgetId;

    public ClockWidgetUpdater(Context context, RemoteViews views, AppWidgetManager manager, int appWidgetId, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.$views = views;
        this.$manager = manager;
        this.$appWidgetId = appWidgetId;
    }

    /**
     * Each call returns a new instance that holds the same captured values plus the new
     * continuation; the value argument plays no part.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClockWidgetUpdater(context, $views, $manager, $appWidgetId, completion);
    }

    /**
     * Returns Unit instead of invokeSuspend's result. invokeSuspend either returns Unit or throws,
     * so the caller gets Unit only after the widget has been updated.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        final ClockWidgetUpdater updater = (ClockWidgetUpdater) create((CoroutineScope) scope, (Continuation) completion);
        final Unit n = Unit.INSTANCE;
        updater.invokeSuspend(n);
        return n;
    }

    /**
     * Runs straight through from database read to widget push; there is no suspension point, so
     * the label and resume machinery of SuspendLambda is never used.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineScope = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any database access takes
        // place.
        ResultKt.throwOnFailure(result);

        // Nothing here switches dispatchers, so the DAO query and the sort run on whichever
        // dispatcher launched this coroutine.
        final MixDao alarmDao = (MixDao) ((DataBase) DataBase.helper.getDatabase(context)).getDao();

        // Mode 1 of AlarmOrderComparator decides which alarm ends up at index 0, the only one the
        // widget shows. sortedWith returns a new list and leaves the DAO's list as it was.
        final List alarms = CollectionsKt.sortedWith(
            alarmDao.getMixes(),
            new AlarmOrderComparator(context, 1) );

        // The date label is written on every run, whether or not any alarm exists.
        final String date = AlarmUtils.toDisplayText(
            AlarmUtils.formatDate(context, 0L, false)
        );

        $views.setTextViewText(
            R.id.date,
            date );

        // With alarms, alarmAt gets the first sorted alarm's minutesUntilNext, formatted. With
        // none, alarmAt is set to GONE rather than being left with old text.
        if (!alarms.isEmpty() ) {
            $views.setTextViewText(
                R.id.alarmAt,
                AlarmUtils.toDisplayText(
                    AlarmUtils.formatTime(
                        ((Alarm) alarms.get(0)).minutesUntilNext(context, true),
                        context
                    )
                ));

            // Logs the same formatted value at error level, computing minutesUntilNext a second
            // time.
            Log.e("DEBUG", "updateClockWidget ".concat(
                AlarmUtils.formatTime(
                    ((Alarm) alarms.get(0)).minutesUntilNext(context, true),
                    context
                    )
                ));

        } else {

            $views.setViewVisibility(
                R.id.alarmAt,
                View.GONE
            );

        }

        // Nothing reaches the widget until this call; the text and visibility changes above only
        // edit the local RemoteViews.
        $manager.updateAppWidget(
            $appWidgetId,
            $views
        );

        return Unit.INSTANCE;
    }

    public final Context context;
}
