package app.screens

import androidx.sqlite.SQLiteConnection
import app.data.Info

/**
 * The log screen's queries on the `info` table, run on a Room connection: kind 18 = the newest
 * 100 rows (newest first), 19 = delete every row, 20 = every row.
 */
class LogQuery(private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val sql = when (kind) {
            18 -> "SELECT * FROM info ORDER BY id DESC LIMIT 100"
            19 -> "DELETE FROM info"
            else -> "SELECT * FROM info"
        }
        val statement = connection.prepare(sql)
        try {
            // The delete yields no rows, so it needs a single step and returns null instead of a
            // list.
            if (kind == 19) {
                statement.step()
                return null
            }
            // Columns are found by name, so the table's column order does not matter.
            val idColumn = statement.getColumnNames().indexOf("id")
            val timeColumn = statement.getColumnNames().indexOf("timeStamp")
            val textColumn = statement.getColumnNames().indexOf("text")
            val rows = ArrayList<Info>()
            while (statement.step()) {
                // The id is read as a long and narrowed to Int for Info.
                rows.add(Info(statement.getLong(idColumn).toInt(), statement.getLong(timeColumn), statement.getText(textColumn)))
            }
            return rows
        } finally {
            // The statement is closed on every return and on an exception.
            statement.close()
        }
    }
}
