package app.data;

import callbacks.IdQuery;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class DaoRepository {
    public final AlarmDao dao;

    public DaoRepository(AlarmDao dao) {
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
    }

    public final Object insert(Alarm alarm, Continuation continuation) {
        AlarmDao alarmDao = this.dao;
        alarmDao.getClass();
        alarm.getClass();
        // The last two flags are false and true: not read-only, and run in a transaction. The
        // insert's own result is dropped.
        Object result = ga.b_2.B(((MixDao) alarmDao).database, continuation, new TransactionAction((MixDao) alarmDao, alarm, 0), false, true);
        // A suspended marker is passed through so the coroutine can resume later; otherwise the
        // caller gets Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object getById(int id, Continuation continuation) {
        AlarmDao alarmDao = this.dao;
        alarmDao.getClass();
        // Read-only query with no transaction, unlike insert.
        return ga.b_2.B(((MixDao) alarmDao).database, continuation, new IdQuery(id, 1), true, false);
    }
}
