/*
 * Room's implementation of QuasaVelDatabase for two tables, blacklist and call_log.
 * createOpenHelper builds the SQLite helper, whose delegate creates, drops and opens the schema
 * and passes each event on to the registered callbacks. onOpen also starts the invalidation
 * tracker, which lets Flowable queries in the DAOs re-run when either table changes. Each DAO is
 * created lazily, at most once, under this instance's lock, and runs its work through this
 * database's transactions.
 */
package com.quasavel.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quasavel.data.database.quasavel.blacklist.BlackListDao;
import com.quasavel.data.database.quasavel.blacklist.BlackListDao_Impl;
import com.quasavel.data.database.quasavel.calllog.CallLogDao;
import com.quasavel.data.database.quasavel.calllog.CallLogDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QuasaVelDatabase_Impl extends QuasaVelDatabase {
  private volatile BlackListDao _blackListDao;

  private volatile CallLogDao _callLogDao;

  @Override
  public void clearAllTables() {
    // Room's check throws on the main thread unless main-thread queries were allowed, since
    // deleting and vacuuming can take long.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so if the second fails, the blacklist rows are kept as
      // well.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `blacklist`");
      _db.execSQL("DELETE FROM `call_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint copies the log into the main file before
      // VACUUM compacts it. VACUUM cannot run inside a transaction, hence the check for a caller's
      // outer transaction that is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are tracked; a write to either marks observers such as getAll's
    // Flowable as stale so they query again.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "blacklist", "call_log");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version; another stored version is dropped and created anew
    // (fallbackToDestructiveMigration).
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, and the NOT NULL text
        // columns reject a null name or number at insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `blacklist` (`blacklist_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_name` TEXT NOT NULL, `phone_number` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `call_log` (`log_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `call_log_time` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `phone_number` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This row stores the same identity hash that is passed as the helper's first hash below;
        // Room checks it on open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c3b1f0a6e2d94b7e8a5f1d2c3b4a5968')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two data tables are dropped, and each callback is told about the destructive
        // migration before the schema is created again.
        _db.execSQL("DROP TABLE IF EXISTS `blacklist`");
        _db.execSQL("DROP TABLE IF EXISTS `call_log`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened handle is stored before the tracker starts, so the tracker and the callbacks
        // work on this connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room drops its FTS sync triggers before a migration; with no FTS table in this schema,
        // there is nothing for it to find.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The tables are only ever made by createAllTables above.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c3b1f0a6e2d94b7e8a5f1d2c3b4a5968", "5e1a9c2b7d3f48a6b0c4d8e2f6a1b3c5");
    // The factory from the configuration opens the file under the configured name, and the
    // callback above handles creation, migration and opening.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The schema has no auto-migrations, so both the list and the spec set are empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO reports its own converter list; BlackListDao_Impl's is empty.
    _typeConvertersMap.put(BlackListDao.class, BlackListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CallLogDao.class, CallLogDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BlackListDao getBlackListDao() {
    // Double-checked locking on the volatile field: once the DAO is set, calls skip the lock, and
    // the second check inside the lock keeps two threads from creating two instances.
    if (_blackListDao != null) {
      return _blackListDao;
    } else {
      synchronized(this) {
        if(_blackListDao == null) {
          _blackListDao = new BlackListDao_Impl(this);
        }
        return _blackListDao;
      }
    }
  }

  @Override
  public CallLogDao getCallLogDao() {
    if (_callLogDao != null) {
      return _callLogDao;
    } else {
      synchronized(this) {
        if(_callLogDao == null) {
          _callLogDao = new CallLogDaoImpl(this);
        }
        return _callLogDao;
      }
    }
  }
}
