package com.sellefen.deLate.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import builders.CoroutineBuilders;

import dispatch.AppDispatchers;

import runtime.Checks;

import scope.Scopes;

import app.ui.AlarmUtils;
import app.ui.ClearSelectionTask;

public final class PowerOnReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Checks.checkNotNullParameter(context, "context");
        Checks.checkNotNullParameter(intent, "intent");
        if (Checks.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            CoroutineBuilders.launch(Scopes.create(AppDispatchers.background), null, new ClearSelectionTask(context, null), 3);
            AlarmUtils.startAlarms(context);
            Toast.makeText(context, R.string.wakee_started, 0).show();
        }
    }
}
