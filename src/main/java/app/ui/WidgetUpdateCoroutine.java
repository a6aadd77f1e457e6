package app.ui;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import app.data.Alarm;
import app.data.MixDao;
import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.databases.DataBase;
import db.DatabaseProvider;

import java.util.Collection;
import java.util.List;

/**
 * Coroutine body that fills a home-screen widget with today's date and the next alarm.
 */
public final class WidgetUpdateCoroutine extends c9.h_2 implements j9.p_2 {
    public final Context context;
    public final RemoteViews views;
    public final AppWidgetManager manager;
    public final int widgetId;

    @Override
    public final a9.d_2 a(final Object o, final a9.d_2 continuation) {
        return new WidgetUpdateCoroutine(this.context, this.views, this.manager, this.widgetId, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // invoke builds a fresh instance and runs j right away, so this body never suspends.
        final WidgetUpdateCoroutine coroutine = (WidgetUpdateCoroutine) this.a((t9.z_2) o, (a9.d_2) o2);
        final x8.l_2 unit = x8.l_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        z6.a_2.Y(result);
        final DatabaseProvider database = DataBase.migration;
        final Context context = this.context;
        // This database read happens inside the coroutine so it stays off the caller's path.
        final Iterable mixes = (Iterable) ((MixDao) database.getDatabase(context).getDao()).getMixes();
        final List sorted = y8.l_2.f2(new AlarmOrderComparator(context, 0), mixes);
        // The date's ", " is turned into a line break, so "Mon, 5 Jan" becomes two lines.
        final String s = r9.i_2.K0(r9.i_2.x0(AppUtils.formatDate(context, 0L, false), ", ", "\n")).toString();
        final RemoteViews remoteViews = this.views;
        remoteViews.setTextViewText(R.id.date, s);
        // Only the earliest alarm is shown, and only the part of its formatted time before the
        // first comma.
        if (!((Collection) sorted).isEmpty()) {
            remoteViews.setTextViewText(R.id.alarmAtDay,
                    r9.i_2.K0((String) r9.i_2.B0(z6.a_2.C(((Alarm) sorted.get(0)).getTriggerMinutes(context, true), context), new char[] { ',' }).get(0))
                    .toString());
            remoteViews.setTextViewText(R.id.alarmAt, r9.i_2.K0(((Alarm) sorted.get(0)).label).toString());
        }
        else {
            // 8 is View.GONE; with no alarms both alarm fields are hidden instead of keeping old
            // text.
            remoteViews.setViewVisibility(R.id.alarmAt, 8);
            remoteViews.setViewVisibility(R.id.alarmAtDay, 8);
        }
        this.manager.updateAppWidget(this.widgetId, remoteViews);
        return x8.l_2.a;
    }

    public WidgetUpdateCoroutine(final Context context, final RemoteViews views, final AppWidgetManager manager, final int widgetId, final a9.d_2 continuation) {
        super(2, continuation);
        this.context = context;
        this.views = views;
        this.manager = manager;
        this.widgetId = widgetId;
    }
}
