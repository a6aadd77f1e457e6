/*
 * Loads a list from the app database inside a coroutine and hands it to the widget configuration
 * activity on the UI thread. create makes a fresh copy bound to the same activity, invoke runs
 * that copy and returns Unit, and invokeSuspend does all the work in one pass with no suspension
 * point. It gets the DAO from the shared DataBase helper, runs an AlarmQueries query through
 * DBUtil.performBlocking, then posts a UiRunnable that carries the activity and the resulting
 * list.
 */
package app.ui;

import android.app.Activity;

import com.sellefen.deLate.app.NextAlarmWidgetConfigureActivity;
import com.sellefen.deLate.app.databases.DataBase;

import java.util.List;

import kotlin.coroutines.Continuation;
import app.async.UiRunnable;
import app.data.AlarmDao;
import app.data.MixDao;
import app.common.JsonHelper;
import app.query.AlarmQueries;
import kotlin.ResultKt;
import androidx.room.util.DBUtil;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AlarmListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NextAlarmWidgetConfigureActivity activity;

    public AlarmListLoader(NextAlarmWidgetConfigureActivity widgetConfigureActivity, Continuation continuation) {
        super(2, continuation);
        activity = widgetConfigureActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AlarmListLoader(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The new instance from create, not this one, runs the body, so each call starts from a
        // clean coroutine state.
        AlarmListLoader alarmListLoader = (AlarmListLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        alarmListLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value it resumed with holds a failure, this throws it, so the query never runs
        // after a failed resume.
        ResultKt.throwOnFailure(obj);
        JsonHelper jsonHelper = DataBase.helper;
        Activity configureActivity = activity;
        AlarmDao dao = ((DataBase) jsonHelper.getDatabase(configureActivity)).getDao();
        Intrinsics.checkNotNullParameter(dao, "dao");
        // The cast requires the DAO to be a MixDao, whose database field the query runs against;
        // any other AlarmDao type throws ClassCastException here.
        MixDao mixDao = (MixDao) dao;
        AlarmQueries alarmQueries = new AlarmQueries(14);
        // performBlocking runs the query on the calling thread and returns only when the list is
        // ready.
        List list = (List) DBUtil.performBlocking(mixDao.database, true, false, alarmQueries);
        // Views may only be touched on the main thread, so the list goes there through
        // runOnUiThread instead of being applied here.
        configureActivity.runOnUiThread(new UiRunnable(9, configureActivity, list));
        return Unit.INSTANCE;
    }
}
