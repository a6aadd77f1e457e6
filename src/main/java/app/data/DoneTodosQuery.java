package app.data;

import java.util.ArrayList;

import fa.k_2;
import j9.l_2;

public final class DoneTodosQuery implements l_2 {
    public final boolean done;

    public DoneTodosQuery(boolean done) {
        this.done = done;
    }

    @Override // j9.l_2
    public final Object invoke(Object obj) {
        c2.a_2 driver = (c2.a_2) obj;
        c2.c_2 statement = driver.O("SELECT * FROM todos WHERE done = ? ORDER BY sort");
        try {
            // The done column holds booleans as 1 or 0, so the flag is bound as a long.
            statement.c(1, this.done ? 1L : 0L);
            // Column positions are looked up by name, so the query does not depend on column
            // order.
            int idIndex = k_2.z(statement, "id");
            int nameIndex = k_2.z(statement, "name");
            int descIndex = k_2.z(statement, "desc");
            int reminderIndex = k_2.z(statement, "reminder");
            int doneIndex = k_2.z(statement, "done");
            int sortIndex = k_2.z(statement, "sort");
            ArrayList arrayList = new ArrayList();
            while (statement.J()) {
                // Nullable text columns are checked first so SQL NULL stays null instead of being
                // read as text.
                arrayList.add(new Todo(statement.getLong(idIndex), statement.isNull(nameIndex) ? null : statement.i(nameIndex), statement.isNull(descIndex) ? null : statement.i(descIndex), statement.isNull(reminderIndex) ? null : statement.i(reminderIndex), ((int) statement.getLong(doneIndex)) != 0, (int) statement.getLong(sortIndex)));
            }
            return arrayList;
        } finally {
            // The statement is closed even when reading a row throws.
            statement.close();
        }
    }
}
