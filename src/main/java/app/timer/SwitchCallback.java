/*
 * One Function1 whose behaviour is picked by $r8$classId. Cases 0 to 3 check that their argument
 * is not null and return Unit; StopwatchController uses 1 for onTick and 2 for onLap. Case 4
 * formats an Info as "id, text". Every other id returns the given String unchanged. An argument of
 * the wrong type fails with ClassCastException at the cast.
 */
package app.timer;

import com.sellefen.deLate.app.timersstuff.TimerService;

import app.data.Info;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchCallback implements Function1 {
    public final int $r8$classId;

    public SwitchCallback(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                StopwatchController it = (StopwatchController) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                return unit;
            case 1:
                StopwatchController it2 = (StopwatchController) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                return unit;
            case 2:
                StopwatchController it3 = (StopwatchController) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                return unit;
            case 3:
                TimerEntry it4 = (TimerEntry) obj;
                int i = TimerService.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it4, "it");
                return unit;
            case 4:
                Info it5 = (Info) obj;
                // For example, an Info with id 7 and text "wake" becomes "7, wake".
                return it5.id + ", " + it5.text;
            default:
                String line = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(line, "line");
                return line;
        }
    }
}
