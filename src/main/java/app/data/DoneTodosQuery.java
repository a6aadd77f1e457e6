package app.data;

import java.util.ArrayList;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class DoneTodosQuery implements Function1 {
    public final boolean done;

    public DoneTodosQuery(boolean done) {
        this.done = done;
    }

    @Override // j9.l_2
    public final Object invoke(Object obj) {
        SQLiteConnection driver = (SQLiteConnection) obj;
        SQLiteStatement statement = driver.prepare("SELECT * FROM todos WHERE done = ? ORDER BY sort");
        try {
            // Done is stored as 1 or 0, so the flag is bound the same way.
            statement.bindLong(1, this.done ? 1L : 0L);
            // Column positions are looked up by name before any row is read; a missing column
            // throws here.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int descIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "desc");
            int reminderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "reminder");
            int doneIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "done");
            int sortIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sort");
            ArrayList arrayList = new ArrayList();
            // Each step advances one row; if nothing matches, the result is an empty list, never
            // null.
            while (statement.step()) {
                // Null text columns map to null, a non-zero done value maps to true, and sort is
                // narrowed from long to int.
                arrayList.add(new Todo(statement.getLong(idIndex), statement.isNull(nameIndex) ? null : statement.getText(nameIndex), statement.isNull(descIndex) ? null : statement.getText(descIndex), statement.isNull(reminderIndex) ? null : statement.getText(reminderIndex), ((int) statement.getLong(doneIndex)) != 0, (int) statement.getLong(sortIndex)));
            }
            return arrayList;
        } finally {
            // The statement is closed in finally, so it is released even if reading a row throws.
            statement.close();
        }
    }
}
