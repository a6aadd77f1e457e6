/*
 * Observes the stored alarm list and drives the alarm screen. When the shared skip flag is set,
 * one update is swallowed; otherwise the list is sorted into the shared holder, which the title
 * click handler and the refresh loop read later. On the first update after the app starts, every
 * alarm in the list is cancelled and the activity's startup flag is cleared. A non-empty list gets
 * title handlers, a refresh loop, an optional update for a distant quick alarm and a fresh
 * adapter. An empty list hides the list view and posts an empty-state runnable to the UI thread.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import com.sellefen.deLate.app.MainActivity;
import com.sellefen.deLate.app.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.todo.AlarmAdapter2;
import kotlinx.coroutines.BuildersKt;
import app.ui.clicks.ClickDispatcher;
import kotlin.collections.CollectionsKt;
import app.binding.AlarmListBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import app.data.Alarm;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class AlarmListCallback implements Function1 {
    /**
     * Shared with the caller. Setting it true makes the next emission be ignored and resets the
     * flag, so exactly one update is skipped per set.
     */
    public final Ref.BooleanRef skipNextAlarmListChange;
    /**
     * Shared ref to the current alarm list. ClickDispatcher and the refresh loop receive this ref
     * rather than the list, so they see whatever it holds when they run.
     */
    public final Ref.ObjectRef alarmsHolder;
    public final MainActivity activity;
    public final AlarmsFragment fragment;

    public AlarmListCallback(Ref.BooleanRef skipNextAlarmListChange, Ref.ObjectRef alarmsHolder, MainActivity mainActivity, AlarmsFragment alarmListFragment) {
        this.skipNextAlarmListChange = skipNextAlarmListChange;
        this.alarmsHolder = alarmsHolder;
        this.activity = mainActivity;
        this.fragment = alarmListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Ref.BooleanRef skipNextAlarmListChange = this.skipNextAlarmListChange;
        if (skipNextAlarmListChange.element) {
            skipNextAlarmListChange.element = false;
        } else {
            Ref.ObjectRef alarmsHolder = this.alarmsHolder;
            alarmsHolder.element = list;
            MainActivity mainActivity = this.activity;
            boolean startupPending = mainActivity.startupPending;
            AlarmsFragment alarmListFragment = this.fragment;
            // The cancel loop runs once per start, because the flag is cleared after the loop and
            // later emissions leave the alarms alone.
            if (startupPending) {
                for (Alarm alarm : (List<Alarm>) list) {
                    Context context = alarmListFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    alarm.cancel(context);
                }
                mainActivity.startupPending = false;
            }
            Intrinsics.checkNotNull(list);
            // The holder gets a sorted copy while list stays in its original order. The emptiness
            // check below can still use list, because sorting does not change the size.
            alarmsHolder.element = CollectionsKt.sortedWith((Iterable) list, new AlarmComparator(alarmListFragment, 1));
            if (!((Collection) list).isEmpty()) {
                AlarmListBaseBinding binding = alarmListFragment.getBinding();
                Context prefContext = alarmListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(prefContext, "requireContext(...)");
                // Saves the id of the first alarm in sorted order, so the stored value follows the
                // comparator's ordering.
                AlarmUtils.savePref(prefContext, "fuckItId", ((Alarm) ((List) alarmsHolder.element).get(0)).alarmId);
                ClickDispatcher clickDispatcher = new ClickDispatcher(3, alarmListFragment, alarmsHolder);
                TextView titleText = binding.titleText;
                titleText.setOnClickListener(clickDispatcher);
                // Each non-empty emission launches another refresh loop in the fragment's
                // lifecycle scope.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(alarmListFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ViewRefreshLoopKt.runViewRefreshLoop(titleText, mainActivity, alarmsHolder, alarmListFragment, continuation));
                alarmListFragment.getBinding().alarmList.setVisibility(0);
                List alarms = (List) alarmsHolder.element;
                alarmsHolder.element = alarms;
                Iterator it = ((Iterable) alarms).iterator();
                Object found;
                // first quick alarm that is at least 200 minutes away
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    Alarm candidate = (Alarm) found;
                    if (Intrinsics.areEqual(candidate.name, alarmListFragment.getString(R.string.quick_alarm))) {
                        Context checkContext = alarmListFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(checkContext, "requireContext(...)");
                        // Example: a quick alarm 150 minutes away is skipped and the search
                        // continues, while one 240 minutes away stops the loop. If no alarm
                        // qualifies, the iterator runs out and found is null.
                        if (candidate.minutesUntilNext(checkContext, false) >= 200) {
                            break;
                        }
                    }
                }
                Alarm quickAlarm = (Alarm) found;
                if (quickAlarm != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(alarmListFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ItemUpdater(alarmListFragment, quickAlarm));
                }
                AlarmListBaseBinding binding2 = alarmListFragment.getBinding();
                int selectedTab = mainActivity.selectedTab;
                Context adapterContext = alarmListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(adapterContext, "requireContext(...)");
                AlarmActions firstAction = new AlarmActions(alarmListFragment, 2);
                AlarmUpdateAction updateAction = new AlarmUpdateAction(1, mainActivity, alarmListFragment);
                AlarmActions secondAction = new AlarmActions(alarmListFragment, 3);
                AlarmActions thirdAction = new AlarmActions(alarmListFragment, 4);
                // The adapter is rebuilt on every non-empty emission from the selected tab, the
                // sorted list and four callbacks, each bound to this fragment.
                binding2.alarmList.setAdapter(new AlarmAdapter2(selectedTab, adapterContext, alarms, firstAction, updateAction, secondAction, thirdAction));
            } else {
                alarmListFragment.getBinding().alarmList.setVisibility(8);
                // The empty-state work is posted through the activity so that it runs on the UI
                // thread.
                alarmListFragment.requireActivity().runOnUiThread(new AlarmViewRunnable(alarmListFragment, 1));
            }
        }
        return Unit.INSTANCE;
    }
}
