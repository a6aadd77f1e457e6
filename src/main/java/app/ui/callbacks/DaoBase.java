/*
 * Abstract SupportSQLiteOpenHelper.Factory that adds no members of its own.
 */
package app.ui.callbacks;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public abstract class DaoBase implements SupportSQLiteOpenHelper.Factory {
}
