/*
 * Coroutine body that turns one alarm off and saves it through the AlarmsFragment's view model.
 * invoke creates a fresh task for the same fragment and alarm and runs invokeSuspend at once.
 */
package app.ui;

import android.content.Context;

import app.data.Alarm;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadItemTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlarmsFragment fragment;
    public final Alarm item;

    public LoadItemTask(AlarmsFragment fragment, Alarm item, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadItemTask(fragment, item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadItemTask task = (LoadItemTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AlarmsFragment fragment = this.fragment;
        AlarmViewModel viewModel = fragment.getViewModel();
        Alarm item = this.item;
        // This changes the passed Alarm object itself, before the update is sent. Any other holder
        // of that reference therefore also sees enabled as false.
        item.enabled = false;
        // requireContext throws IllegalStateException if the fragment is no longer attached, and
        // in that case update is never called.
        Context context = fragment.requireContext();
        viewModel.update(item, context);
        return Unit.INSTANCE;
    }
}
