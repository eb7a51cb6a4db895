/*
 * Room database with a single table of user-added callers, added_called_table, and the one dao
 * that reads and writes it. createOpenHelper gives Room a delegate that creates the table, stores
 * the schema identity hash, checks the live table against the expected columns on open, and runs
 * the registered callbacks. createInvalidationTracker watches the same table, so observed queries
 * refresh after writes. addedCallerDao builds the dao lazily and then reuses it, and
 * clearAllTables empties the table and then compacts the file.
 */
package com.calmezo.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddedCallerDatabase_Impl extends AddedCallerDatabase {
  // Volatile so that a dao built by one thread under the lock in addedCallerDao is seen fully
  // built by threads that read the field without the lock.
  private volatile AddedCallerDao _addedCallerDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a Room transaction, so the invalidation tracker learns that the
      // table changed when the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `added_called_table`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even when the delete throws, so the transaction is always closed. The checkpoint
      // and VACUUM after it run on failure too.
      super.endTransaction();
      // A full WAL checkpoint copies the log back into the main file first, so the VACUUM below
      // can reclaim the pages the deleted rows held. The returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. It is skipped while an outer transaction is
      // still open, for example when this is called from inside runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and only
    // added_called_table is observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "added_called_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version. The two strings are hashes that RoomOpenHelper compares with
    // the one stored in room_master_table, to tell whether the file on disk matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `added_called_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callerFirstName` TEXT NOT NULL, `callerLastName` TEXT NOT NULL, `callerGender` TEXT NOT NULL, `callerNumber` TEXT NOT NULL, `callerImagePath` TEXT NOT NULL, `callerBackGroundPath` TEXT NOT NULL, `callerVideoPath` TEXT NOT NULL)");
        // room_master_table keeps one row under a fixed id, and RoomOpenHelper reads its
        // identity_hash on later opens. INSERT OR REPLACE keeps it at one row if the tables are
        // created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c5a87ff0efae28e33b7deffe9b082c4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the table, then tells each registered callback about the destructive migration,
        // using the same database.
        _db.execSQL("DROP TABLE IF EXISTS `added_called_table`");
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
        // The database is stored and the invalidation tracker set up before the user callbacks
        // run, so a callback's own queries already go through a ready tracker.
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
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: eight columns, all NOT NULL. The 1 on id marks it as the first and only
        // primary key column, and the 0 on every other column means it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsAddedCalledTable = new HashMap<String, TableInfo.Column>(8);
        _columnsAddedCalledTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddedCalledTable.put("callerFirstName", new TableInfo.Column("callerFirstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddedCalledTable.put("callerLastName", new TableInfo.Column("callerLastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddedCalledTable.put("callerGender", new TableInfo.Column("callerGender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddedCalledTable.put("callerNumber", new TableInfo.Column("callerNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddedCalledTable.put("callerImagePath", new TableInfo.Column("callerImagePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddedCalledTable.put("callerBackGroundPath", new TableInfo.Column("callerBackGroundPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddedCalledTable.put("callerVideoPath", new TableInfo.Column("callerVideoPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddedCalledTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddedCalledTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddedCalledTable = new TableInfo("added_called_table", _columnsAddedCalledTable, _foreignKeysAddedCalledTable, _indicesAddedCalledTable);
        // TableInfo.read takes the live table's columns and keys from the open database, and
        // equals compares them with the expected shape. For example, a callerNumber column that
        // allows NULL on disk fails the check.
        final TableInfo _existingAddedCalledTable = TableInfo.read(_db, "added_called_table");
        if (! _infoAddedCalledTable.equals(_existingAddedCalledTable)) {
          // The message gives the entity name and then both table descriptions, expected first and
          // found second.
          return new RoomOpenHelper.ValidationResult(false, "added_called_table(com.calmezo.room.AddedCallerModel).\n"
                  + " Expected:\n" + _infoAddedCalledTable + "\n"
                  + " Found:\n" + _existingAddedCalledTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c5a87ff0efae28e33b7deffe9b082c4", "8c8046597caf49d1c4a97766261beb5f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared, so the spec map passed in goes unused and the list is
    // empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room uses this map to match each dao with the type converter classes it needs. The list for
    // this dao comes from AddedCallerDao_Impl itself.
    _typeConvertersMap.put(AddedCallerDao.class, AddedCallerDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AddedCallerDao addedCallerDao() {
    // Double-checked: the lock-free read serves every call after the first. The second null check
    // under the lock stops two threads that both saw null from building two daos.
    if (_addedCallerDao != null) {
      return _addedCallerDao;
    } else {
      synchronized(this) {
        if(_addedCallerDao == null) {
          _addedCallerDao = new AddedCallerDao_Impl(this);
        }
        return _addedCallerDao;
      }
    }
  }
}
