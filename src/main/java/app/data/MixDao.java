/*
 * DAO for either the alarms table or the mixes table, fixed by the kind passed to the constructor,
 * which also picks the insert, delete and update adapters for that table. Write methods wrap the
 * entity in TransactionAction for alarms or DaoWriteAction for mixes, and run it through
 * DBUtil.performSuspending as a non-read-only call inside a transaction. Reads run read-only
 * outside one. getAll and clear choose their AlarmQueries code by kind, but the alarm write
 * methods only suit an instance built with a kind other than 1, since they use whatever adapters
 * this instance holds.
 */
package app.data;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.List;

import app.query.AlarmQueries;
import app.ui.callbacks.IdQueryAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MixDao implements AlarmDao, MixDaoBase {
    // 1 for the mixes table, any other value for alarms
    public final int kind;
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final EntityDeleteOrUpdateAdapter deleteAdapter;
    public final EntityDeleteOrUpdateAdapter updateAdapter;

    /**
     * Blocks the calling thread for a read-only query outside a transaction and returns the list
     * that AlarmQueries(13) yields.
     */
    public final List getMixes() {
        AlarmQueries mapper = new AlarmQueries(13);
        return (List) DBUtil.performBlocking(this.database, true, false, mapper);
    }

    public MixDao(RoomDatabase database, int kind) {
        this.kind = kind;
        // kind 1 builds the mix adapters, any other value the alarm adapters
        if (kind != 1) {
            this.database = database;
            // InsertAdapter kind 0 targets the alarms table; AlarmWriter 0 deletes by id and
            // AlarmWriter 1 updates by id.
            insertAdapter = new InsertAdapter(this, 0);
            this.deleteAdapter = new AlarmWriter(0);
            this.updateAdapter = new AlarmWriter(1);
            return;
        }
        this.database = database;
        // InsertAdapter kind 2 targets the mixes table.
        insertAdapter = new InsertAdapter(this, 2);
        this.deleteAdapter = new MixWriteAdapter(0);
        this.updateAdapter = new MixWriteAdapter(1);
    }

    // AlarmDao (kind 0)

    @Override
    public Object insertAlarm(Alarm alarm, Continuation<? super Long> continuation) {
        // TransactionAction code 2 takes its insert path, so the continuation receives the new row
        // id from insertAndReturnId.
        return DBUtil.performSuspending(this.database, false, true, new TransactionAction(this, alarm, 2), continuation);
    }

    @Override
    public Object updateAlarm(Alarm alarm, Continuation<? super Unit> continuation) {
        // Code 0 runs the update adapter and code 1 the delete adapter; both resume with Unit.
        return DBUtil.performSuspending(this.database, false, true, new TransactionAction(this, alarm, 0), continuation);
    }

    @Override
    public Object deleteAlarm(Alarm alarm, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new TransactionAction(this, alarm, 1), continuation);
    }

    @Override
    public Object getAlarmById(int id, Continuation<? super Alarm> continuation) {
        // Read-only lookup carried out by IdQueryAction with code 1.
        return DBUtil.performSuspending(this.database, true, false, new IdQueryAction(id, 1), continuation);
    }

    @Override
    public LiveData getAllAlarms() {
        // Room's invalidation tracker reruns the query whenever the alarms table changes, so
        // observers get a fresh list; false runs it outside a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"alarms"}, false, new AlarmQueries(16));
    }

    // getAll and clear serve both tables

    @Override
    public List getAll() {
        // Code 21 for mixes, 14 for alarms.
        return (List) DBUtil.performBlocking(this.database, true, false, new AlarmQueries(this.kind == 1 ? 21 : 14));
    }

    @Override
    public void clear() {
        // A write inside a transaction, with code 22 for mixes and 15 for alarms.
        DBUtil.performBlocking(this.database, false, true, new AlarmQueries(this.kind == 1 ? 22 : 15));
    }

    // MixDaoBase (kind 1)

    @Override
    public Object insertScene(SoundMix mix, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new DaoWriteAction(this, mix, 0), continuation);
    }

    @Override
    public Object update(SoundMix mix, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new DaoWriteAction(this, mix, 1), continuation);
    }

    @Override
    public Object delete(SoundMix mix, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new DaoWriteAction(this, mix, 2), continuation);
    }
}
