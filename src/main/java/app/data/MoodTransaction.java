/*
 * Wraps one Mood write as the function Room runs on a connection. Kind 0 inserts through the
 * database's insert adapter and returns the new row id; any other kind runs the modify adapter and
 * returns Unit.
 */
package app.data;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MoodTransaction implements Function1 {
    public final int kind;
    public final Mood mood;
    public final AppDatabase dao;

    public MoodTransaction(AppDatabase dao, Mood mood, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.mood = mood;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Mood mood = this.mood;
        AppDatabase appDatabase = this.dao;
        // Every branch casts its argument to SQLiteConnection, whatever the kind. The modify
        // adapter's row count is discarded, so an update that matches no row still returns Unit.
        switch (kind) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return appDatabase.insertAdapter.insertAndReturnId(connection, mood);
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                appDatabase.updateAdapter.handle(connection, mood);
                return Unit.INSTANCE;
            }
        }
    }
}
