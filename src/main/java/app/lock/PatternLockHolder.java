package app.lock;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.data.Info;
import app.data.InfoDao;
import app.data.InsertAdapter;
import app.ui.callbacks.ModelListener;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The alarm log's DAO (InfoDB): inserts rows into info. The log screen reads and clears the table
 * through AlarmQueries 18, 19 and 20 on {@link #database}.
 */
public final class PatternLockHolder implements InfoDao {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;

    public PatternLockHolder(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, 1);
    }

    @Override
    public Object insert(Info info, Continuation<? super Unit> continuation) {
        // ModelListener kind 9 inserts the row as a write (readOnly false) inside a transaction,
        // and the continuation resumes once it is done.
        return DBUtil.performSuspending(this.database, false, true, (Function1) new ModelListener(9, this, info), continuation);
    }
}
