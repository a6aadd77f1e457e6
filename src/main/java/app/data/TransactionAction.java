/*
 * Runs one alarm write on a connection handed in by DBUtil, using the adapters of the given
 * MixDao: kind 0 updates, kind 1 deletes, and any other kind inserts. The insert returns the new
 * row id, while update and delete return Unit.
 */
package app.data;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransactionAction implements Function1 {
    public final int kind;
    public final MixDao dao;
    public final Alarm entity;

    public TransactionAction(MixDao mixDao, Alarm alarm, int i) {
        this.kind = i;
        this.dao = mixDao;
        this.entity = alarm;
    }

    @Override // j9.l_2
    public final Object invoke(Object obj) {
        SQLiteConnection transaction = (SQLiteConnection) obj;
        switch (this.kind) {
            case 0:
                this.dao.updateAdapter.handle(transaction, this.entity);
                break;
            case 1:
                this.dao.deleteAdapter.handle(transaction, this.entity);
                break;
            default:
                // Any kind other than 0 or 1, such as the 2 that MixDao passes, inserts and
                // returns the id the database assigned.
                return this.dao.insertAdapter.insertAndReturnId(transaction, this.entity);
        }
        return Unit.INSTANCE;
    }
}
