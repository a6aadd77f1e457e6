package app.ui;

import com.sellefen.deLate.app.RingActivity;
import com.sellefen.deLate.app.infrastructure.AlarmService;
import alarm.AlarmServiceTask;

public final class RingAlarmStartCoroutine extends c9.h_2 implements j9.p_2 {
    public final RingActivity activity;

    public RingAlarmStartCoroutine(RingActivity ringActivity, a9.d_2 continuation) {
        super(2, continuation);
        this.activity = ringActivity;
    }

    @Override
    public final a9.d_2 a(java.lang.Object obj, a9.d_2 continuation) {
        return new RingAlarmStartCoroutine(this.activity, continuation);
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        RingAlarmStartCoroutine coroutine = (RingAlarmStartCoroutine) a((t9.z_2) obj, (a9.d_2) obj2);
        x8.l_2 unit = x8.l_2.a;
        coroutine.j(unit);
        return unit;
    }

    @Override
    public final java.lang.Object j(java.lang.Object obj) {
        b9.a_2 suspended = b9.a_2.COROUTINE_SUSPENDED;
        z6.a_2.Y(obj);
        AlarmService alarmService = this.activity.service;
        if (alarmService != null) {
            CommonUtilKt.runInBackground(new AlarmServiceTask(alarmService, 7));
            return x8.l_2.a;
        }
        i9.a_2.G1("service");
        throw null;
    }
}
