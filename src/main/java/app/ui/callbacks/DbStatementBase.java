package app.ui.callbacks;

import database.DbListener;
import query.QueryCallback;

/**
 * Adds no members; it only combines DbListener and QueryCallback for subclasses.
 */
public abstract class DbStatementBase implements DbListener, QueryCallback {
}
