/*
 * Boot receiver: when the action is BOOT_COMPLETED, it launches ClearSelectionTask on a background
 * coroutine, calls AlarmUtils.startAlarms and shows a short toast. Every other action is ignored.
 */
package com.sellefen.deLate.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScopeKt;

import app.ui.AlarmUtils;
import app.ui.ClearSelectionTask;

public final class PowerOnReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            // launch returns at once without waiting, so startAlarms and the toast run while the
            // task may still be working; the order between them is not fixed.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearSelectionTask(context, null));
            AlarmUtils.startAlarms(context);
            Toast.makeText(context, R.string.wakee_started, 0).show();
        }
    }
}
