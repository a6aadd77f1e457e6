package app.ui.callbacks;

import database.DbOpener;

/**
 * Adds no members; it only gives DbOpener implementations a shared base.
 */
public abstract class DaoBase implements DbOpener {
}
