package app.data;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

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
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Kinds 0, 2 and 4 return Unit after using or discarding the adapter's row count;
                // only the default branch returns a row id.
                todoDao.updateAdapter.handle(connection, todo);
                return unit;
            }
            case 1: {
                Continuation continuation = (Continuation) obj;
                todoDao.getClass();
                // Whatever insertTodoOnTop returns, including a suspension result, goes back to
                // the caller unchanged.
                return TodoDaoBaseKt.insertTodoOnTop(todoDao, todo, continuation);
            }
            case 4: {
                // Upsert: a todo not stored yet (a new todo's id is its creation time) is inserted.
                SQLiteConnection connection = (SQLiteConnection) obj;
                if (todoDao.updateAdapter.handle(connection, todo) == 0) todoDao.insertAdapter.insertAndReturnId(connection, todo);
                return unit;
            }
            case 2: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                todoDao.deleteAdapter.handle(connection, todo);
                return unit;
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                return todoDao.insertAdapter.insertAndReturnId(connection, todo);
            }
        }
    }
}
