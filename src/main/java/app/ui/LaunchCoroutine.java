/*
 * Kotlin suspend lambda that deletes one alarm through the AlarmsFragment's view model. invoke
 * uses create to build a fresh copy bound to the given continuation, then runs its body at once
 * with Unit. The body has no suspension point, so it finishes before invoke returns Unit.
 */
package app.ui;

import android.content.Context;

import app.data.Alarm;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlarmsFragment fragment;
    public final Alarm settings;

    public LaunchCoroutine(final AlarmsFragment fragment, final Alarm settings, final Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.settings = settings;
    }

    @Override
    public final Continuation create(final Object o, final Continuation completion) {
        return new LaunchCoroutine(this.fragment, this.settings, completion);
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final LaunchCoroutine coroutine = (LaunchCoroutine) this.create(o, (Continuation) o1);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows the failure if the resumed result carries one, before any deletion happens.
        ResultKt.throwOnFailure(o);
        final AlarmsFragment fragment = this.fragment;
        final AlarmViewModel viewModel = fragment.getViewModel();
        final Context requireContext = fragment.requireContext();
        // The context comes from requireContext, which throws if the fragment is detached when the
        // coroutine runs.
        viewModel.deleteAlarm(settings, requireContext);

        return Unit.INSTANCE;
    }
}
