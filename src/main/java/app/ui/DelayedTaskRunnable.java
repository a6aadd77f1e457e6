/*
 * Runs one of several profile-screen tasks, selected by its id. Id 0 loads the week's mood data on
 * the IO dispatcher, and id 1 attaches a click listener to the icon. Id 3 records that the tip was
 * shown and loads the bubble tip. Any other id, including 2, shows a short toast saying no mood is
 * saved.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.sellefen.deLate.app.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DelayedTaskRunnable implements Runnable {
    public final int id;
    public final ProfileFragment owner;

    public DelayedTaskRunnable(ProfileFragment weekFragment, int index) {
        this.id = index;
        this.owner = weekFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.id;
        ProfileFragment fragment = this.owner;
        switch (id) {
            case 0: {
                int defaultIndex = ProfileFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // WeekMoodLoader runs in the fragment's lifecycle scope, so it stops when the
                // fragment is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new WeekMoodLoader(fragment));
                break;
            }
            case 1: {
                int defaultIndex = ProfileFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().discordIcon.setOnClickListener(new OptionClickListener(fragment, 13));
                break;
            }
            case 3: {
                int defaultIndex = ProfileFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The flag is written before the tip coroutine starts, so it stays set even if
                // loading the tip is cancelled.
                AlarmUtils.savePref(context, "tipSetting", Boolean.TRUE);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BubbleTipLoader(fragment));
                break;
            }
            default:
                Toast.makeText(fragment.requireContext(), R.string.no_saved_mood, 0).show();
                break;
        }
    }
}
