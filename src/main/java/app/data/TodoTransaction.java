package app.data;

import c2.a_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import z5.r_2;

/**
 * Kind 0 updates, 1 starts the suspending r_2.E call, 2 deletes and any other kind inserts. Only
 * kind 1 takes a Continuation; the other kinds take a connection.
 */
public final class TodoTransaction implements Function1 {
    public final int kind;
    public final TodoDao database;
    public final Todo todo;

    public TodoTransaction(TodoDao todoDao, Todo todo, int kind) {
        this.kind = kind;
        this.database = todoDao;
        this.todo = todo;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Todo todo = this.todo;
        TodoDao todoDao = this.database;
        switch (kind) {
            case 0: {
                a_2 connection = (a_2) obj;
                todoDao.updateAdapter.D(connection, todo);
                return unit;
            }
            case 1: {
                Continuation continuation = (Continuation) obj;
                todoDao.getClass();
                return r_2.E(todoDao, todo, continuation);
            }
            case 2: {
                a_2 connection = (a_2) obj;
                todoDao.deleteAdapter.D(connection, todo);
                return unit;
            }
            default: {
                a_2 connection = (a_2) obj;
                return todoDao.insertAdapter.G(connection, todo);
            }
        }
    }
}
