package app.data

import androidx.room.util.performSuspending
import app.query.AlarmQueries

/** The todos table (TodoDB); implemented by [TodoDao]. */
interface TodoDaoBase {
    /** Puts the todo on top: every other todo moves down one place (sort + 1), in one transaction. */
    suspend fun insertTodo(todo: Todo)

    /** Inserts a new todo (id 0) or saves a stored one. */
    suspend fun upsertTodo(todo: Todo)

    suspend fun updateTodo(todo: Todo)

    suspend fun deleteTodo(todo: Todo)

    /** The done or the open todos, in list order. */
    suspend fun getToDoList(done: Boolean): List<Todo>
}

/** The body of [TodoDaoBase.insertTodo], run inside its transaction (TodoTransaction kind 1). */
suspend fun insertTodoOnTop(dao: TodoDao, todo: Todo): Any? {
    // Each performSuspending suspends until its step is done, so query 27 finishes before the kind
    // 3 step starts. Only the second step's result is returned.
    performSuspending(dao.database, false, true, AlarmQueries(27))
    return performSuspending(dao.database, false, true, TodoTransaction(dao, todo, 3))
}
