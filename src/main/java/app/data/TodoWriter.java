package app.data;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class TodoWriter extends EntityDeleteOrUpdateAdapter {
    public final int mode;

    public TodoWriter(int i) {
        this.mode = i;
    }

    public final void bindEntity(SQLiteStatement c_2Var, Todo todo) {
        switch (this.mode) {
            case 0:
                // The delete has a single placeholder, the id.
                c_2Var.bindLong(1, todo.todoId);
                break;
            default:
                c_2Var.bindLong(1, todo.todoId);
                String str = todo.todoName;
                if (str == null) {
                    c_2Var.bindNull(2);
                } else {
                    c_2Var.bindText(2, str);
                }
                String str2 = todo.description;
                if (str2 == null) {
                    c_2Var.bindNull(3);
                } else {
                    c_2Var.bindText(3, str2);
                }
                String str3 = todo.reminder;
                if (str3 == null) {
                    c_2Var.bindNull(4);
                } else {
                    c_2Var.bindText(4, str3);
                }
                // Stored as 1 or 0, the form DoneTodosQuery filters on.
                c_2Var.bindLong(5, todo.done ? 1L : 0L);
                c_2Var.bindLong(6, todo.sort);
                // Position 7 is the WHERE id; binding the same id at position 1 keeps the key
                // unchanged.
                c_2Var.bindLong(7, todo.todoId);
                break;
        }
    }

    @Override // z5.r_2
    public final void bind(SQLiteStatement c_2Var, Object obj) {
        switch (this.mode) {
            case 0:
                bindEntity(c_2Var, (Todo) obj);
                break;
            default:
                bindEntity(c_2Var, (Todo) obj);
                break;
        }
    }

    @Override // z5.r_2
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `todos` WHERE `id` = ?";
            default:
                // OR ABORT backs out just this statement on a constraint conflict and returns the
                // error.
                return "UPDATE OR ABORT `todos` SET `id` = ?,`name` = ?,`desc` = ?,`reminder` = ?,`done` = ?,`sort` = ? WHERE `id` = ?";
        }
    }
}
