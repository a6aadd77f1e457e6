/*
 * Implements both the mood DAO and the QR repository over one Room database, and the constructor's
 * second argument decides which pair of statement adapters is built. Each write wraps its entity
 * in a MoodTransaction or QrTransaction and passes it to DBUtil.performSuspending as a writable
 * transaction. Each read passes a query action to the same call as read-only work with no
 * transaction. deleteById and deleteByDate instead run prepared statements inline with
 * performBlocking. The adapters are fixed at construction, so an instance built for moods serves
 * the MoodDao methods and one built for QRs serves the RepositoryHolder methods.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.query.AlarmQueries;
import app.ui.callbacks.IdQueryAction;
import app.ui.callbacks.StringQueryAction;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class AppDatabase implements RepositoryHolder, MoodDao {
    /**
     * Kind 0 prepares the full Moods UPDATE and kind 1 prepares the qrs DELETE, so this one field
     * is either the mood update path or the QR delete path.
     */
    public final EntityModifyAdapter updateAdapter;
    public final InsertAdapter insertAdapter;
    public final RoomDatabase database;

    /**
     * Any value other than 1 builds the mood adapters (insert kind 3, modify kind 0), and 1 builds
     * the QR adapters (insert kind 4, modify kind 1). The fields are final, so the early return
     * keeps the second branch from assigning them a second time.
     */
    public AppDatabase(RoomDatabase database, int i) {
        if (i != 1) {
            this.database = database;
            this.insertAdapter = new InsertAdapter(this, 3);
            this.updateAdapter = new EntityModifyAdapter(this, 0);
            return;
        }
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, 4);
        this.updateAdapter = new EntityModifyAdapter(this, 1);
    }

    // MoodDao (built with 0)

    @Override
    public Object insert(Mood mood, Continuation<? super Long> continuation) {
        // The false/true flags mean a write run inside a transaction. The insert adapter's new row
        // id is what the caller resumes with.
        return DBUtil.performSuspending(this.database, false, true, new MoodTransaction(this, mood, 0), continuation);
    }

    @Override
    public Object update(Mood mood, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new MoodTransaction(this, mood, 1), continuation);
    }

    @Override
    public Object getById(int id, Continuation<? super Mood> continuation) {
        // Reads pass true/false, which is read-only work with no surrounding transaction.
        return DBUtil.performSuspending(this.database, true, false, new IdQueryAction(id, 2), continuation);
    }

    @Override
    public Object getByDate(String date, Continuation<? super Mood> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new StringQueryAction(date, 1), continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<Mood>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new AlarmQueries(24), continuation);
    }

    @Override
    public Object deleteTheMood(Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new AlarmQueries(23), continuation);
    }

    @Override
    public void deleteById(int id) {
        DBUtil.performBlocking(this.database, false, true, (Function1<SQLiteConnection, Unit>) connection -> {
            // Runs on the calling thread and blocks until the statement finishes. If no row has
            // this id, the DELETE changes nothing and no error is raised.
            SQLiteStatement statement = connection.prepare("DELETE FROM Moods WHERE id = ?");
            try {
                statement.bindLong(1, id);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void deleteByDate(String date) {
        DBUtil.performBlocking(this.database, false, true, (Function1<SQLiteConnection, Unit>) connection -> {
            SQLiteStatement statement = connection.prepare("DELETE FROM Moods WHERE date = ?");
            try {
                statement.bindText(1, date);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        });
    }

    // RepositoryHolder (built with 1)

    @Override
    public Object insert(Qr qr, Continuation<? super Long> continuation) {
        // QrTransaction uses kind 1 for insert, which is the reverse of MoodTransaction, where 0
        // inserts.
        return DBUtil.performSuspending(this.database, false, true, new QrTransaction(this, qr, 1), continuation);
    }

    @Override
    public Object delete(Qr qr, Continuation<? super Unit> continuation) {
        // Kind 0 routes to the modify adapter, which in the QR build runs DELETE FROM qrs by id,
        // so only qr.qrId affects which row goes.
        return DBUtil.performSuspending(this.database, false, true, new QrTransaction(this, qr, 0), continuation);
    }

    @Override
    public Object getQrById(int id, Continuation<? super Qr> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new IdQueryAction(id, 3), continuation);
    }

    @Override
    public Object getAllQrs(Continuation<? super List<Qr>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new AlarmQueries(25), continuation);
    }
}
