package app.ui;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.sellefen.deLate.app.R;
import com.sellefen.deLate.app.databases.DataBase;
import app.data.Alarm;
import com.sellefen.deLate.app.model.AlarmDaoImpl;
import app.util.CommonUtilKt;

import java.util.List;

public final class ClockWidgetUpdater extends c9.h_2 implements j9.p_2 {
    public final RemoteViews $views;
    public final AppWidgetManager $manager;
    public final int $appWidgetId;

    public ClockWidgetUpdater(Context context, RemoteViews views, AppWidgetManager manager, int appWidgetId, a9.d_2 completion) {
        super(2, completion);
        this.context = context;
        this.$views = views;
        this.$manager = manager;
        this.$appWidgetId = appWidgetId;
    }

    @Override
    public final a9.d_2 a(Object value, a9.d_2 completion) {
        return new ClockWidgetUpdater(context, $views, $manager, $appWidgetId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        final ClockWidgetUpdater updater = (ClockWidgetUpdater) a((t9.z_2) scope, (a9.d_2) completion);
        final x8.l_2 n = x8.l_2.a;
        updater.j(n);
        return n;
    }

    @Override
    public final Object j(Object result) {
        final b9.a_2 coroutineScope = b9.a_2.COROUTINE_SUSPENDED;
        CommonUtilKt.throwOnFailure(result);

        final AlarmDaoImpl alarmDao = (AlarmDaoImpl) DataBase.migration.getInstance(context).alarmDao();

        final List alarms = y8.l_2.f2(
            new AlarmOrderComparator(context, 1),
            alarmDao.getAll() );

        final String date = AppUtils.toDisplayText(
            AppUtils.formatDate(context, 0L, false)
        );

        $views.setTextViewText(
            R.id.date,
            date );

        if (!alarms.isEmpty() ) {
            $views.setTextViewText(
                R.id.alarmAt,
                AppUtils.toDisplayText(
                    CommonUtilKt.formatTime(
                        ((Alarm) alarms.get(0)).nextTrigger(context, true),
                        context
                    )
                ));

            Log.e("DEBUG", "updateClockWidget ".concat(
                CommonUtilKt.formatTime(
                    ((Alarm) alarms.get(0)).nextTrigger(context, true),
                    context
                    )
                ));

        } else {

            $views.setViewVisibility(
                R.id.alarmAt,
                View.GONE
            );

        }

        $manager.updateAppWidget(
            $appWidgetId,
            $views
        );

        return x8.l_2.a;
    }

    public final Context context;
}
