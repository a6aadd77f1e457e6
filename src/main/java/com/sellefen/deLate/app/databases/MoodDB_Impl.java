/*
 * Implements MoodDB as a Room database that tracks only the Moods table, spelled with a capital M
 * in both the tracker and clearAllTables. Room gets its tracker and open delegate from the create
 * methods, and no migrations or converters are declared. getDao lazily builds one AppDatabase
 * bound to this database with 0.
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

import app.data.AppDatabase;

public final class MoodDB_Impl extends MoodDB {
  /**
   * Cached DAO; volatile so a thread taking the unlocked path sees it fully constructed.
   */
  public volatile AppDatabase _appDatabase;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "Moods");
  }

  @Override
  public void clearAllTables() {
    // Deletes every row of Moods; false says there are no foreign keys to handle.
    super.performClear(false, "Moods");
  }

  /** Called by the open delegate's onOpen. */
  public void notifyOpened(SQLiteConnection db) {
    internalInitInvalidationTracker(db);
  }

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new app.data.RoomOpenDelegate(this, "6f74e927e243c7e343a4b9c85b012c9d", "12d5fdfe19f4b3c510c5557458a01c2f", 3);
    return _openDelegate;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations, matching the empty spec set below.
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
    _typeConvertersMap.put(AppDatabase.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public AppDatabase getDao() {
    // Double-checked: after the first call no lock is taken, and the inner test keeps creation to
    // one instance.
    if (_appDatabase != null) {
      return _appDatabase;
    } else {
      synchronized(this) {
        if(_appDatabase == null) {
          _appDatabase = new AppDatabase(this, 0);
        }
        return _appDatabase;
      }
    }
  }
}
