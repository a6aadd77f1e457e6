/*
 * Wraps one Qr write for Room to run on a connection. Kind 0 runs the modify adapter, which is the
 * qrs delete in AppDatabase's QR build, and returns Unit. Any other kind inserts and returns the
 * new row id.
 */
package app.data;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QrTransaction implements Function1 {
    public final int kind;
    public final Qr qr;
    public final AppDatabase dao;

    public QrTransaction(AppDatabase dao, Qr qr, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.qr = qr;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Qr qr = this.qr;
        AppDatabase appDatabase = this.dao;
        // Kind numbering is reversed from MoodTransaction: callers pass 1 to insert and 0 to
        // delete.
        switch (kind) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                appDatabase.updateAdapter.handle(connection, qr);
                return Unit.INSTANCE;
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return appDatabase.insertAdapter.insertAndReturnId(connection, qr);
            }
        }
    }
}
