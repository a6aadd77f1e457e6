package app.data;

import functions.Callback1;
import core.Unit;
import sqlite.SqliteDatabase;

/**
 * Kind 0 inserts, 1 updates and any other value deletes the entity through the owner's adapters.
 */
public final class DaoWriteAction implements Callback1 {
    public final int kind;
    public final MixDao owner;
    public final SoundMix entity;

    public DaoWriteAction(MixDao mixDao, SoundMix soundMix, int i) {
        this.kind = i;
        this.owner = mixDao;
        this.entity = soundMix;
    }

    /**
     * obj must be a SqliteDatabase; the result is always Unit.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        SoundMix soundMix = this.entity;
        MixDao mixDao = this.owner;
        switch (i) {
            case 0:
                SqliteDatabase sqliteDatabase = (SqliteDatabase) obj;
                mixDao.insertAdapter.insert(sqliteDatabase, soundMix);
                break;
            case 1:
                SqliteDatabase sqliteDatabase2 = (SqliteDatabase) obj;
                mixDao.updateAdapter.execute(sqliteDatabase2, soundMix);
                break;
            default:
                SqliteDatabase sqliteDatabase3 = (SqliteDatabase) obj;
                mixDao.deleteAdapter.execute(sqliteDatabase3, soundMix);
                break;
        }
        return unit;
    }
}
