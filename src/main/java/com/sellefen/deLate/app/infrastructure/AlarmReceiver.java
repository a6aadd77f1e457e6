/*
 * Logs the extras of each received broadcast at error level under the tag TAG, or null when no
 * intent arrives; nothing else is done.
 */
package com.sellefen.deLate.app.infrastructure;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.e("TAG", "onReceive: " + (intent != null ? intent.getExtras() : null));
    }
}
