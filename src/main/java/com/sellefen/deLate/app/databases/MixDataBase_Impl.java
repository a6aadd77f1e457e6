/*
 * Implements MixDataBase as a Room database that tracks only the mixes table. Room gets its change
 * tracker and open delegate from the create methods, and no auto migrations or converters are
 * declared. getDao lazily builds one MixDao, the same class DataBase_Impl uses, but constructed
 * with 1 rather than 0.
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

import app.data.MixDao;
import app.data.MixDaoBase;

public final class MixDataBase_Impl extends MixDataBase {
  /**
   * Null until the first getDao; volatile so threads that skip the lock see the finished object.
   */
  public volatile MixDao _mixDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, only the mixes table is watched.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "mixes");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "mixes");
  }

  /** Called by the open delegate's onOpen. */
  public void notifyOpened(SQLiteConnection db) {
    internalInitInvalidationTracker(db);
  }

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    // A new delegate on each call, given this database, two fixed strings and 2; each database
    // class in this package passes a different number.
    final RoomOpenDelegate _openDelegate = new app.data.RoomOpenDelegate(this, "09ef3ecfc0c3e0f1d816f8887ca76853", "645b7619b1f88290c7baf00a324a8292", 2);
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
    _typeConvertersMap.put(MixDaoBase.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public MixDaoBase getDao() {
    if (_mixDao != null) {
      return _mixDao;
    } else {
      synchronized(this) {
        if(_mixDao == null) {
          // Built once: the recheck under the lock stops a second MixDao when two threads race
          // past the unlocked test.
          _mixDao = new MixDao(this, 1);
        }
        return _mixDao;
      }
    }
  }
}
