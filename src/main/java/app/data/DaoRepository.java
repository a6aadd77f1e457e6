/*
 * Wraps an AlarmDao and turns its insert and lookup into Room suspending calls, reaching the DAO's
 * database field through a cast to MixDao.
 */
package app.data;

import androidx.room.util.DBUtil;

import app.ui.callbacks.IdQueryAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class DaoRepository implements AlarmRepository {
    public final AlarmDao dao;

    public DaoRepository(AlarmDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    @Override
    public final Object insert(Alarm alarm, Continuation<? super Unit> continuation) {
        AlarmDao alarmDao = this.dao;
        // These getClass calls act as null checks: a null dao or alarm throws NullPointerException
        // before any database work starts.
        alarmDao.getClass();
        alarm.getClass();
        Object result = DBUtil.performSuspending(((MixDao) alarmDao).database, false, true, new TransactionAction((MixDao) alarmDao, alarm, 0), continuation);
        // If the coroutine suspended, the marker is returned so the caller suspends too. Otherwise
        // the inserted row id is dropped and Unit is reported.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Object getById(int id, Continuation<? super Alarm> continuation) {
        AlarmDao alarmDao = this.dao;
        alarmDao.getClass();
        return DBUtil.performSuspending(((MixDao) alarmDao).database, true, false, new IdQueryAction(id, 1), continuation);
    }
}
