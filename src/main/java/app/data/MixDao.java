package app.data;

import java.util.List;

import app.query.d1_2;
import app.query.m0_2;

/**
 * One class serves both alarm and mix storage; the constructor kind picks which adapters it holds.
 */
public final class MixDao implements AlarmDao, SoundMixDao {
    public final m0_2 database;
    public final InsertAdapter insertAdapter;
    public final z5.r_2 deleteAdapter;
    public final z5.r_2 updateAdapter;

    public final List getMixes() {
        // Rows are mapped by d1_2 kind 13 through ga.b_2.A on this database.
        d1_2 mapper = new d1_2(13);
        return (List) ga.b_2.A(this.database, true, false, mapper);
    }

    public MixDao(m0_2 database, int kind) {
        // kind 1 builds the mix adapters, any other value the alarm adapters
        if (kind != 1) {
            this.database = database;
            // Insert kind 0 targets alarms and kind 2 targets mixes in InsertAdapter.
            insertAdapter = new InsertAdapter(this, 0);
            this.deleteAdapter = new AlarmWriter(0);
            this.updateAdapter = new AlarmWriter(1);
            return;
        }
        this.database = database;
        insertAdapter = new InsertAdapter(this, 2);
        this.deleteAdapter = new MixWriter(0);
        this.updateAdapter = new MixWriter(1);
    }
}
