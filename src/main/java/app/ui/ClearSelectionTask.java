/*
 * Coroutine body that loads every stored alarm and schedules each one again with the given
 * context. invoke builds a fresh task bound to the same context for the given continuation and
 * runs invokeSuspend straight away. The body has no suspension point, so it finishes within that
 * one call.
 */
package app.ui;

import android.content.Context;

import app.data.Alarm;
import app.data.AlarmDao;

import com.sellefen.deLate.app.databases.DataBase;

import app.common.JsonHelper;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearSelectionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ClearSelectionTask(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ClearSelectionTask(context, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ClearSelectionTask task = (ClearSelectionTask) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure, before any alarm is touched.
        ResultKt.throwOnFailure(result);
        JsonHelper companion = DataBase.helper;
        Context context = this.context;
        // An empty table schedules nothing. Each alarm gets false as the second schedule argument.
        for (Alarm alarm : (List<Alarm>) ((AlarmDao) ((DataBase) companion.getDatabase(context)).getDao()).getAll()) {
            alarm.schedule(context, false);
        }
        return Unit.INSTANCE;
    }
}
