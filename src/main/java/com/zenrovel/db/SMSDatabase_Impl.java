/*
 * Implements SMSDatabase on Room for a single table, sm_sms_repo, whose rows are conversations, at
 * schema version 1. createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and
 * checks that table and stores the identity hash in room_master_table. onOpen keeps the opened
 * database and starts the invalidation tracker, which watches sm_sms_repo for changes. dao()
 * builds one ConversationDao_Impl on first use and hands the same instance to every later caller.
 * clearAllTables empties the table inside a transaction, then checkpoints and vacuums the file.
 */
package com.zenrovel.db;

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
public final class SMSDatabase_Impl extends SMSDatabase {
  // Volatile, so the unlocked read in dao() never sees a half-built instance made on another
  // thread.
  private volatile ConversationDao _conversationDao;

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless the configuration allows main-thread
    // queries.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sm_sms_repo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint moves committed pages into the main file before VACUUM, so the freed
      // space can actually be given back.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker follows only sm_sms_repo.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sm_sms_repo");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version. When a stored database has another version,
    // RoomOpenHelper runs migrations or, if configured to, takes the destructive path through
    // dropAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL. messageList holds a conversation's whole message list as a
        // single TEXT value, the JSON that MessageListConverter writes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sm_sms_repo` (`threadId` INTEGER NOT NULL, `address` TEXT NOT NULL, `contactName` TEXT NOT NULL, `date` INTEGER NOT NULL, `unreadMessageCount` INTEGER NOT NULL, `lastMessage` TEXT NOT NULL, `messageList` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // room_master_table keeps the identity hash in the row with id 42. Later opens compare it
        // with the expected hash, so a schema change that keeps version 1 is still detected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1e0d6f8e2a4c7d9f3b1a2c4e6d8f01')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Listeners are told of a destructive migration only after the table has been dropped.
        _db.execSQL("DROP TABLE IF EXISTS `sm_sms_repo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the database file is created for the first time, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase has to be set before the tracker is initialised, because the tracker sets
        // itself up on this open database.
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
        // Drops FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the table shape the entity expects. The Column arguments are name, type,
        // not-null, primary-key position (1 only for id, 0 for the rest) and default value.
        final HashMap<String, TableInfo.Column> _columnsSmSmsRepo = new HashMap<String, TableInfo.Column>(8);
        _columnsSmSmsRepo.put("threadId", new TableInfo.Column("threadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmSmsRepo.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmSmsRepo.put("contactName", new TableInfo.Column("contactName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmSmsRepo.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmSmsRepo.put("unreadMessageCount", new TableInfo.Column("unreadMessageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmSmsRepo.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmSmsRepo.put("messageList", new TableInfo.Column("messageList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmSmsRepo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmSmsRepo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmSmsRepo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmSmsRepo = new TableInfo("sm_sms_repo", _columnsSmSmsRepo, _foreignKeysSmSmsRepo, _indicesSmSmsRepo);
        final TableInfo _existingSmSmsRepo = TableInfo.read(_db, "sm_sms_repo");
        // Any difference in columns, types, nullability, keys or indices fails validation.
        // RoomOpenHelper then throws, using the Expected/Found text as its message.
        if (! _infoSmSmsRepo.equals(_existingSmSmsRepo)) {
          return new RoomOpenHelper.ValidationResult(false, "sm_sms_repo(com.zenrovel.model.Conversation).\n"
                  + " Expected:\n" + _infoSmSmsRepo + "\n"
                  + " Found:\n" + _existingSmSmsRepo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b1e0d6f8e2a4c7d9f3b1a2c4e6d8f01", "c3a5e7f9b1d3c5e7a9b1d3f5e7c9a1b3");
    // A null configuration.name gives an in-memory database.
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
    // No auto-migrations are declared, so moving off version 1 needs manual migrations or the
    // destructive fallback.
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
    // Lists the converters the DAO needs so that Room can check that a required converter instance
    // was supplied.
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ConversationDao dao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock stops two threads from both creating one.
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }
}
