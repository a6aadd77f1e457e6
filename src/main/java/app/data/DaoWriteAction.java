/*
 * Wraps one write of a sound mix as a function of a database connection, so the caller can run the
 * insert, update or delete later on whatever connection it passes in. The statement runs through
 * one of the adapters held by the mix DAO.
 */
package app.data;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DaoWriteAction implements Function1 {
    public final int kind;
    public final MixDao owner;
    public final SoundMix entity;

    public DaoWriteAction(MixDao mixDao, SoundMix soundMix, int i) {
        this.kind = i;
        this.owner = mixDao;
        this.entity = soundMix;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SoundMix soundMix = this.entity;
        MixDao mixDao = this.owner;
        // Kind 0 inserts, 1 updates, and any other value deletes. Each branch casts the argument
        // to SQLiteConnection, and the call always returns Unit.
        switch (i) {
            case 0:
                SQLiteConnection sqliteDatabase = (SQLiteConnection) obj;
                mixDao.insertAdapter.insert(sqliteDatabase, soundMix);
                break;
            case 1:
                SQLiteConnection sqliteDatabase2 = (SQLiteConnection) obj;
                mixDao.updateAdapter.handle(sqliteDatabase2, soundMix);
                break;
            default:
                SQLiteConnection sqliteDatabase3 = (SQLiteConnection) obj;
                mixDao.deleteAdapter.handle(sqliteDatabase3, soundMix);
                break;
        }
        return unit;
    }
}
