package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.sellefen.deLate.app.R;

import async.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import runtime.Intrinsics;

/**
 * Posted tasks for the week screen, chosen by id; id 2 and any id above 3 show the no-saved-mood
 * toast.
 */
public final class DelayedTaskRunnable implements Runnable {
    public final int id;
    public final WeekFragment owner;

    public DelayedTaskRunnable(WeekFragment weekFragment, int index) {
        this.id = index;
        this.owner = weekFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.id;
        WeekFragment fragment = this.owner;
        switch (id) {
            case 0: {
                int defaultIndex = WeekFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Loads mood data on the IO dispatcher in the fragment lifecycle scope.
                CoroutineLauncher.launch(Intrinsics.getLifecycleScope(fragment), Dispatchers.getIO(), new WeekMoodLoader(fragment, null), 2);
                break;
            }
            case 1: {
                int defaultIndex = WeekFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().discordIcon.setOnClickListener(new ProfileClickListener(fragment, 13));
                break;
            }
            case 3: {
                int defaultIndex = WeekFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Marks the tip as shown before it loads, so an interrupted load does not show it
                // again.
                AppUtils.savePref(context, "tipSetting", Boolean.TRUE);
                CoroutineLauncher.launch(Intrinsics.getLifecycleScope(fragment), null, new BubbleTipLoader(fragment, null), 3);
                break;
            }
            default:
                Toast.makeText(fragment.requireContext(), R.string.no_saved_mood, 0).show();
                break;
        }
    }
}
