package app.query;

import android.app.Activity;

import com.sellefen.deLate.app.NextAlarmWidgetConfigureActivity;

import app.data.Alarm;
import app.todo.ChallengeAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * One-argument callbacks, picked by kind:
 * 2 stores the icon chosen for a new sound mix in the holder (Ref.ObjectRef) it was built with;
 * 3 picks the clicked alarm for the next-alarm widget and confirms the choice;
 * 4 closes the recheck screen once its countdown bar reaches 100 % (the alarm rings again then);
 * 5 deletes the challenge at the given position of a ChallengeAdapter.
 */
public final class IconSource implements Function1 {
    public final Object owner;
    public final int kind;

    public IconSource(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any kind other than 2, 3 or 4 is treated as 5, so its owner must be a ChallengeAdapter
        // and arg a position.
        switch (kind) {
            case 2: {
                Ref.ObjectRef icon = (Ref.ObjectRef) owner;
                icon.element = (String) arg;
                break;
            }
            case 3: {
                NextAlarmWidgetConfigureActivity activity = (NextAlarmWidgetConfigureActivity) owner;
                // The selection is set before the confirm handler runs, so the choice it confirms
                // is this alarm.
                activity.selectedConfig = ((Alarm) arg).getAlarmId();
                activity.clickHandler.onClick(activity.getWindow().getDecorView());
                break;
            }
            case 4: {
                // The owner is the RecheckActivity.
                Activity activity = (Activity) owner;
                // The progress arrives boxed as a Float, and any value below 100 leaves the screen
                // open.
                if (((Float) arg) >= 100.0f) {
                    activity.finish();
                }
                break;
            }
            default: {
                ChallengeAdapter adapter = (ChallengeAdapter) owner;
                adapter.onMissionDelete.invoke(arg);
                break;
            }
        }
        // Every kind returns Unit, as Kotlin callers of a Function1 expect.
        return Unit.INSTANCE;
    }
}
