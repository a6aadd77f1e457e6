package app.data;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class TodoDao implements TodoDaoBase {
    public final RoomDatabase database;
    public final InsertAdapter insertAdapter;
    public final TodoWriter deleteAdapter;
    public final TodoWriter updateAdapter;

    public TodoDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter(this, 5);
        this.deleteAdapter = new TodoWriter(0);
        this.updateAdapter = new TodoWriter(1);
    }

    @Override
    public Object insertTodo(Todo todo, Continuation<? super Unit> continuation) {
        return DBUtil.performInTransactionSuspending(this.database, new TodoTransaction(this, todo, 1), continuation);
    }

    @Override
    public Object upsertTodo(Todo todo, Continuation<? super Unit> continuation) {
        // id 0 is a new todo (nullif gives it a new key); any other id is saved, or inserted when not stored yet
        return DBUtil.performSuspending(this.database, false, true, new TodoTransaction(this, todo, todo.todoId == 0L ? 3 : 4), continuation);
    }

    @Override
    public Object updateTodo(Todo todo, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new TodoTransaction(this, todo, 0), continuation);
    }

    @Override
    public Object deleteTodo(Todo todo, Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(this.database, false, true, new TodoTransaction(this, todo, 2), continuation);
    }

    @Override
    public Object getToDoList(boolean done, Continuation<? super List<Todo>> continuation) {
        return DBUtil.performSuspending(this.database, true, false, new DoneTodosQuery(done), continuation);
    }
}
