/*
 * Provides the Room database for the single table ringtone_favourites at schema version 2. The
 * open helper's delegate creates the table plus a master row holding the schema identity hash. On
 * each open it checks that the live table matches the expected columns, and on destructive
 * migration it drops the table, relaying each event to registered callbacks. The invalidation
 * tracker built here watches the same table, which lets the DAO's LiveData refresh, and roomDao
 * lazily creates one shared DAO.
 */
package com.evnelia.data.room;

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
public final class FavouritesDatabase_Impl extends FavouritesDatabase {
  // volatile so the double-checked lock in roomDao publishes a fully built DAO to other threads.
  private volatile RingtoneDao _favouritesDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ringtone_favourites`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpointing first moves write-ahead log pages into the main file so VACUUM can reclaim
      // their space; VACUUM fails inside a transaction, hence the check below.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The table has no full-text shadow tables and no views depend on it, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ringtone_favourites");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version; the open helper compares it with the file's version to choose
    // between creating and migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The first three columns reject NULL; _id is assigned by SQLite when inserted as NULL,
        // and AUTOINCREMENT keeps ids of deleted rows from being reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ringtone_favourites` (`categoryKey` TEXT NOT NULL, `ringtoneName` TEXT NOT NULL, `ringtoneUrl` TEXT NOT NULL, `_id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash passed to RoomOpenHelper below in one fixed row, so a later
        // open can tell whether the file was made with this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7a6e728677cc3a19a81ce65a1e8278b0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Destructive migration drops the table rather than migrating it, so all favourites are
        // lost before callbacks hear of it.
        _db.execSQL("DROP TABLE IF EXISTS `ringtone_favourites`");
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
        // Stored first so the database object holds its connection before the tracker and
        // callbacks run.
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
        // Removes any full-text sync triggers before a migration; this schema defines none.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: the three text columns are NOT NULL with no primary-key position, and
        // _id is nullable at primary-key position 1, with no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsringtoneFavourites = new HashMap<String, TableInfo.Column>(4);
        _columnsringtoneFavourites.put("categoryKey", new TableInfo.Column("categoryKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsringtoneFavourites.put("ringtoneName", new TableInfo.Column("ringtoneName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsringtoneFavourites.put("ringtoneUrl", new TableInfo.Column("ringtoneUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsringtoneFavourites.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysringtoneFavourites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesringtoneFavourites = new HashSet<TableInfo.Index>(0);
        final TableInfo _inforingtoneFavourites = new TableInfo("ringtone_favourites", _columnsringtoneFavourites, _foreignKeysringtoneFavourites, _indicesringtoneFavourites);
        final TableInfo _existingringtoneFavourites = TableInfo.read(_db, "ringtone_favourites");
        // Any difference in columns, types, nullability, keys or indices fails validation, and the
        // message shows the expected and found layouts.
        if (! _inforingtoneFavourites.equals(_existingringtoneFavourites)) {
          return new RoomOpenHelper.ValidationResult(false, "ringtone_favourites(com.evnelia.data.model.RingtoneModel).\n"
                  + " Expected:\n" + _inforingtoneFavourites + "\n"
                  + " Found:\n" + _existingringtoneFavourites);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7a6e728677cc3a19a81ce65a1e8278b0", "ae82c4beae7c619c76fc27be763c8380");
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
    // No automatic migrations are declared, and so no specs are required either.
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
    // The DAO's converter list is empty, so no converter instances need supplying when the
    // database is built.
    _typeConvertersMap.put(RingtoneDao.class, FavouritesDaoImpl.getTypeConverters());
    return _typeConvertersMap;
  }

  @Override
  public RingtoneDao roomDao() {
    // Fast path without locking once the DAO exists; the null check repeats inside the lock so
    // racing threads still share one instance.
    if (_favouritesDao != null) {
      return _favouritesDao;
    } else {
      synchronized(this) {
        if(_favouritesDao == null) {
          _favouritesDao = new FavouritesDaoImpl(this);
        }
        return _favouritesDao;
      }
    }
  }
}
