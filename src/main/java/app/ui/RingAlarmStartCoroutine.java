/*
 * Coroutine body launched from RingActivity: it hands an AlarmServiceTask, built from the
 * activity's service and 7, to AlarmUtils.runInBackground. create builds a fresh instance for each
 * start, and invoke runs it straight through invokeSuspend. The body has no suspension point, so
 * it finishes in one call.
 */
package app.ui;

import com.sellefen.deLate.app.RingActivity;
import com.sellefen.deLate.app.infrastructure.AlarmService;
import alarm.AlarmServiceTask;

public final class RingAlarmStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RingActivity activity;

    public RingAlarmStartCoroutine(RingActivity ringActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = ringActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(java.lang.Object obj, kotlin.coroutines.Continuation continuation) {
        return new RingAlarmStartCoroutine(this.activity, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        RingAlarmStartCoroutine coroutine = (RingAlarmStartCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(java.lang.Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume result is rethrown before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        AlarmService alarmService = this.activity.service;
        // If the activity's service is still unset, this throws
        // UninitializedPropertyAccessException naming service instead of starting the task.
        if (alarmService != null) {
            AlarmUtils.runInBackground(new AlarmServiceTask(alarmService, 7));
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("service");
        throw null;
    }
}
