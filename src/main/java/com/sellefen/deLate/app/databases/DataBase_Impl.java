/*
 * Implements DataBase as a Room database that tracks only the alarms table. Room gets its change
 * tracker and open delegate from the create methods and reads the empty migration and converter
 * answers. getDao lazily builds a single MixDao bound to this database and hands it out as an
 * AlarmDao.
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

import app.data.AlarmDao;
import app.data.MixDao;

public final class DataBase_Impl extends DataBase {
  /**
   * Null until the first getDao; volatile so a thread taking the unlocked read sees a fully built
   * object.
   */
  public volatile MixDao _mixDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no shadow tables or views, so observers hear only of writes
    // to alarms.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "alarms");
  }

  @Override
  public void clearAllTables() {
    // False tells the clear that there are no foreign keys to handle.
    super.performClear(false, "alarms");
  }

  /** Called by the open delegate's onOpen. */
  public void notifyOpened(SQLiteConnection db) {
    internalInitInvalidationTracker(db);
  }

  @Override
  public RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new app.data.RoomOpenDelegate(this, "f5caa9510c7eb75b9ea28ad800e27327", "d04758a1db96ca383d52f350a4d76d0f", 0);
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
    _typeConvertersMap.put(AlarmDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public AlarmDao getDao() {
    // Double-checked creation: the second test under the lock stops two racing threads from each
    // building a MixDao.
    if (_mixDao != null) {
      return _mixDao;
    } else {
      synchronized(this) {
        if(_mixDao == null) {
          _mixDao = new MixDao(this, 0);
        }
        return _mixDao;
      }
    }
  }
}
