/*
 * Implements QrDataBase as a Room database that tracks only the qrs table. Room gets its tracker
 * and open delegate from the create methods and finds no migrations or converters. getDao lazily
 * builds one AppDatabase, the same class MoodDB_Impl uses but constructed with 1, and returns it
 * as the RepositoryHolder.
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
import app.data.RepositoryHolder;

public final class QrDataBase_Impl extends QrDataBase {
  /**
   * Null until the first getDao; volatile so the unlocked read never sees a half-built object.
   */
  public volatile AppDatabase _appDatabase;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // Empty shadow-table and view maps leave qrs as the one watched table.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "qrs");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "qrs");
  }

  /** Called by the open delegate's onOpen. */
  public void notifyOpened(SQLiteConnection db) {
    // Attaches the invalidation tracker to the freshly opened connection so writes to qrs can be
    // reported.
    internalInitInvalidationTracker(db);
  }

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new app.data.RoomOpenDelegate(this, "12d64651e2f6689c19088bafc0d74532", "407d529d42a3e4c4d130c14fdec9e758", 4);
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
    // RepositoryHolder is mapped to an empty list, so it needs no type converters.
    _typeConvertersMap.put(RepositoryHolder.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public RepositoryHolder getDao() {
    // The lock is taken only while the field is null; the inner check stops racing threads from
    // each creating one.
    if (_appDatabase != null) {
      return _appDatabase;
    } else {
      synchronized(this) {
        if(_appDatabase == null) {
          _appDatabase = new AppDatabase(this, 1);
        }
        return _appDatabase;
      }
    }
  }
}
