package app.data;

import c2.a_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 passes the qr to the dao's updateAdapter, which is the Qr delete statement when the dao
 * was built with i == 1. Any other kind inserts the qr.
 */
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
        switch (kind) {
            case 0: {
                a_2 connection = (a_2) obj;
                appDatabase.updateAdapter.D(connection, qr);
                return Unit.INSTANCE;
            }
            default: {
                a_2 connection = (a_2) obj;
                return appDatabase.insertAdapter.G(connection, qr);
            }
        }
    }
}
