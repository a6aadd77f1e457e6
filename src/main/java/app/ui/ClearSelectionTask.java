package app.ui;

import android.content.Context;

import app.data.Alarm;
import app.data.AlarmDao;

import com.sellefen.deLate.app.databases.DataBase;

import database.DataBaseCompanion;

import java.util.List;

/**
 * Coroutine body that reschedules every stored alarm.
 */
public final class ClearSelectionTask extends c9.h_2 implements j9.p_2 {
    public final Context context;

    public ClearSelectionTask(Context context, a9.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final a9.d_2 a(Object obj, a9.d_2 completion) {
        return new ClearSelectionTask(context, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ClearSelectionTask task = (ClearSelectionTask) a((t9.z_2) p1, (a9.d_2) p2);
        x8.l_2 unit = x8.l_2.a;
        task.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        // Throws if the resumed result carries a failure.
        z6.a_2.Y(result);
        DataBaseCompanion companion = DataBase.Companion;
        Context context = this.context;
        // Reads every alarm from the database, so this belongs off the main thread.
        for (Alarm alarm : (List<Alarm>) ((AlarmDao) companion.getInstance(context).alarmDao()).getAll()) {
            // Calls schedule with false for each alarm, whatever its enabled state.
            alarm.schedule(context, false);
        }
        return x8.l_2.a;
    }
}
