package app.common;

import android.content.Context;

import com.sellefen.deLate.app.databases.DataBase;

/**
 * The alarms database's static accessor, reached by callers as DataBase.helper; it hands out the
 * one DataBase instance.
 */
public final class JsonHelper {
    /**
     * Needs a JsonHelper instance; the context goes straight to DataBase.getInstance.
     */
    public final DataBase getDatabase(Context context) {
        return DataBase.getInstance(context);
    }
}
