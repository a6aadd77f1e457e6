/*
 * Backs a Quick Settings tile. Whenever the tile is added or starts listening, a TileStateUpdater
 * coroutine refreshes it on the default dispatcher, and a click opens the Welcome activity in a
 * new task.
 */
package com.sellefen.deLate.app.infrastructure;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.service.quicksettings.Tile;
import android.util.Log;

import com.sellefen.deLate.app.Welcome;

import kotlinx.coroutines.CoroutineScopeKt;

import tile.PendingTileLauncher;
import tile.TileLauncher;

import kotlinx.coroutines.Dispatchers;

import alarm.TileStateUpdater;

import kotlinx.coroutines.BuildersKt;

public final class TileService extends android.service.quicksettings.TileService {

    @Override
    public IBinder onBind(final Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onTileAdded() {
        super.onTileAdded();

        Tile tile = getQsTile();
        if (tile != null) {
            // Each call makes a fresh scope on the default dispatcher that nothing cancels, so the
            // update runs off the main thread.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new TileStateUpdater(this, tile, null)
                    );
        }
    }

    @Override
    public void onStartListening() {
        super.onStartListening();

        Tile tile = getQsTile();
        if (tile != null) {
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new TileStateUpdater(this, tile, null)
                    );
        }
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(this, Welcome.class);
        // Needed to start an activity from a service, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is added
        // there; request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across clicks.
        int pendingIntentFlags =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT; // Pre-S behavior

        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, intent, pendingIntentFlags);

        // Android 14 and up launch through the PendingIntent, while older versions pass the plain
        // Intent and leave the pending intent unused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            PendingTileLauncher.startActivity(this, pendingIntent);
        } else {
            TileLauncher.startActivity(this, intent);
        }
        Log.d("TileService", "Tile clicked, starting MainActivity");
        super.onClick();
    }
}
