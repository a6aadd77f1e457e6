package app.data;

import app.query.m0_2;

public final class TodoDao {
    public final m0_2 database;
    public final InsertAdapter insertAdapter;
    public final TodoWriter deleteAdapter;
    public final TodoWriter updateAdapter;

    public TodoDao(m0_2 database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, 5);
        this.deleteAdapter = new TodoWriter(0);
        this.updateAdapter = new TodoWriter(1);
    }
}
