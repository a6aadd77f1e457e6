/*
 * Abstract type combining SupportSQLiteQuery with RoomDatabase.QueryCallback, adding nothing.
 */
package app.ui.callbacks;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public abstract class DbCallbackBase implements SupportSQLiteQuery, RoomDatabase.QueryCallback {
}
