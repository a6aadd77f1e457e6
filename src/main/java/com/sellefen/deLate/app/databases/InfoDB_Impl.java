/*
 * Implements InfoDB as a Room database that tracks only the info table. Room gets its change
 * tracker and open delegate from the create methods and finds no migrations or converters. getDao
 * lazily builds one PatternLockHolder bound to this database and returns it as the InfoDao.
 */
package com.sellefen.deLate.app.databases;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.lock.PatternLockHolder;

import app.data.InfoDao;

public final class InfoDB_Impl extends InfoDB {
  /**
   * Null until the first getDao; volatile so readers that skip the lock see a completely
   * constructed holder.
   */
  public volatile PatternLockHolder _infoDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "info");
  }

  @Override
  public void clearAllTables() {
    // Removes every row of info; false means no foreign keys need handling.
    super.performClear(false, "info");
  }

  /** Called by the open delegate's onOpen. */
  public void notifyOpened(SQLiteConnection db) {
    // Hooks the invalidation tracker to the opened connection so writes to info can reach
    // observers.
    internalInitInvalidationTracker(db);
  }

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new app.data.RoomOpenDelegate(this, "0c3f7290fa173cb4dba24bb104628fa1", "40d041a83002b31f600bbf07bd6e5719", 1);
    return _openDelegate;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The empty list states that InfoDao requires no type converters.
    _typeConvertersMap.put(InfoDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public InfoDao getDao() {
    // Fast path without locking once the field is set; the recheck inside the lock keeps creation
    // to one holder.
    if (_infoDao != null) {
      return _infoDao;
    } else {
      synchronized(this) {
        if(_infoDao == null) {
          _infoDao = new PatternLockHolder(this);
        }
        return _infoDao;
      }
    }
  }
}
