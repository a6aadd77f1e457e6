package app.ui

import app.data.Todo

// Named-field helpers for the Java Todo row (id, name, description, reminder, done, sort).

/** A new todo; its id is the creation time. */
internal fun Todo(todoName: String, timeStamp: Long, description: String) =
    app.data.Todo(timeStamp, todoName, description, "", false, 0)

/** A copy of the todo with some fields changed. */
internal fun Todo.copy(
    todoName: String = this.todoName, description: String = this.description,
    reminderDate: String = this.reminder, done: Boolean = this.done, sort: Int = this.sort
) = app.data.Todo(todoId, todoName, description, reminderDate, done, sort)
