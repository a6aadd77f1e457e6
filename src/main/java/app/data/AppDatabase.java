package app.data;

import app.query.m0_2;

public final class AppDatabase implements RepositoryHolder {
    public final EntityModifyAdapter updateAdapter;
    public final InsertAdapter insertAdapter;
    public final m0_2 database;

    /**
     * i == 1 selects the Qr adapters (insert kind 4, delete kind 1); any other value selects the
     * Mood adapters (insert kind 3, update kind 0).
     */
    public AppDatabase(m0_2 database, int i) {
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
}
