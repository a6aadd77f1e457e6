/*
 * Coroutine body that initializes the mobile ads SDK with the application context and an
 * AdInitListener. It never suspends: invoke builds a fresh instance through create and runs
 * invokeSuspend once with Unit.
 */
package app.ui;

import com.google.android.gms.ads.MobileAds;
import com.sellefen.deLate.app.App;

import app.ui.AlarmUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MobileAdsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final App app;

    public MobileAdsInitializer(App app, Continuation continuation) {
        super(2, continuation);
        this.app = app;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new MobileAdsInitializer(this.app, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        MobileAdsInitializer initializer = (MobileAdsInitializer) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumption value goes through throwOnFailure before the SDK is touched.
        AlarmUtils.throwOnFailure(obj);
        MobileAds.initialize(this.app.getApplicationContext(), new AdInitListener());
        return Unit.INSTANCE;
    }
}
