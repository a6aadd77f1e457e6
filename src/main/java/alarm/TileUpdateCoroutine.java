/*
 * Suspend lambda that writes a label and state to a Quick Settings Tile, then pushes them with
 * updateTile. create copies the captured tile, label and state into a fresh instance bound to the
 * given continuation. invoke builds that instance and runs its body at once with Unit. The body
 * never suspends and returns Unit.
 */
package alarm;

import android.service.quicksettings.Tile;
import android.util.Log;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TileUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Tile tile;
    public final String label;
    public final int state;

    public TileUpdateCoroutine(Tile tile, String str, int i, Continuation continuation) {
        // Arity 2 matches the Function2 shape, a receiver plus a continuation.
        super(2, continuation);
        this.tile = tile;
        this.label = str;
        this.state = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TileUpdateCoroutine(this.tile, this.label, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TileUpdateCoroutine coroutine = (TileUpdateCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure result, this rethrows it before the tile is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        Tile tile = this.tile;
        tile.setLabel(this.label);
        tile.setState(this.state);
        // setLabel and setState change only the local Tile; updateTile sends them to the system.
        tile.updateTile();
        Log.e("TAG", "updateTile " + this.state);
        return Unit.INSTANCE;
    }
}
