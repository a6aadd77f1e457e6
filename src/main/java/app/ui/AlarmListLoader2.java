/*
 * Receives each new alarm list and rebuilds the alarms screen from it. A shared loading flag can
 * make it skip one update. Otherwise it stores the list in a shared reference and starts an
 * ItemUpdater coroutine for the alarm named as the quick alarm, if one exists. It then sorts the
 * list by time until the next alarm and installs a fresh AlarmAdapter on the fragment's list. The
 * activity's selected tab is passed to the adapter before the -2 marker is reset to -1.
 */
package app.ui;

import android.content.Context;

import app.binding.AlarmListBaseBinding;
import app.data.Alarm;
import app.todo.AlarmAdapter;
import kotlin.collections.CollectionsKt;
import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AlarmListLoader2 implements Function1 {
    public final BooleanRef loading;
    public final ObjectRef alarms;
    public final MainActivity activity;
    public final AlarmsFragment fragment;
    public final ObjectRef sizeHolder;

    public AlarmListLoader2(BooleanRef loading, ObjectRef alarms, MainActivity activity, AlarmsFragment fragment, ObjectRef sizeHolder) {
        this.loading = loading;
        this.alarms = alarms;
        this.activity = activity;
        this.fragment = fragment;
        this.sizeHolder = sizeHolder;
    }

    @Override
    public final Object invoke(Object value) {
        List it = (List) value;
        BooleanRef loading = this.loading;
        // A set flag swallows exactly one update
        if (!loading.element) {
            // The raw, unsorted list is kept in the shared reference, so other readers see it in
            // its arrival order.
            this.alarms.element = it;

            Iterator iterator = ((Iterable) it).iterator();
            AlarmsFragment fragment;
            Object item;
            // Linear search for the first alarm whose name equals the localized quick-alarm
            // string. If nothing matches, the loop exits with item set to null.
            do {
                boolean hasNext = iterator.hasNext();
                fragment = this.fragment;
                if (!hasNext) {
                    item = null;
                    break;
                }
                item = iterator.next();
            } while (!Intrinsics.areEqual(((Alarm) item).name, fragment.getString(R.string.quick_alarm)));

            Alarm qa = (Alarm) item;

            if (qa != null) {
                // Launched in the fragment's lifecycle scope, so the update is cancelled if the
                // fragment's lifecycle is destroyed.
                BuildersKt.launch(
                        LifecycleOwnerKt.getLifecycleScope(fragment),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ItemUpdater(
                                fragment,
                                qa
                        )
                );
            }

            Intrinsics.checkNotNull(it);
            Iterable iterable = (Iterable) it;
            // Order 0 sorts by minutes until the next ring. sortedWith returns a new list and
            // leaves the stored list as it was.
            List sorted = CollectionsKt.sortedWith(iterable, new AlarmComparator(fragment, 0));
            int tab = AlarmsFragment.DEFAULT_INDEX;

            AlarmListBaseBinding binding = fragment.getBinding();
            MainActivity activity = this.activity;
            int selectedTab = activity.selectedTab;
            Context context = fragment.requireContext();
            // The size comes from the list held in sizeHolder, not from the new alarm list.
            int size = ((List) this.sizeHolder.element).size();
            AlarmActions firstAction = new AlarmActions(fragment, 0);
            AlarmUpdateAction updateAction = new AlarmUpdateAction(0, activity, fragment);
            AlarmActions secondAction = new AlarmActions(fragment, 1);
            AlarmAdapter alarmAdapter = new AlarmAdapter(
                    selectedTab,
                    context,
                    sorted,
                    size,
                    firstAction,
                    updateAction,
                    secondAction
            );
            binding.alarmsList.setAdapter(alarmAdapter);
            // Runs after the adapter is built, so the adapter still receives -2. Later rebuilds
            // receive -1.
            if (activity.selectedTab == -2) {
                activity.selectedTab = -1;
            }
        } else {
            // The flag is cleared, so only the next update is skipped.
            loading.element = false;
        }
        return Unit.INSTANCE;
    }
}
